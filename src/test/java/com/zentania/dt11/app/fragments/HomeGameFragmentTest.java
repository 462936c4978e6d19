/*
 * Tests the home screen's per-sport match tabs. It covers which sports the bottom bar shows, how
 * each tab orders its matches, that a tab keeps its first list until pulled to refresh, and the
 * cricket tab's ads and rate prompt. The visible tab is a HomeGameFragment nested inside the
 * fragment that fills the activity's main container. names reduces each row to its two team names
 * so a whole list compares as one string.
 */
package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.remote.RemoteSync;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class HomeGameFragmentTest extends AppTestCase {

    @Before
    public void settingsAndNoMatches() {
        clearMatches("cricket");
        putSettings();
    }

    private ActivityHome openHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        return home;
    }

    private static HomeGameFragment shownTab(ActivityHome home) {
        // There are two levels: the activity's container holds the sports fragment, and that
        // fragment's child manager holds the current tab in a container with the same id.
        Fragment sports = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container);
        return (HomeGameFragment) sports.getChildFragmentManager().findFragmentById(R.id.main_frame_container);
    }

    private static void tapTab(ActivityHome home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.bnv)).findViewById(id).performClick();
        idle();
    }

    private static String names(HomeGameFragment tab) {
        StringBuilder sb = new StringBuilder();
        // The regex keeps the words just before and after " vs " and joins them, so a row reading
        // "A vs B" becomes "AB ". The trailing space of the last row is trimmed.
        for (String row : rows(tab.binding.recyclerView)) sb.append(row.replaceAll(".*?(\\S+) vs (\\S+).*", "$1$2 "));
        return sb.toString().trim();
    }

    @Test
    public void homeShowsTheEnabledSportsEachNewestFirst() {
        // Football is cleared too, so its list holds only the six matches put here.
        clearMatches("football");
        putMatch("cricket", "A", "B", 100, 0);
        putMatch("cricket", "C", "D", 300, 0);
        putMatch("cricket", "E", "F", 200, 400);
        for (int i = 1; i <= 6; i++) putMatch("football", "T" + i, "U" + i, i * 100, 0);
        ActivityHome home = openHome();

        BottomNavigationView bar = home.findViewById(R.id.bnv);
        // The bar shows cricket and football and hides kabaddi and others.
        assertTrue(bar.getMenu().findItem(R.id.action_cricket).isVisible());
        assertTrue(bar.getMenu().findItem(R.id.action_football).isVisible());
        assertFalse(bar.getMenu().findItem(R.id.action_kabaddi).isVisible());
        assertFalse(bar.getMenu().findItem(R.id.action_others).isVisible());
        // edited at 400 first, then by datePosted; never edited: by datePosted
        assertEquals("EF CD AB", names(shownTab(home)));
        tapTab(home, R.id.action_football);
        // None of the football matches has been edited, so they are listed by datePosted, from 600
        // down to 100.
        assertEquals("T6U6 T5U5 T4U4 T3U3 T2U2 T1U1", names(shownTab(home)));
    }

    @Test
    public void theListComesFromTheCacheUntilPulledToRefreshAndAnEmptySportSaysSo() throws Exception {
        clearMatches("football");
        putMatch("cricket", "A", "B", 100, 0);
        ActivityHome home = openHome();
        assertEquals("AB", names(shownTab(home)));
        // This match is added after the tab has loaded, so it must not appear until a refresh.
        putMatch("cricket", "C", "D", 200, 0);

        tapTab(home, R.id.action_football);
        HomeGameFragment football = shownTab(home);
        // The empty football tab has no rows and shows the no-matches message exactly once.
        assertEquals(0, football.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, shown(football.getView(), home.getString(R.string.no_matches_currently)).size());
        tapTab(home, R.id.action_cricket);
        HomeGameFragment tab = shownTab(home);
        // Switching back to cricket still shows only A vs B, the list loaded earlier.
        assertEquals("AB", names(tab));

        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, in place of a pull gesture.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(tab.binding.refreshLayout)).onRefresh();
        idle();
        // After the refresh, the newer C vs D is listed first.
        assertEquals("CD AB", names(tab));
    }

    @Test
    public void cricketTabShowsHomeAdsAndTheRatePrompt() {
        putMatch("cricket", "A", "B", 100, 0);
        // Three ads with priorities 1 to 3 are stored. The one with i == 2 is inactive, which
        // leaves two active ads.
        for (int i = 1; i <= 3; i++)
            FirebaseFirestore.getInstance().collection("prod/settings_team11_two/home_ads").document("ad" + i)
                    .set(map("adUrl", "https://ad.example/" + i, "priority", i, "active", i != 2));
        // A visit count of 6 and an install time four days back are stored before the home screen
        // is built.
        PrefsManager.getInstance().putInt("USER_VISIT_COUNT", 6);
        PrefsManager.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        idle();
        ActivityHome home = controller.get();
        HomeGameFragment cricket = shownTab(home);
        // Right after setup, the tab's toolbar is gone.
        assertEquals(View.GONE, cricket.binding.toolbar.getRoot().getVisibility());
        // the prompt comes with a resume once matches are listed
        controller.pause().resume();
        // Runs pending data-binding changes so the visibility checks below see them.
        cricket.binding.executePendingBindings();
        RecyclerView ads = cricket.binding.nestedRecyclerView;
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(2, ads.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cricket.binding.toolbar.getRoot().getVisibility());
        RemoteSync.fetchHomeAds();
        idle();
        // Fetching home ads a second time leaves the count at 2.
        assertEquals(2, ads.getAdapter().getItemCount());

        tapTab(home, R.id.action_football);
        // The football tab's ad list has no adapter, so ads appear only on the cricket tab.
        assertNull(shownTab(home).binding.nestedRecyclerView.getAdapter());
    }
}
