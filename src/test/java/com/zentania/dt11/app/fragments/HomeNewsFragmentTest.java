/*
 * Tests the home screen's updates tab together with the news detail and posting screens, using
 * documents in prod news/update. The first test runs as a user and checks newest-first order, the
 * detail page and its three share actions. The second runs as an admin: it posts, edits and
 * deletes one update and reads the stored documents after each step. Helpers find rows by title
 * and views by content description, and post fills the form by replacing whichever field currently
 * shows a given text.
 */
package com.zentania.dt11.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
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
import java.util.List;
import java.util.Map;

import app.common.DateFormatter;

import net.mobtown.team11.R;

public class HomeNewsFragmentTest extends UserTestCase {

    /**
     * NOW is fixed once for the class, so the stored times and the date expected on the detail
     * page come from the same value.
     */
    private static final long NOW = System.currentTimeMillis();
    private static final String[] TITLES = {"Toss report", "Team news", "Pitch report"};

    @Before
    public void noNews() throws InterruptedException {
        // Every test starts with an empty news collection, so counts such as one stored update are
        // exact.
        clearCollection(prod("news", "update"));
    }

    private static void putNews(String id, String title, long timeStamp) {
        prod("news", "update").document(id).set(Map.of("title", title, "body", "<p>Body of <b>" + title + "</b></p>",
                "image", "https://img.team11.test/" + id + ".png", "timeStamp", timeStamp));
    }

    private static List<DocumentSnapshot> storedNews() throws InterruptedException {
        // Reads the collection straight from Firestore and waits for the query to finish.
        return await(prod("news", "update").get()).getDocuments();
    }

    /** Taps the bottom bar's updates tab (after another tab, so it loads afresh) and returns its list. */
    private static RecyclerView openUpdatesTab(ActivityHome home) {
        home.findViewById(R.id.action_cricket).performClick();
        home.findViewById(R.id.action_news).performClick();
        idle();
        final RecyclerView list = home.findViewById(R.id.rvDefault);
        // The list is laid out here because row looks up its views by position.
        layOut(list);
        return list;
    }

    private static View row(RecyclerView list, String title) {
        // Returns the first row, in adapter order, that contains the title, and fails the test if
        // no row does.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            final View row = list.getLayoutManager().findViewByPosition(position);
            if (viewWithText(row, title) != null) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static View described(View root, String description) {
        final ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches content descriptions by substring and ignores case. The result
        // is therefore narrowed to visible views with exactly this description, and exactly one
        // must remain.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !description.contentEquals(view.getContentDescription()) || !view.isShown());
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void post(PostNewsActivity form, String oldText, String title, String body) throws InterruptedException {
        // Replaces the text of the field showing oldText with the title. A null body leaves the
        // body field as it is, which is how an edit uses this helper.
        type(form, oldText, title);
        if (body != null) type(form, form.getString(R.string.hint_body), body);
        viewWithText(form.getWindow().getDecorView(), form.getString(R.string.post)).performClick();
        // Waits until the form finishes and treats that as the update having been saved.
        idleUntil(form::isFinishing);
    }

    @Test
    public void updatesTabListsNewestFirst_detailShowsAndSharesTheItem() throws Exception {
        putServerSettings(Collections.emptyMap());
        // The timeStamps are one hour, one minute and one day before NOW, which gives the order b,
        // a, c.
        putNews("a", "Team news", NOW - 3_600_000);
        putNews("b", "Toss report", NOW - 60_000);
        putNews("c", "Pitch report", NOW - 86_400_000);
        // The two packages targeted by the share buttons pressed below are registered as
        // installed.
        for (String app : new String[]{"com.whatsapp", "com.facebook.katana"}) {
            final PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        final ActivityHome home = signInToHome(USER);
        final RecyclerView list = openUpdatesTab(home);
        // The newest item comes first, and with items present the no-data title is absent.
        assertEquals(List.of("Toss report", "Team news", "Pitch report"), shownTitles(list, TITLES));
        assertNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));
        assertNull("posting is for admins", viewWithText(list.getRootView(), home.getString(R.string.post_update)));

        row(list, "Team news").performClick();
        final NewsDetailActivity detail = startedActivity(home, NewsDetailActivity.class);
        final View page = detail.getWindow().getDecorView();
        assertNotNull(viewWithText(page, "Team news"));
        // The detail page shows NOW minus one hour formatted by the app's DateFormatter.
        assertNotNull(viewWithText(page, DateFormatter.getInstance().formatDateTime(new Date(NOW - 3_600_000))));
        assertNotNull(described(page, detail.getString(R.string.image)));
        // The body HTML is loaded into the WebView as data, tags included.
        assertEquals("<p>Body of <b>Team news</b></p>", shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data);
        assertNull("edit and delete are for admins", viewWithText(page, detail.getString(R.string.delete)));

        described(page, detail.getString(R.string.share_whatsapp)).performClick();
        Intent shared = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        // The subject is update_from followed by app_name. The text starts with the title, a
        // newline and then the body without its tags, so "<p>Body of <b>Team news</b></p>" becomes
        // "Body of Team news".
        assertEquals(detail.getString(R.string.update_from) + detail.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Team news\nBody of Team news"));
        described(page, detail.getString(R.string.share_facebook)).performClick();
        assertEquals("com.facebook.katana", shadowOf(detail).getNextStartedActivity().getPackage());
        described(page, detail.getString(R.string.share)).performClick();
        shared = shadowOf(detail).getNextStartedActivity();
        // The plain share button wraps the send intent in a chooser, and the inner intent carries
        // the same text.
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertTrue(((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Team news\n"));
    }

    @Test
    public void adminPostsEditsAndDeletesAnUpdate() throws Exception {
        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(ADMIN);
        RecyclerView list = openUpdatesTab(home);
        // An admin opening the empty collection sees the no-data title and the post action.
        assertNotNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));

        viewWithText(list.getRootView(), home.getString(R.string.post_update)).performClick();
        // The new form's title field starts empty, so it is found by its hint.
        post(startedActivity(home, PostNewsActivity.class), home.getString(R.string.hint_title), "Toss report", "<p>Rain</p>");
        List<DocumentSnapshot> stored = storedNews();
        assertEquals(1, stored.size());
        final String id = stored.get(0).getId();
        final long posted = stored.get(0).getLong("timeStamp");
        // The id field equals the document key, and the timeStamp is within a minute of the
        // current time.
        assertEquals(id, stored.get(0).getString("id"));
        assertTrue(Math.abs(System.currentTimeMillis() - posted) < 60_000);

        list = openUpdatesTab(home);
        assertNull(viewWithText(list.getRootView(), home.getString(R.string.title_nodata_news)));
        row(list, "Toss report").performClick();
        NewsDetailActivity detail = startedActivity(home, NewsDetailActivity.class);
        viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.edit)).performClick();
        // Tapping edit closes the detail screen and opens the form for this update.
        assertTrue(detail.isFinishing());
        // The title field now holds the old title, so it is found by that text, and the body is
        // left unchanged.
        post(startedActivity(detail, PostNewsActivity.class), "Toss report", "Fresh title", null);
        stored = storedNews();
        assertEquals(1, stored.size());
        // Editing keeps the same document and its original timeStamp; only the title changes.
        assertEquals(id, stored.get(0).getId());
        assertEquals("Fresh title", stored.get(0).getString("title"));
        assertEquals(posted, (long) stored.get(0).getLong("timeStamp"));

        row(openUpdatesTab(home), "Fresh title").performClick();
        detail = startedActivity(home, NewsDetailActivity.class);
        viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.delete)).performClick();
        // No dialog is confirmed in this test: after delete, the detail screen finishes, the
        // collection is empty and a success toast is shown.
        idleUntil(detail::isFinishing);
        assertEquals(0, storedNews().size());
        assertEquals(detail.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
    }
}
