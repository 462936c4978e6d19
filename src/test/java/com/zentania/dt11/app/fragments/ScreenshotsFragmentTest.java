/*
 * Exercises the match detail screen's screenshots tab against a Firestore collection seeded before
 * each test with four documents that differ in package, league, timestamp and title. The @Before
 * method builds the collection path into shots first, because put writes under it. openTab signs
 * in and sets controller, detail and tab; openPost, title and pressPost then read detail and post,
 * so they only work after openTab and after a click that starts the post screen. Of the four seeds
 * a fan sees two rows and an admin three; the admin tests also delete, post a picked image to
 * several apps and edit a title.
 */
package com.zentania.dt11.app.fragments;

import static com.zentania.dt11.app.MatchData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.activities.PostScreenshotActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class ScreenshotsFragmentTest extends AppTestCase {

    /**
     * Firestore path of the seeded match's screenshots, of the form prod/cricket/match/<match
     * id>/screenshots; put, stored and storedIn all take it.
     */
    private String shots;
    /**
     * Kept so a test can pause, stop and destroy the detail screen while a delete is still
     * running.
     */
    private ActivityController<MatchDetailActivity> controller;
    private MatchDetailActivity detail;
    private ScreenshotsFragment tab;
    private PostScreenshotActivity post;

    @Before
    public void screenshotsOfTwoAppsAndTwoLeagues() {
        clearMatches("cricket");
        putSettings();
        // The id that putMatch returns is spliced into the path, so this must run before any put
        // call.
        shots = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0) + "/screenshots";
        // Only the timestamps order the rows: the fan expects s3 (7) above s1 (5), and the admin
        // expects s2 (9) on top.
        put("s1", "net.mobtown.team11", "small", 5, "ours old");
        put("s2", "com.other.app", "small", 9, "theirs");
        put("s3", "net.mobtown.team11", "small", 7, "ours new");
        put("s4", "net.mobtown.team11", "grand", 8, "grand league");
    }

    /**
     * Writes a document whose id and screenshotId fields both equal its document id, at a fixed 40
     * by 30 size.
     */
    private void put(String id, String pkg, String league, long time, String title) {
        FirebaseFirestore.getInstance().collection(shots).document(id).set(map("id", id, "screenshotId", id, "packageName", pkg,
                "leagueType", league, "timeStamp", time, "title", title, "width", 40, "height", 30));
    }

    /** Signs in and opens the match's screenshots tab from the home page. */
    private List<String> openTab(String email) {
        signIn(email);
        controller = openDetail();
        detail = controller.get();
        // Assumes the screenshots tab is the second fragment the detail screen's fragment manager
        // holds.
        tab = (ScreenshotsFragment) detail.getSupportFragmentManager().getFragments().get(1);
        return rows(tab.binding.recyclerView);
    }

    /** Opens the post screen the tab just started, with one app unchecked. */
    private void openPost(String uncheckedApp) {
        // Builds the post screen from the intent the detail screen last started, so a post-image
        // or edit click must come first.
        post = Robolectric.buildActivity(PostScreenshotActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        ((CheckBox) post.binding.checkboxLayout.findViewWithTag(uncheckedApp)).performClick();
    }

    /** The title box of the first picked image. */
    private EditText title() {
        RecyclerView picked = post.binding.recyclerBinding.recyclerView;
        // The returned list is discarded; the call comes before getChildAt so that the first
        // picked row is read from the list's children.
        rows(picked);
        return (EditText) ((ViewGroup) picked.getChildAt(0)).getChildAt(1);
    }

    private void pressPost() throws InterruptedException {
        tap(post.getWindow().getDecorView(), R.string.post_screenshots);
        // Posting only ends once the screen finishes, and idleUntil allows up to 30 s for that.
        idleUntil(post::isFinishing);
    }

    @Test
    public void usersSeeThisAppsScreenshotsNewestFirstWithoutAdminActions() {
        List<String> rows = openTab("fan@team11.example");
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("ours new"));
        assertTrue(rows.get(1).contains("ours old"));
        // The delete icon exists in a fan's row but is hidden.
        assertFalse(tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).isShown());
        assertTrue(shown(tab.getView(), tab.getString(R.string.post_image)).isEmpty());
    }

    @Test
    public void adminsSeeEveryAppsScreenshotsAndDeleteOne() {
        List<String> rows = openTab(ADMIN);
        // Three rows, not four: s2 now shows but the grand-league s4 still does not.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).contains("theirs"));

        View delete = tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete);
        assertTrue(delete.isShown());
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(stored(shots + "/s2").exists());
        assertEquals(2, rows(tab.binding.recyclerView).size());

        // a delete that ends after the admin has left is still made
        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen is destroyed before settle, so the second delete can only finish afterwards.
        // Stored are s1, s3 and s4 after the first delete; the second removes the top row, leaving
        // two.
        controller.pause().stop().destroy();
        settle();
        assertEquals(2, storedIn(shots).size());
    }

    @Test
    public void adminPostsAPickedScreenshotOncePerCheckedApp() throws Exception {
        openTab(ADMIN);
        tap(tab.getView(), R.string.post_image);
        String win11 = detail.getString(R.string.app_id_win11);
        openPost(win11);
        // One checkbox per app, so apps is the number of target apps.
        int apps = post.binding.checkboxLayout.getChildCount();
        pickImage(post, shown(post.getWindow().getDecorView(), post.getString(R.string.pick_image)).get(0));
        title().setText("Final XI");
        pressPost();

        List<DocumentSnapshot> docs = new ArrayList<>(storedIn(shots));
        // Drops the four seeds, leaving only the documents the post created.
        docs.removeIf(d -> d.getId().matches("s[1-4]"));
        assertEquals(apps - 1, docs.size());
        Set<String> packages = new HashSet<>();
        for (DocumentSnapshot d : docs) {
            packages.add(d.getString("packageName"));
            // Every copy shares the first copy's screenshotId and imageUrl, so the image is shared
            // across the apps rather than stored once per app.
            assertEquals(docs.get(0).getString("screenshotId"), d.getString("screenshotId"));
            assertEquals(docs.get(0).getString("imageUrl"), d.getString("imageUrl"));
            assertEquals("Final XI", d.getString("title"));
            assertEquals("small", d.getString("leagueType"));
            assertEquals(40L, (long) d.getLong("width"));
            assertEquals(d.getId(), d.getString("id"));
        }
        assertEquals(apps - 1, packages.size());
        assertFalse(packages.contains(win11));
        assertTrue(new File(Uri.parse(docs.get(0).getString("imageUrl")).getPath()).isFile());
        // the admin's list reloads with them
        assertEquals(apps + 2, tab.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void editRewritesTheTitleOfTheCheckedAppsOnly() throws Exception {
        String win11 = RuntimeEnvironment.getApplication().getString(R.string.app_id_win11);
        // Two copies of one screenshot, keyed by app id and sharing screenshotId shot-1, title Old
        // and timestamp 5.
        for (String app : new String[]{"net.mobtown.team11", win11})
            FirebaseFirestore.getInstance().collection(shots).document(app).set(map("id", app, "screenshotId", "shot-1",
                    "packageName", app, "leagueType", "small", "title", "Old", "timeStamp", 5, "width", 40, "height", 30));
        openTab(ADMIN);
        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        openPost(win11);
        // The edit screen starts from the stored title.
        assertEquals("Old", title().getText().toString());
        title().setText("New");
        pressPost();

        assertEquals("New", stored(shots + "/net.mobtown.team11").getString("title"));
        // Saving an edit also gives the document a new timestamp.
        assertNotEquals(5L, (long) stored(shots + "/net.mobtown.team11").getLong("timeStamp"));
        // The unchecked app's copy keeps its old title.
        assertEquals("Old", stored(shots + "/" + win11).getString("title"));
    }
}
