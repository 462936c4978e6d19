package com.zentania.dt11.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.zentania.dt11.app.UserTestCase;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.activities.PostNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.DateFormatter;

import net.mobtown.team11.R;

public class HomeNewsFragmentTest extends UserTestCase {

    private static final long NOW = System.currentTimeMillis();
    private static final String[] TITLES = {"Toss report", "Team news", "Pitch report"};

    @Before
    public void noNews() throws InterruptedException {
        clearCollection(FirebaseFirestore.getInstance().collection("prod").document("news").collection("update"));
    }

    private static void putNews(String id, String title, long timeStamp) {
        final Map<String, Object> news = new HashMap<>();
        news.put("title", title);
        news.put("body", "<p>Body of <b>" + title + "</b></p>");
        news.put("image", "https://img.team11.test/" + id + ".png");
        news.put("timeStamp", timeStamp);
        FirebaseFirestore.getInstance().collection("prod").document("news").collection("update").document(id).set(news);
    }

    private static List<DocumentSnapshot> storedNews() throws InterruptedException {
        final QuerySnapshot[] result = new QuerySnapshot[1];
        FirebaseFirestore.getInstance().collection("prod").document("news").collection("update").get()
                .addOnSuccessListener(snapshot -> result[0] = snapshot);
        idleUntil(() -> result[0] != null);
        return result[0].getDocuments();
    }

    /** Taps the bottom bar's updates tab and returns the list it shows. */
    private static RecyclerView openUpdatesTab(ActivityHome home) {
        home.findViewById(R.id.action_cricket).performClick();
        home.findViewById(R.id.action_news).performClick();
        idle();
        final RecyclerView list = home.findViewById(R.id.rvDefault);
        layOut(list);
        return list;
    }

    /** The titles the list shows, top to bottom. */
    private static List<String> shownTitles(RecyclerView list, String... titles) {
        final List<String> shown = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (String title : titles) {
                if (viewWithText(list.getLayoutManager().findViewByPosition(position), title) != null) shown.add(title);
            }
        }
        return shown;
    }

    private static View row(RecyclerView list, String title) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            final View row = list.getLayoutManager().findViewByPosition(position);
            if (viewWithText(row, title) != null) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static void tapDescribed(View root, String description) {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !description.contentEquals(view.getContentDescription()));
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        found.get(0).performClick();
    }

    @Test
    public void updatesTabListsNewestFirst_detailShowsAndSharesTheItem() throws Exception {
        putServerSettings(Collections.emptyMap());
        putNews("a", "Team news", NOW - 3_600_000);
        putNews("b", "Toss report", NOW - 60_000);
        putNews("c", "Pitch report", NOW - 86_400_000);
        for (String app : new String[]{"com.whatsapp", "com.facebook.katana"}) {
            final PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        final ActivityHome home = signInToHome(USER);
        final RecyclerView list = openUpdatesTab(home);
        assertEquals(List.of("Toss report", "Team news", "Pitch report"), shownTitles(list, TITLES));
        assertNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));
        assertNull("posting is for admins", viewWithText(list.getRootView(), home.getString(R.string.post_update)));

        row(list, "Team news").performClick();
        final NewsDetailActivity detail = startedActivity(home, NewsDetailActivity.class);
        final View page = detail.getWindow().getDecorView();
        assertNotNull(viewWithText(page, "Team news"));
        assertNotNull(viewWithText(page, DateFormatter.getInstance().formatDateTime(new Date(NOW - 3_600_000))));
        final ArrayList<View> images = new ArrayList<>();
        page.findViewsWithText(images, detail.getString(R.string.image), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(images.get(0).isShown());
        assertEquals("<p>Body of <b>Team news</b></p>", shadowOf(detail.binding.webView).getLastLoadData().data);
        assertNull("edit and delete are for admins", viewWithText(page, detail.getString(R.string.delete)));

        tapDescribed(page, detail.getString(R.string.share_whatsapp));
        Intent shared = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(detail.getString(R.string.update_from) + detail.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Team news\nBody of Team news"));
        tapDescribed(page, detail.getString(R.string.share_facebook));
        assertEquals("com.facebook.katana", shadowOf(detail).getNextStartedActivity().getPackage());
        tapDescribed(page, detail.getString(R.string.share));
        shared = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertTrue(((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Team news\n"));
    }

    @Test
    public void adminPostsEditsAndDeletesAnUpdate() throws Exception {
        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(ADMIN);
        RecyclerView list = openUpdatesTab(home);
        assertNotNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));

        viewWithText(list.getRootView(), home.getString(R.string.post_update)).performClick();
        PostNewsActivity post = startedActivity(home, PostNewsActivity.class);
        View form = post.getWindow().getDecorView();
        ((EditText) viewWithText(form, post.getString(R.string.hint_title))).setText("Toss report");
        ((EditText) viewWithText(form, post.getString(R.string.hint_body))).setText("<p>Rain</p>");
        viewWithText(form, post.getString(R.string.post)).performClick();
        idleUntil(post::isFinishing);
        List<DocumentSnapshot> stored = storedNews();
        assertEquals(1, stored.size());
        final String id = stored.get(0).getId();
        final long posted = stored.get(0).getLong("timeStamp");
        assertEquals(id, stored.get(0).getString("id"));
        assertTrue(Math.abs(System.currentTimeMillis() - posted) < 60_000);

        list = openUpdatesTab(home);
        assertNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));
        row(list, "Toss report").performClick();
        NewsDetailActivity detail = startedActivity(home, NewsDetailActivity.class);
        viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.edit)).performClick();
        assertTrue(detail.isFinishing());
        post = startedActivity(detail, PostNewsActivity.class);
        form = post.getWindow().getDecorView();
        ((EditText) viewWithText(form, "Toss report")).setText("Fresh title");
        viewWithText(form, post.getString(R.string.post)).performClick();
        idleUntil(post::isFinishing);
        stored = storedNews();
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).getId());
        assertEquals("Fresh title", stored.get(0).getString("title"));
        assertEquals(posted, (long) stored.get(0).getLong("timeStamp"));

        list = openUpdatesTab(home);
        row(list, "Fresh title").performClick();
        detail = startedActivity(home, NewsDetailActivity.class);
        viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.delete)).performClick();
        idleUntil(detail::isFinishing);
        assertEquals(0, storedNews().size());
        assertEquals(detail.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
    }
}
