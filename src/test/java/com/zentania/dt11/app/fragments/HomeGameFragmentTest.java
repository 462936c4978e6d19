package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.activities.ActivityHome;

import java.util.Arrays;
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
    public void clearStore() {
        MatchData.clearMatches("cricket");
    }

    private ActivityHome openHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        return home;
    }

    private static HomeGameFragment shownTab(ActivityHome home) {
        Fragment sports = home.getSupportFragmentManager().findFragmentById(R.id.main_frame_container);
        return (HomeGameFragment) sports.getChildFragmentManager().findFragmentById(R.id.main_frame_container);
    }

    private static void tapTab(ActivityHome home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.bnv)).findViewById(id).performClick();
        idle();
    }

    private static String names(HomeGameFragment tab) {
        StringBuilder sb = new StringBuilder();
        for (String row : rows(tab.binding.recyclerView)) sb.append(row.replaceAll(".*?(\\S+) vs (\\S+).*", "$1$2 "));
        return sb.toString().trim();
    }

    @Test
    public void homeShowsTheEnabledSportsAndListsEachNewestFirst() {
        putSettings();
        putMatch("cricket", "A", "B", 100, 0);
        putMatch("cricket", "C", "D", 300, 0);
        putMatch("cricket", "E", "F", 200, 400);
        ActivityHome home = openHome();

        BottomNavigationView bar = home.findViewById(R.id.bnv);
        assertTrue(bar.getMenu().findItem(R.id.action_cricket).isVisible());
        assertTrue(bar.getMenu().findItem(R.id.action_football).isVisible());
        assertFalse(bar.getMenu().findItem(R.id.action_kabaddi).isVisible());
        assertFalse(bar.getMenu().findItem(R.id.action_others).isVisible());
        // edited at 400 first, then by datePosted
        assertEquals("EF CD AB", names(shownTab(home)));

        tapTab(home, R.id.action_football);
        HomeGameFragment football = shownTab(home);
        assertEquals(0, football.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.no_matches_currently),
                ((TextView) football.getView().findViewById(R.id.tvTitleNothing)).getText().toString());
    }

    @Test
    public void neverEditedMatchesAreOrderedByDatePosted() {
        putSettings();
        for (int i = 1; i <= 6; i++) putMatch("cricket", "T" + i, "U" + i, i * 100, 0);
        assertEquals("T6U6 T5U5 T4U4 T3U3 T2U2 T1U1", names(shownTab(openHome())));
    }

    @Test
    public void theListComesFromTheCacheUntilPulledToRefresh() throws Exception {
        putSettings();
        putMatch("cricket", "A", "B", 100, 0);
        ActivityHome home = openHome();
        assertEquals("AB", names(shownTab(home)));
        putMatch("cricket", "C", "D", 200, 0);

        tapTab(home, R.id.action_football);
        tapTab(home, R.id.action_cricket);
        HomeGameFragment tab = shownTab(home);
        assertEquals("AB", names(tab));

        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(tab.binding.refreshLayout)).onRefresh();
        idle();
        assertEquals("CD AB", names(tab));
    }

    @Test
    public void cricketTabShowsHomeAdsAndTheRatePrompt() {
        putSettings();
        putMatch("cricket", "A", "B", 100, 0);
        for (int i = 1; i <= 3; i++)
            FirebaseFirestore.getInstance().collection("prod/settings_team11_two/home_ads").document("ad" + i)
                    .set(MatchData.map("image", "https://img.example/" + i + ".png", "adUrl", "https://ad.example/" + i,
                            "priority", i, "active", i != 2));
        PrefsManager.getInstance().putInt("USER_VISIT_COUNT", 6);
        PrefsManager.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        idle();
        ActivityHome home = controller.get();
        HomeGameFragment cricket = shownTab(home);
        assertEquals(View.GONE, cricket.binding.toolbar.getRoot().getVisibility());
        // the prompt comes with a resume once matches are listed
        controller.pause().resume();
        cricket.binding.executePendingBindings();
        RecyclerView ads = cricket.binding.nestedRecyclerView;
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(2, ads.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cricket.binding.toolbar.getRoot().getVisibility());

        tapTab(home, R.id.action_football);
        assertNull(shownTab(home).binding.nestedRecyclerView.getAdapter());
    }
}
