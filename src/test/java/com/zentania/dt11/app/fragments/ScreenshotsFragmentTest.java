package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.map;
import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.activities.MatchDetailActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class ScreenshotsFragmentTest extends AppTestCase {

    private String shots;

    @Before
    public void screenshotsOfThreeApps() {
        MatchData.clearMatches("cricket");
        putSettings();
        shots = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0) + "/screenshots";
        put("s1", "net.mobtown.team11", "small", 5, "ours old");
        put("s2", "com.other.app", "small", 9, "theirs");
        put("s3", "net.mobtown.team11", "small", 7, "ours new");
        put("s4", "net.mobtown.team11", "grand", 8, "grand league");
    }

    private void put(String id, String pkg, String league, long time, String title) {
        FirebaseFirestore.getInstance().collection(shots).document(id)
                .set(map("id", id, "screenshotId", "x" + id, "packageName", pkg, "leagueType", league, "timeStamp", time,
                        "title", title, "imageUrl", "file:///none.png", "width", 40, "height", 30));
    }

    private static ScreenshotsFragment screenshotsTab(MatchDetailActivity detail) {
        detail.binding.viewPager.setCurrentItem(1);
        return (ScreenshotsFragment) detail.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void usersSeeThisAppsScreenshotsNewestFirstWithoutAdminActions() {
        MatchData.signIn("fan@team11.example");
        ScreenshotsFragment tab = screenshotsTab(MatchData.openDetail().get());
        List<String> rows = rows(tab.binding.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("ours new"));
        assertTrue(rows.get(1).contains("ours old"));
        assertFalse(tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).isShown());
    }

    @Test
    public void adminsSeeEveryAppsScreenshotsAndDeleteOne() {
        MatchData.signIn(MatchData.ADMIN);
        ScreenshotsFragment tab = screenshotsTab(MatchData.openDetail().get());
        List<String> rows = rows(tab.binding.recyclerView);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).contains("theirs"));

        View delete = tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete);
        assertTrue(delete.isShown());
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MatchData.settle();
        assertFalse(FirebaseFirestore.getInstance().collection(shots).document("s2").get().getResult().exists());
        assertEquals(2, rows(tab.binding.recyclerView).size());
    }
}
