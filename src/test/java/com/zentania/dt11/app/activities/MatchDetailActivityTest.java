/*
 * Tests the match detail screen for one cricket match, created fresh before each test after the
 * old matches are cleared and the settings are stored. The tests cover the tabs and their content,
 * claps being counted on screen but written only once on pause, the login prompt for a signed-out
 * clap, the share targets, and banner placement driven by the ads_provider and ad_unit_ids
 * settings. storedClaps reads the match document through its saved path.
 */
package com.zentania.dt11.app.activities;

import static com.zentania.dt11.app.MatchData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.fragments.MatchDetailFragment;
import com.zentania.dt11.app.models.ModelSettings;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class MatchDetailActivityTest extends AppTestCase {

    private String match;

    @Before
    public void oneMatch() {
        clearMatches("cricket");
        putSettings();
        // The full document path is kept so that subcollections and stored fields can be reached
        // from it.
        match = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0);
    }

    private long storedClaps() {
        return stored(match).getLong("claps");
    }

    @Test
    public void rowOpensTheMatchWithPreviewScreenshotsAndContestCodes() {
        // Screenshots and contest codes are subcollections of the match document, seeded before
        // the screen opens so their tabs have content.
        FirebaseFirestore.getInstance().collection(match + "/screenshots").document("s1")
                .set(map("packageName", "net.mobtown.team11", "leagueType", "small", "timeStamp", 5, "title", "shot"));
        FirebaseFirestore.getInstance().collection(match + "/contest_codes").document("c1")
                .set(map("appName", "Dream", "contestCode", "XY12", "timeStamp", 5));
        MatchDetailActivity detail = openDetail().get();

        assertEquals("A vs B", detail.binding.getGame().getGameName());
        assertEquals(3, detail.binding.tabLayout.getTabCount());
        assertEquals(detail.getString(R.string.preview), detail.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(detail.getString(R.string.screenshots), detail.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals(detail.getString(R.string.contest_code), detail.binding.tabLayout.getTabAt(2).getText().toString());
        WebView web = detail.findViewById(R.id.myWebView);
        // The preview web view receives exactly this HTML through loadDataWithBaseURL, with head,
        // team and foot in that order.
        assertEquals("<h1>head</h1><p>A team</p><i>foot</i>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(text(detail.binding.viewPager).contains("shot"));
        assertTrue(text(detail.binding.viewPager).contains("XY12"));
    }

    @Test
    public void signedInClapsAreAddedToTheMatchOnceWhenTheScreenPauses() {
        signIn("fan@team11.example");
        ActivityController<MatchDetailActivity> controller = openDetail();
        MatchDetailActivity detail = controller.get();
        detail.binding.sparkButton.performClick();
        detail.binding.sparkButton.performClick();
        detail.binding.executePendingBindings();
        // Pending data bindings are run first, so the label next to the spark button reflects both
        // taps: the stored 5 plus 2 gives 7.
        assertEquals("7", text(((ViewGroup) detail.binding.sparkButton.getParent()).getChildAt(1)).trim());
        // The taps are only counted locally; the stored value stays 5 until the screen pauses.
        assertEquals(5, storedClaps());

        controller.pause();
        // Pausing writes the 2 pending claps, so the store goes from 5 to 7.
        assertEquals(7, storedClaps());
        controller.resume().pause();
        // A second pause after resuming leaves 7, so claps already written are not added again.
        assertEquals(7, storedClaps());
    }

    @Test
    public void signedOutClapAsksToLogIn() {
        ActivityController<MatchDetailActivity> controller = openDetail();
        MatchDetailActivity detail = controller.get();
        detail.binding.sparkButton.performClick();
        settle();
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // A signed-out clap opens a dialog that shows the login_required text exactly once.
        assertEquals(1, shown(dialog, detail.getString(R.string.login_required)).size());
        controller.pause();
        // Pausing while signed out writes no claps.
        assertEquals(5, storedClaps());

        tap(dialog, R.string.login);
        assertEquals(LoginActivityNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheMatchTextToWhatsAppOrThroughTheChooser() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package under this name makes the screen offer its dedicated share button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        MatchDetailActivity detail = openDetail().get();
        View root = detail.binding.getRoot();
        // The share_facebook option is not shown.
        assertTrue(shown(root, detail.getString(R.string.share_facebook)).isEmpty());

        tap(root, R.string.share_whatsapp);
        Intent send = shadowOf(detail).getNextStartedActivity();
        // The direct share intent is aimed at the installed package, and its text starts with the
        // match name followed by a newline.
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("A vs B\n"));

        tap(root, R.string.share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The generic share button wraps an intent carrying the same text in ACTION_CHOOSER.
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannersFollowTheirPlacementSettings() {
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        // The placements are written back to PrefsManager before the screen opens, so the screen
        // reads them. Provider 0 for detail_bottom picks the key detail_bottom_admob, and provider
        // 1 for detail_middle picks detail_middle_facebook.
        settings.setAds_provider(new HashMap<>());
        settings.getAds_provider().put("detail_bottom", 0);
        settings.getAds_provider().put("detail_middle", 1);
        settings.setAd_unit_ids(new HashMap<>());
        settings.getAd_unit_ids().put("detail_bottom_admob", "bottom-unit");
        settings.getAd_unit_ids().put("detail_middle_facebook", "middle-unit");
        PrefsManager.getInstance().setSettings(settings);
        MatchDetailActivity detail = openDetail().get();
        // The bottom banner is present right after opening and uses the unit id stored under
        // detail_bottom_admob.
        assertEquals("bottom-unit", ((AdView) detail.binding.layoutBottom.getChildAt(0)).getAdUnitId());

        WebView web = detail.findViewById(R.id.myWebView);
        // The test calls onPageFinished itself. The middle banner appears only after that and
        // after 300 ms of main looper time.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The first fragment is the match detail fragment, and its layoutRoot receives the middle
        // banner, here of the Facebook ads AdView type.
        ViewGroup middle = ((MatchDetailFragment) detail.getSupportFragmentManager().getFragments().get(0)).getBinding().layoutRoot;
        assertTrue(middle.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
