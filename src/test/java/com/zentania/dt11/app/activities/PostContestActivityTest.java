package com.zentania.dt11.app.activities;

import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.fragments.ContestCodeFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class PostContestActivityTest extends AppTestCase {

    private PostContestActivity form;

    /** Types text into a field and presses submit; returns the field's error or null. */
    private String submitWith(EditText field, String text, EditText errorOn) {
        if (field != null) field.setText(text);
        withText(form.getWindow().getDecorView(), form.getString(R.string.submit)).performClick();
        MatchData.settle();
        return errorOn.getError() == null ? null : errorOn.getError().toString();
    }

    @Test
    public void adminPostsAContestOnlyOnceEveryFieldIsValid() {
        MatchData.clearMatches("cricket");
        putSettings();
        MatchData.signIn(MatchData.ADMIN);
        String codes = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0) + "/contest_codes";
        MatchDetailActivity detail = MatchData.openDetail().get();
        detail.binding.viewPager.setCurrentItem(2);
        ContestCodeFragment tab = (ContestCodeFragment) detail.getSupportFragmentManager().getFragments().get(2);
        withText(tab.getView(), detail.getString(R.string.add_your_contest)).performClick();
        form = Robolectric.buildActivity(PostContestActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        MatchData.settle();

        String blank = form.getString(R.string.field_can_not_be_blank);
        String invalid = form.getString(R.string.invalid_entry);
        EditText appName = form.binding.titleInput, code = form.binding.descriptionInput, fee = form.binding.endDateInput,
                win = form.binding.entryFeeInput, size = form.binding.startDateInput, winners = form.binding.prizeInput,
                link = form.binding.rulesInput;
        assertEquals(blank, submitWith(null, null, appName));
        assertEquals(blank, submitWith(appName, "Dream11", code));
        // the entry fee may be 0, the win amount may not
        assertEquals(invalid, submitWith(code, "AB12", win));
        assertEquals(blank, submitWith(fee, " ", fee));
        fee.setText("0");
        assertEquals(invalid, submitWith(win, "500", size));
        assertEquals(invalid, submitWith(size, "", size));
        assertEquals(invalid, submitWith(size, "10", winners));
        link.setText("not a link");
        assertEquals(invalid, submitWith(winners, "3", link));
        assertFalse(form.isFinishing());
        assertTrue(FirebaseFirestore.getInstance().collection(codes).get().getResult().isEmpty());

        submitWith(link, "https://join.example/x", link);
        assertTrue(form.isFinishing());
        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection(codes).get().getResult().getDocuments();
        assertEquals(1, docs.size());
        DocumentSnapshot c = docs.get(0);
        assertEquals(c.getId(), c.getString("id"));
        assertEquals("AB12", c.getString("contestCode"));
        assertEquals(0L, c.getLong("entryFees").longValue());
        assertEquals(500L, c.getLong("winAmount").longValue());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), c.getString("userId"));
        assertTrue(MatchData.rows(tab.binding.recyclerView).get(0).contains("AB12"));
    }
}
