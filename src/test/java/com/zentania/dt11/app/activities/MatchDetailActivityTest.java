package com.zentania.dt11.app.activities;

import static com.zentania.dt11.app.MatchData.map;
import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.ads.AdView;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.fragments.MatchDetailFragment;
import com.zentania.dt11.app.models.ModelSettings;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class MatchDetailActivityTest extends AppTestCase {

    private String matchId;

    @Before
    public void oneMatch() {
        MatchData.clearMatches("cricket");
        putSettings();
        matchId = putMatch("cricket", "A", "B", 100, 0);
    }

    private static View withDescription(View root, int description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private long storedClaps() {
        DocumentSnapshot doc = FirebaseFirestore.getInstance().collection("prod/cricket/match").document(matchId).get().getResult();
        return doc.getLong("claps");
    }

    @Test
    public void rowOpensTheMatchWithPreviewScreenshotsAndContestCodes() {
        FirebaseFirestore.getInstance().collection("prod/cricket/match/" + matchId + "/screenshots").document("s1")
                .set(map("id", "s1", "packageName", "net.mobtown.team11", "leagueType", "small", "timeStamp", 5, "title", "shot"));
        FirebaseFirestore.getInstance().collection("prod/cricket/match/" + matchId + "/contest_codes").document("c1")
                .set(map("id", "c1", "appName", "Dream", "contestCode", "XY12", "timeStamp", 5));
        MatchDetailActivity detail = MatchData.openDetail().get();

        assertEquals("A vs B", detail.binding.getGame().getGameName());
        assertEquals(3, detail.binding.tabLayout.getTabCount());
        assertEquals(detail.getString(R.string.preview), detail.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(detail.getString(R.string.screenshots), detail.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals(detail.getString(R.string.contest_code), detail.binding.tabLayout.getTabAt(2).getText().toString());

        WebView web = detail.findViewById(R.id.myWebView);
        assertEquals("<h1>head</h1><p>A team</p><i>foot</i>", shadowOf(web).getLastLoadData().data);
        assertTrue(text(detail.binding.viewPager).contains("shot"));
        assertTrue(text(detail.binding.viewPager).contains("XY12"));
    }

    @Test
    public void signedInClapsAreAddedToTheMatchOnceWhenTheScreenPauses() {
        MatchData.signIn("fan@team11.example");
        ActivityController<MatchDetailActivity> controller = MatchData.openDetail();
        MatchDetailActivity detail = controller.get();
        detail.binding.sparkButton.performClick();
        detail.binding.sparkButton.performClick();
        detail.binding.executePendingBindings();
        assertTrue(text(detail.binding.getRoot()).contains("7"));
        assertEquals(5, storedClaps());

        controller.pause();
        assertEquals(7, storedClaps());
        controller.resume().pause();
        assertEquals(7, storedClaps());
    }

    @Test
    public void signedOutClapAsksToLogIn() {
        ActivityController<MatchDetailActivity> controller = MatchData.openDetail();
        MatchDetailActivity detail = controller.get();
        detail.binding.sparkButton.performClick();
        MatchData.settle();
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(text(dialog).contains(detail.getString(R.string.login_required)));
        controller.pause();
        assertEquals(5, storedClaps());

        MatchData.withText(dialog, detail.getString(R.string.login)).performClick();
        assertEquals(LoginActivityNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheMatchTextThroughTheChooser() {
        MatchDetailActivity detail = MatchData.openDetail().get();
        withDescription(detail.binding.getRoot(), R.string.share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("A vs B\n"));
    }

    @Test
    public void bannersFollowTheirPlacementSettings() {
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        HashMap<String, Integer> providers = new HashMap<>();
        providers.put("detail_bottom", 0);
        providers.put("detail_middle", 1);
        HashMap<String, String> units = new HashMap<>();
        units.put("detail_bottom_admob", "bottom-unit");
        units.put("detail_middle_facebook", "middle-unit");
        settings.setAds_provider(providers);
        settings.setAd_unit_ids(units);
        PrefsManager.getInstance().setSettings(settings);
        MatchDetailActivity detail = MatchData.openDetail().get();
        ViewGroup bottom = detail.binding.layoutBottom;
        assertEquals(1, bottom.getChildCount());
        assertEquals("bottom-unit", ((AdView) bottom.getChildAt(0)).getAdUnitId());

        WebView web = detail.findViewById(R.id.myWebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup middle = (ViewGroup) ((MatchDetailFragment) detail.getSupportFragmentManager().getFragments().get(0)).getBinding().layoutRoot;
        assertTrue(middle.getChildAt(middle.getChildCount() - 1) instanceof com.facebook.ads.AdView);
    }
}
