package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.map;
import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostContestActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class ContestCodeFragmentTest extends AppTestCase {

    private String codes;
    private MatchDetailActivity detail;

    @Before
    public void twoContests() {
        MatchData.clearMatches("cricket");
        putSettings();
        String match = putMatch("cricket", "A", "B", 100, 0);
        codes = "prod/cricket/match/" + match + "/contest_codes";
        FirebaseFirestore.getInstance().collection(codes).document("c1").set(map("id", "c1", "gameType", "cricket", "matchId", match, "appName", "Dream", "contestCode", "OLD1",
                "timeStamp", 5, "winAmount", 100, "entryFees", 10, "contestSize", 4, "totalWinners", 1));
        FirebaseFirestore.getInstance().collection(codes).document("c2").set(map("id", "c2", "gameType", "cricket", "matchId", match, "appName", "Dream", "contestCode", "NEW2",
                "timeStamp", 9, "joinLink", "https://join.example/c2", "winAmount", 100, "entryFees", 10, "contestSize", 4, "totalWinners", 1));
    }

    private ContestCodeFragment contestTab() {
        detail = MatchData.openDetail().get();
        detail.binding.viewPager.setCurrentItem(2);
        return (ContestCodeFragment) detail.getSupportFragmentManager().getFragments().get(2);
    }

    @Test
    public void contestsListNewestFirstAndCopyAndJoin() {
        ContestCodeFragment tab = contestTab();
        List<String> rows = rows(tab.binding.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("NEW2"));
        assertTrue(rows.get(1).contains("OLD1"));
        assertFalse(tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).isShown());
        ArrayList<View> post = new ArrayList<>();
        tab.getView().findViewsWithText(post, detail.getString(R.string.add_your_contest), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(post.isEmpty());

        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NEW2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.btnJoin).performClick();
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://join.example/c2", join.getDataString());
        assertFalse(tab.binding.recyclerView.getChildAt(1).findViewById(R.id.btnJoin).isShown());
    }

    @Test
    public void adminDeletesOneContestAndEditsAnother() {
        MatchData.signIn(MatchData.ADMIN);
        ContestCodeFragment tab = contestTab();
        rows(tab.binding.recyclerView);
        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MatchData.settle();
        assertFalse(FirebaseFirestore.getInstance().collection(codes).document("c2").get().getResult().exists());
        List<String> rows = rows(tab.binding.recyclerView);
        assertEquals(1, rows.size());

        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        PostContestActivity edit = Robolectric.buildActivity(PostContestActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        MatchData.settle();
        EditText code = edit.binding.descriptionInput;
        assertEquals("OLD1", code.getText().toString());
        code.setText("EDIT3");
        MatchData.withText(edit.getWindow().getDecorView(), edit.getString(R.string.submit)).performClick();
        MatchData.settle();
        assertTrue(edit.isFinishing());
        assertEquals("EDIT3", FirebaseFirestore.getInstance().collection(codes).document("c1").get().getResult().getString("contestCode"));
        assertTrue(rows(tab.binding.recyclerView).get(0).contains("EDIT3"));
    }
}
