package com.zentania.dt11.app.activities;

import static com.zentania.dt11.app.MatchData.map;
import static com.zentania.dt11.app.MatchData.putMatch;
import static com.zentania.dt11.app.MatchData.putSettings;
import static com.zentania.dt11.app.MatchData.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zentania.dt11.app.MatchData;
import com.zentania.dt11.app.fragments.ScreenshotsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class PostScreenshotActivityTest extends AppTestCase {

    private String shots;

    @Before
    public void adminOnAMatch() {
        MatchData.clearMatches("cricket");
        putSettings();
        MatchData.signIn(MatchData.ADMIN);
        shots = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0) + "/screenshots";
    }

    private MatchDetailActivity detail;

    /** The screenshots tab of the match, from the home page. */
    private ScreenshotsFragment screenshotsTab() {
        detail = MatchData.openDetail().get();
        detail.binding.viewPager.setCurrentItem(1);
        return (ScreenshotsFragment) detail.getSupportFragmentManager().getFragments().get(1);
    }

    private PostScreenshotActivity open(Intent intent) {
        PostScreenshotActivity post = Robolectric.buildActivity(PostScreenshotActivity.class, intent).setup().get();
        MatchData.settle();
        return post;
    }

    private List<DocumentSnapshot> stored() {
        return FirebaseFirestore.getInstance().collection(shots).get().getResult().getDocuments();
    }

    @Test
    public void adminPostsAPickedScreenshotOncePerCheckedApp() throws Exception {
        ScreenshotsFragment tab = screenshotsTab();
        withText(tab.getView(), detail.getString(R.string.post_image)).performClick();
        PostScreenshotActivity post = open(shadowOf(detail).getNextStartedActivity());
        int apps = post.binding.checkboxLayout.getChildCount();
        ((CheckBox) post.binding.checkboxLayout.findViewWithTag(post.getString(R.string.app_id_win11))).performClick();

        // pick an image: the cropper stand-in asks the system picker
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity shadowPost = shadowOf(post);
        java.util.ArrayList<View> fab = new java.util.ArrayList<>();
        post.getWindow().getDecorView().findViewsWithText(fab, post.getString(R.string.pick_image), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        fab.get(0).performClick();
        Intent cropIntent = shadowPost.getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        shadowPost.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        MatchData.settle();

        RecyclerView picked = post.binding.recyclerBinding.recyclerView;
        MatchData.rows(picked);
        ((EditText) ((android.view.ViewGroup) picked.getChildAt(0)).getChildAt(1)).setText("Final XI");
        withText(post.getWindow().getDecorView(), post.getString(R.string.post_screenshots)).performClick();
        idleUntil(post::isFinishing);

        List<DocumentSnapshot> docs = stored();
        assertEquals(apps - 1, docs.size());
        Set<String> packages = new HashSet<>();
        for (DocumentSnapshot d : docs) {
            packages.add(d.getString("packageName"));
            assertEquals(docs.get(0).getString("screenshotId"), d.getString("screenshotId"));
            assertEquals(docs.get(0).getString("imageUrl"), d.getString("imageUrl"));
            assertEquals("Final XI", d.getString("title"));
            assertEquals("small", d.getString("leagueType"));
            assertEquals(40L, (long) d.getLong("width"));
            assertEquals(d.getId(), d.getString("id"));
        }
        assertEquals(apps - 1, packages.size());
        assertTrue(!packages.contains(post.getString(R.string.app_id_win11)));
        assertTrue(new File(Uri.parse(docs.get(0).getString("imageUrl")).getPath()).isFile());
        // the list reloads with them
        assertEquals(apps - 1, tab.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void editRewritesTheTitleOfTheCheckedAppsOnly() throws Exception {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String win11 = RuntimeEnvironment.getApplication().getString(R.string.app_id_win11);
        db.collection(shots).document("ours").set(map("id", "ours", "screenshotId", "shot-1", "packageName", "net.mobtown.team11",
                "leagueType", "small", "title", "Old", "timeStamp", 5, "imageUrl", "file:///x.png", "width", 40, "height", 30));
        db.collection(shots).document("theirs").set(map("id", "theirs", "screenshotId", "shot-1", "packageName", win11,
                "leagueType", "small", "title", "Old", "timeStamp", 6, "imageUrl", "file:///x.png", "width", 40, "height", 30));

        ScreenshotsFragment tab = screenshotsTab();
        MatchData.rows(tab.binding.recyclerView);
        tab.binding.recyclerView.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        PostScreenshotActivity post = open(shadowOf(detail).getNextStartedActivity());
        ((CheckBox) post.binding.checkboxLayout.findViewWithTag(win11)).performClick();
        RecyclerView picked = post.binding.recyclerBinding.recyclerView;
        MatchData.rows(picked);
        EditText title = (EditText) ((android.view.ViewGroup) picked.getChildAt(0)).getChildAt(1);
        assertEquals("Old", title.getText().toString());
        title.setText("New");
        withText(post.getWindow().getDecorView(), post.getString(R.string.post_screenshots)).performClick();
        idleUntil(post::isFinishing);

        assertEquals("New", db.collection(shots).document("ours").get().getResult().getString("title"));
        assertEquals("Old", db.collection(shots).document("theirs").get().getResult().getString("title"));
        assertNotEquals(5L, (long) db.collection(shots).document("ours").get().getResult().getLong("timeStamp"));
    }
}
