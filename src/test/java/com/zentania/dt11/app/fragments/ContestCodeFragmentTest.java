/*
 * Tests the contest-code tab of a match's detail screen against Firestore. Any user can list, copy
 * and join codes; an admin can also delete, edit and post them. The @Before method stores one
 * cricket match with two codes, c1 and c2, with timeStamps 1 and 2; only c2 has a join link.
 * contestList opens the detail screen and keeps its controller, activity and tab in fields.
 * openForm then builds the posting form from whatever the detail screen started last, so it must
 * follow a tap that starts that form, and submitWith works on the form it built.
 */
package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostContestActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class ContestCodeFragmentTest extends AppTestCase {

    /**
     * Path of the match's contest_codes collection, used to read back what the app wrote.
     */
    private String codes;
    private ActivityController<MatchDetailActivity> controller;
    private MatchDetailActivity detail;
    private ContestCodeFragment tab;
    private PostContestActivity form;

    @Before
    public void twoContests() {
        clearMatches("cricket");
        putSettings();
        String match = putMatch("cricket", "A", "B", 100, 0);
        codes = "prod/cricket/match/" + match + "/contest_codes";
        // Only c2 gets a joinLink; c1 gets null, and the first test expects c1's join button to be
        // hidden as a result.
        for (int i = 1; i <= 2; i++)
            FirebaseFirestore.getInstance().collection(codes).document("c" + i).set(map("id", "c" + i, "gameType", "cricket",
                    "matchId", match, "appName", "Dream", "contestCode", "CODE" + i, "timeStamp", i,
                    "joinLink", i == 2 ? "https://join.example/c2" : null, "winAmount", 100, "contestSize", 4, "totalWinners", 1));
    }

    /** Signs in (if email is given) and opens the match's contest tab from the home page. */
    private RecyclerView contestList(String email) {
        // Passing null skips signing in, which lets the first test see the list without admin
        // controls.
        if (email != null) signIn(email);
        controller = openDetail();
        detail = controller.get();
        // The contest tab is the third fragment in the detail screen's fragment manager, at index
        // 2.
        tab = (ContestCodeFragment) detail.getSupportFragmentManager().getFragments().get(2);
        rows(tab.binding.recyclerView);
        return tab.binding.recyclerView;
    }

    private void openForm() {
        // Built from the intent the detail screen started most recently.
        form = Robolectric.buildActivity(PostContestActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
    }

    /** Types text into a field and presses submit; returns the error shown on errorOn. */
    private String submitWith(EditText field, String text, EditText errorOn) {
        if (field != null) field.setText(text);
        tap(form.getWindow().getDecorView(), R.string.submit);
        settle();
        // Returns null when errorOn has no error, so a field that passed validation reads as null.
        return errorOn.getError() == null ? null : errorOn.getError().toString();
    }

    @Test
    public void contestsListNewestFirstAndCopyAndJoin() {
        RecyclerView list = contestList(null);
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        // c2's timeStamp of 2 is higher than c1's 1, so CODE2 is the first row.
        assertTrue(rows.get(0).contains("CODE2"));
        assertTrue(rows.get(1).contains("CODE1"));
        // A user who is not the admin sees neither the delete icon nor the add-contest action.
        assertFalse(list.getChildAt(0).findViewById(R.id.ivDelete).isShown());
        assertTrue(shown(tab.getView(), detail.getString(R.string.add_your_contest)).isEmpty());

        list.getChildAt(0).findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the row's code on the clipboard and shows a toast.
        assertEquals("CODE2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.btnJoin).performClick();
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://join.example/c2", join.getDataString());
        // c1 has no link, so its join button is hidden.
        assertFalse(list.getChildAt(1).findViewById(R.id.btnJoin).isShown());
    }

    @Test
    public void adminDeletesOneContestAndEditsAnother() {
        RecyclerView list = contestList(ADMIN);
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes c2 from Firestore, and the list drops to one row without being
        // reopened.
        settle();
        assertFalse(stored(codes + "/c2").exists());
        assertEquals(1, rows(list).size());

        list.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        openForm();
        // After the delete, the only row left is c1. Its edit form opens with CODE1 already in
        // descriptionInput, which holds the code.
        assertEquals("CODE1", form.binding.descriptionInput.getText().toString());
        submitWith(form.binding.descriptionInput, "EDIT3", form.binding.descriptionInput);
        assertTrue(form.isFinishing());
        // Submitting rewrites c1 in place rather than adding a new document.
        assertEquals("EDIT3", stored(codes + "/c1").getString("contestCode"));
        assertTrue(rows(list).get(0).contains("EDIT3"));
    }

    @Test
    public void aDeleteThatEndsAfterTheAdminLeftIsStillMade() {
        RecyclerView list = contestList(ADMIN);
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail activity is destroyed right after the delete is confirmed and before settle
        // runs, yet the document must still end up deleted.
        controller.pause().stop().destroy();
        settle();
        assertFalse(stored(codes + "/c2").exists());
    }

    @Test
    public void adminPostsAContestOnlyOnceEveryFieldIsValid() {
        contestList(ADMIN);
        tap(tab.getView(), R.string.add_your_contest);
        openForm();
        String blank = form.getString(R.string.field_can_not_be_blank);
        String invalid = form.getString(R.string.invalid_entry);
        // Each binding is used for the role its local name gives: titleInput is the app name,
        // descriptionInput the code, endDateInput the entry fee, entryFeeInput the win amount,
        // startDateInput the contest size, prizeInput the winner count and rulesInput the join
        // link.
        EditText appName = form.binding.titleInput, code = form.binding.descriptionInput, fee = form.binding.endDateInput,
                win = form.binding.entryFeeInput, size = form.binding.startDateInput, winners = form.binding.prizeInput,
                link = form.binding.rulesInput;
        // With nothing filled in, the first error is on the app name. Each later step fills the
        // flagged field and expects the error to move on to the next field.
        assertEquals(blank, submitWith(null, null, appName));
        assertEquals(blank, submitWith(appName, "Dream11", code));
        // the entry fee may be 0, the win amount may not
        assertEquals(invalid, submitWith(code, "AB12", win));
        // A single space counts as blank for the entry fee; 0 is then accepted.
        assertEquals(blank, submitWith(fee, " ", fee));
        fee.setText("0");
        // Once the win amount is 500, the next error is on the untouched contest size, and it
        // reads invalid rather than blank.
        assertEquals(invalid, submitWith(win, "500", size));
        assertEquals(invalid, submitWith(size, "", size));
        // A size of 10 clears that field and moves the error to the winner count. A winner count
        // of 3 then moves it to the malformed link.
        assertEquals(invalid, submitWith(size, "10", winners));
        link.setText("not a link");
        assertEquals(invalid, submitWith(winners, "3", link));
        assertFalse(form.isFinishing());
        // No failed submit writes anything, so the two seeded codes are still the only documents.
        assertEquals(2, storedIn(codes).size());

        submitWith(link, "https://join.example/x", link);
        assertTrue(form.isFinishing());
        List<DocumentSnapshot> docs = storedIn(codes);
        assertEquals(3, docs.size());
        // The new document's key is generated, so it is found by its code instead.
        DocumentSnapshot c = docs.stream().filter(d -> "AB12".equals(d.getString("contestCode"))).findFirst().get();
        // The stored id field equals the document key.
        assertEquals(c.getId(), c.getString("id"));
        assertEquals(0L, (long) c.getLong("entryFees"));
        assertEquals(500L, (long) c.getLong("winAmount"));
        // The document records the uid of the signed-in admin.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), c.getString("userId"));
        // The new contest is listed first.
        assertTrue(rows(tab.binding.recyclerView).get(0).contains("AB12"));
    }
}
