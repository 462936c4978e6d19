/*
 * Starts ActivityHome under Robolectric with settings and a user already stored in PrefsManager,
 * and checks what the home screen does with them. It covers the drawer header and ads, moving
 * between pages, back handling, logout, the timed refresh of settings, home ads and user data, and
 * the update and blocked-account dialogs. Server data is written to Firestore under prod before
 * the screen starts. The main looper is idled by hand so posted work and the drawer's slide run.
 * The last-fetch times passed to startHome and stored in prefs decide whether a refresh is due.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.zentania.dt11.app.fragments.AskMeFragment;
import com.zentania.dt11.app.fragments.FeedbackFragment;
import com.zentania.dt11.app.fragments.PrivacyPolicyFragment;
import com.zentania.dt11.app.fragments.SettingsFragment;
import com.zentania.dt11.app.fragments.SportsFragment;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

/** The home shell (job 4) and its background refresh and gates (job 5). */
public class ActivityHomeTest extends AppTestCase {

    private static final String EMAIL = "player@team11.example";
    /**
     * Last-fetch times are placed one hour back, which the tests treat as inside the refresh
     * window, or 48 hours back, which is past it.
     */
    private static final long HOUR = 3_600_000L;

    @Test
    public void drawerOpensEachPageWithItsTitleShowsHeaderAndAdsSharesAndLogsOut() {
        // Ads come as three parallel lists: the first image, name and URL make ad one, the second
        // ones make ad two.
        Map<String, Object> settings = settings();
        settings.put("ad_image", Arrays.asList("https://img.example/one.png", "https://img.example/two.png"));
        settings.put("ad_name", Arrays.asList("One", "Two"));
        settings.put("ad_url", Arrays.asList("https://play.google.com/store/apps/details?id=com.example.one",
                "https://play.google.com/store/apps/details?id=com.example.two&launch"));
        Map<String, Object> user = user(false);
        user.put("name", "Player One");
        // Settings were fetched just now, so no settings refresh is due during this test.
        ActivityHome home = startHome(settings, user, System.currentTimeMillis());
        // Version code 1 is current and the user is not blocked: no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The drawer header is filled from the stored user; being signed in hides the login
        // button.
        assertEquals("Player One", text(home, R.id.tvUsername));
        assertEquals(EMAIL, text(home, R.id.tvEmail));
        assertEquals(View.GONE, home.findViewById(R.id.btnLogin).getVisibility());
        assertEquals("Version 1.0.0", text(home, R.id.tvVersion));
        assertEquals("Team11 Tips", text(home, R.id.tvToolbarTitle));
        assertTrue(page(home) instanceof SportsFragment);

        RecyclerView ads = home.findViewById(R.id.rvDrawerAd);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lineAdDrawer).getVisibility());
        // Two ads give two rows; in each row the second child is the name label.
        assertEquals(2, ads.getChildCount());
        assertEquals("Two", ((TextView) ((ViewGroup) ads.getChildAt(1)).getChildAt(1)).getText().toString());
        ads.getChildAt(1).performClick();
        // Tapping an ad opens its URL unchanged, query string included, as a VIEW intent.
        Intent adOpened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, adOpened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.two&launch", adOpened.getDataString());

        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // pages and titles follow the order of the six drawer rows; null marks row 4, invite a
        // friend, which starts a share instead of changing the page.
        Class<?>[] pages = {SportsFragment.class, AskMeFragment.class, FeedbackFragment.class, SettingsFragment.class,
                null, PrivacyPolicyFragment.class};
        String[] titles = {"Team11 Tips", "Ask Me", "Feedback", "Settings", null, "Privacy Policy"};
        // Rows are walked from last to first, so row 4 is tapped right after row 5 has opened
        // Privacy Policy; the invite branch checks that this page stays.
        for (int i = pages.length - 1; i >= 0; i--) {
            home.findViewById(R.id.btnDrawer).performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            RecyclerView menu = home.findViewById(R.id.rvDrawerMenu);
            assertEquals(6, menu.getAdapter().getItemCount());
            // Scrolling and settling lays the row out, so findViewHolderForAdapterPosition has a
            // holder to return.
            menu.scrollToPosition(i);
            settle(drawer);
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            settle(drawer);
            // Choosing any row closes the drawer, including the invite row.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            if (pages[i] == null) {
                // Invite a friend shares the message and store link and leaves the page as it was.
                Intent chooser = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                // The shared text is the share message, a newline, then the store link with this
                // app's package.
                assertEquals(home.getString(R.string.msg_share_app) + "\nhttps://play.google.com/store/apps/details?id=net.mobtown.team11",
                        share.getStringExtra(Intent.EXTRA_TEXT));
                assertTrue(page(home) instanceof PrivacyPolicyFragment);
            } else {
                assertEquals(pages[i], page(home).getClass());
                assertEquals(titles[i], text(home, R.id.tvToolbarTitle));
            }
        }

        home.findViewById(R.id.tvBtnLogout).performClick();
        // Without Play services the Google client is never connected and its sign-out throws (logged);
        // the Firebase account is signed out all the same and the stored session is cleared.
        assertTrue(home.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logout clears both the stored user and the stored settings.
        assertNull(PrefsManager.getInstance().getUser());
        assertNull(PrefsManager.getInstance().getSettings());
    }

    @Test
    public void drawerAdsShowWithoutNames() {
        Map<String, Object> settings = settings();
        settings.put("ad_image", Arrays.asList("https://img.example/one.png"));
        settings.put("ad_url", Arrays.asList("https://play.google.com/store/apps/details?id=com.example.one"));
        // With no ad_name list, one image and one URL still make one adapter item.
        ActivityHome home = startHome(settings, user(false), System.currentTimeMillis());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvDrawerAd)).getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheOpenDrawerAndOnTheHomePageExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        ActivityHome home = startHome(settings(), user(false), System.currentTimeMillis());
        DrawerLayout drawer = home.findViewById(R.id.drawer);

        home.findViewById(R.id.btnDrawer).performClick();
        settle(drawer);
        // Back with the drawer open only closes it; the activity stays.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // On another page back returns to the home page.
        home.findViewById(R.id.btnDrawer).performClick();
        settle(drawer);
        RecyclerView menu = home.findViewById(R.id.rvDrawerMenu);
        // Row 1 is Ask Me, as in the page order of the first test.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(drawer);
        assertTrue(page(home) instanceof AskMeFragment);
        home.onBackPressed();
        settle(drawer);
        assertTrue(page(home) instanceof SportsFragment);
        assertFalse(home.isFinishing());

        // First press on the home page only arms the exit.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // 2.1 s later the two-second window has lapsed, so this press only arms it again.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // 1.5 s after the previous press, inside the window, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsAreRefetchedOnlyAfterTheWindowAndHomeAdsComeActiveByPriority() {
        // Counts HOME_AD_FETCHED strings posted on the default EventBus.
        HomeAdsEvents events = new HomeAdsEvents();
        EventBus.getDefault().register(events);
        // hidden has the highest priority but is inactive and must be left out; the active ads are
        // ordered by priority, high (5) before low (1).
        addHomeAd("low", 1, true);
        addHomeAd("hidden", 9, false);
        addHomeAd("high", 5, true);
        Map<String, Object> server = settings();
        server.put("rate_title", "From the server");
        server.put("home_ads_version", 1);
        // The server settings differ from the stored ones only by rate_title and home_ads_version,
        // so each check shows which refresh ran.
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").set(server);

        // Inside the window: settings stay as stored, and the empty ad cache is filled.
        startHome(settings(), user(false), System.currentTimeMillis() - HOUR);
        // Two seconds of looper time let the fetches the home screen starts finish and post their
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(PrefsManager.getInstance().getSettings().getRate_title());
        assertEquals(Arrays.asList("high", "low"), adIds());
        assertEquals(1, events.fetched);

        // After the window: the server's settings are stored, and the newer ads version refetches the ads.
        addHomeAd("top", 7, true);
        // 48 hours back is past the window; the stored settings have no home_ads_version while the
        // server's is 1.
        startHome(settings(), user(false), System.currentTimeMillis() - 48 * HOUR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("From the server", PrefsManager.getInstance().getSettings().getRate_title());
        assertEquals(Arrays.asList("top", "high", "low"), adIds());
        assertEquals(2, events.fetched);
        // The default bus outlives this test, so the counter is removed before other tests post
        // events.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void userRefreshAfterTheWindowBringsTheServerBlockAndItsDialogCannotBeDismissed() {
        // The server copy is blocked and the stored copy is not, so only a refresh can bring the
        // block.
        Map<String, Object> serverUser = user(true);
        FirebaseFirestore.getInstance().collection("prod").document("users").collection("accounts")
                .document((String) serverUser.get("uid")).set(serverUser);
        Map<String, Object> stored = user(false);
        // Set before startHome, which only fills this time when it is zero, so the 48-hour age
        // survives and a user refresh is due.
        PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis() - 48 * HOUR);
        ActivityHome home = startHome(settings(), stored, System.currentTimeMillis());
        // Right after start the stored user is still unblocked, so no dialog shows yet.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(PrefsManager.getInstance().getUser().isBlocked());
        AlertDialog blocked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        assertEquals("Account disabled", shadowOf(blocked).getTitle().toString());
        assertFalse(shadowOf(blocked).isCancelable());
        // The negative button mails the support_email from settings through a SENDTO mailto
        // intent.
        blocked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@team11.example", mail.getDataString());
    }

    @Test
    public void updateDialogCancelLeavesForTheLauncherOnlyWhenCritical() {
        Map<String, Object> critical = settings();
        // Version code 2 is above the current 1, so an update dialog opens; is_critical_update
        // makes it non-cancelable.
        critical.put("app_version_code", 2);
        critical.put("is_critical_update", true);
        ActivityHome home = startHome(critical, user(false), System.currentTimeMillis());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        // Cancelling a critical update sends the user to the launcher with a HOME intent and
        // finishes home.
        update.findViewById(R.id.btnCancel).performClick();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());

        Map<String, Object> optional = settings();
        optional.put("app_version_code", 2);
        // Without the critical flag, cancel only closes the dialog and nothing is started.
        home = startHome(optional, user(false), System.currentTimeMillis());
        update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btnCancel).performClick();
        assertFalse(update.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Update asks through the rate prompt, whose yes opens the app's store page.
        home = startHome(optional, user(false), System.currentTimeMillis());
        // The update button is taken as the second child of the row that holds the cancel button.
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).getParent();
        buttons.getChildAt(1).performClick();
        // Update opens a rate AlertDialog; its positive button leads to the market URI of this
        // app.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=net.mobtown.team11", shadowOf(home).getNextStartedActivity().getDataString());
    }

    public static class HomeAdsEvents {
        int fetched;

        @Subscribe
        public void onEvent(String event) {
            if (event.equals("HOME_AD_FETCHED")) fetched++;
        }
    }

    /**
     * Baseline settings: one admin, a support e-mail, and app_version_code 1, for which no update
     * dialog opens; admins is a mutable list.
     */
    private static Map<String, Object> settings() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("admins", new ArrayList<>(Arrays.asList("admin@team11.example")));
        settings.put("support_email", "help@team11.example");
        settings.put("app_version_code", 1);
        return settings;
    }

    /**
     * Signs in the Firebase account for EMAIL and uses its uid, so the stored user matches the
     * current account.
     */
    private static Map<String, Object> user(boolean blocked) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", FirebaseAuth.getInstance().signInWithStandInAccount(EMAIL).getUid());
        user.put("email", EMAIL);
        user.put("blocked", blocked);
        return user;
    }

    /** Home opened by a signed-in user, with settings and user stored as the app stores them, past the intro. */
    private static ActivityHome startHome(Map<String, Object> settings, Map<String, Object> user, long settingsFetchedAt) {
        Gson gson = new Gson();
        PrefsManager prefs = PrefsManager.getInstance();
        // The map is passed through Gson JSON so its keys land on ModelSettings fields, as with a
        // parsed server document.
        prefs.setSettings(gson.fromJson(gson.toJson(settings), ModelSettings.class));
        prefs.putLong("LAST_SETTING_API_CALL_TIME", settingsFetchedAt);
        prefs.setUser(gson.fromJson(gson.toJson(user), ModelUser.class));
        // A user refresh time already set by the test is kept; otherwise now is stored, so no user
        // refresh is due.
        if (prefs.getLong("LAST_USER_DATA_API_CALL_TIME") == 0) {
            prefs.putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());
        }
        // Set so home starts as it does on a later launch rather than the first.
        prefs.putBoolean("OPENED_SECOND_TIME", true);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        return home;
    }

    private static void addHomeAd(String id, int priority, boolean active) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("id", id);
        ad.put("image", "https://img.example/" + id + ".png");
        ad.put("adUrl", "https://ads.example/" + id);
        ad.put("priority", priority);
        ad.put("active", active);
        // Home ads live in the home_ads subcollection of the settings document, keyed by id.
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").collection("home_ads")
                .document(id).set(ad);
    }

    private static List<String> adIds() {
        List<String> ids = new ArrayList<>();
        // Ids in the order the cache stores them, which the tests compare against priority order.
        for (HomeAd ad : PrefsManager.getInstance().getHomeAds()) ids.add(ad.getId());
        return ids;
    }

    private static Fragment page(ActivityHome home) {
        // The page shown is the fragment in the main frame container.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container);
    }

    private static String text(ActivityHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so the frames' computeScroll is called here. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms, 960 ms in all; each step advances the drawer's scroller by one frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
