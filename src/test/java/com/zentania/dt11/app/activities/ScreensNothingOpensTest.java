/*
 * Starts screens directly and checks that each shows its content. A screen is started either with
 * Robolectric or by passing a fragment to Navigator.INSTANCE.showFragment on a signed-in home
 * activity. The news test also follows live changes: documents written or deleted after the list
 * is shown must update it without reopening, ordered by timeStamp with the highest first.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.zentania.dt11.app.UserTestCase;
import com.zentania.dt11.app.fragments.NewsListFragment;
import com.zentania.dt11.app.utils.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.fragment.DummyFragment;

import net.mobtown.team11.R;

/** The screens nothing in the app opens: each is started directly and shows its layout. */
public class ScreensNothingOpensTest extends UserTestCase {

    /**
     * All the titles the news test can see. shownTitles is given this full set each time, and its
     * result is compared in order.
     */
    private static final String[] TITLES = {"Squads out", "Toss report", "Rain delay"};

    @Test
    public void newsListFollowsTheNewsCollection() throws Exception {
        putServerSettings(Collections.emptyMap());
        final CollectionReference news = prod("news", "update");
        news.document("n1").set(Map.of("title", "Squads out", "body", "<p>XI</p>", "timeStamp", 1_000L));
        final ActivityHome home = signInToHome(USER);
        Navigator.INSTANCE.showFragment(home.getSupportFragmentManager(), new NewsListFragment(), "news_list", null, false, false, false);
        idle();
        final RecyclerView list = home.findViewById(R.id.rvDefault);
        // Only n1 exists at this point.
        assertEquals(List.of("Squads out"), shownTitles(list, TITLES));

        news.document("n2").set(Map.of("title", "Toss report", "body", "<p>Won</p>", "timeStamp", 3_000L));
        news.document("n3").set(Map.of("title", "Rain delay", "body", "<p>Wet</p>", "timeStamp", 2_000L));
        idle();
        // The timeStamps 3000, 2000 and 1000 give the order n2, n3, n1, even though n3 was written
        // after n2.
        assertEquals(List.of("Toss report", "Rain delay", "Squads out"), shownTitles(list, TITLES));
        news.document("n2").delete();
        idle();
        // Deleting n2 must drop its row with no reload.
        assertEquals(List.of("Rain delay", "Squads out"), shownTitles(list, TITLES));
    }

    @Test
    public void pointsDummyAndSettingsAdminScreensShowTheirLayouts() throws Exception {
        final PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        assertTrue(points.findViewById(R.id.tabLayout).isShown());
        assertTrue(points.findViewById(R.id.viewPager).isShown());

        final ActivityDummy dummy = Robolectric.buildActivity(ActivityDummy.class).setup().get();
        idle();
        // Inside the dummy screen's content frame, the first child of the root view is expected to
        // be an ImageView with a drawable set.
        final ViewGroup page = (ViewGroup) ((ViewGroup) dummy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getChildAt(0).isShown());
        assertNotNull(((ImageView) page.getChildAt(0)).getDrawable());

        final SettingsAdminActivity settingsAdmin = Robolectric.buildActivity(SettingsAdminActivity.class).setup().get();
        assertTrue(settingsAdmin.findViewById(R.id.btnDT11).isShown());
        assertTrue(settingsAdmin.findViewById(R.id.btnTeam11).isShown());

        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(USER);
        Navigator.INSTANCE.showFragment(home.getSupportFragmentManager(), new DummyFragment(), "dummy", null, false, false, false);
        idle();
        // Placed in home's main container, DummyFragment must show the large app name text.
        assertNotNull(viewWithText(home.findViewById(R.id.main_frame_container), home.getString(R.string.app_name_large)));
    }
}
