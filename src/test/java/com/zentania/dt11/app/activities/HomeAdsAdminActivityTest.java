/*
 * Tests the admin screen for home ads. Each test starts from an empty home_ads subcollection, sets
 * home_ads_version to 4, seeds ads, and opens the screen as ADMIN through the settings page of
 * home's drawer. The first test checks that the list shows active and inactive ads, that tapping a
 * row opens its link, and that deleting asks for confirmation before removing the document and
 * raising the version to 5. The second test checks that the post form refuses an ad without an
 * image or a link, and that creating and editing each store the ad and raise the version by one.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.UserTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import net.mobtown.team11.R;

public class HomeAdsAdminActivityTest extends UserTestCase {

    @Before
    public void noAds() throws InterruptedException {
        clearCollection(prod("settings_team11_two", "home_ads"));
    }

    /**
     * The document id and the "id" field are the same, and the image URL is built from the id.
     * Priority is always 1, so only the link and the active flag differ between seeded ads.
     */
    private static void putAd(String id, String adUrl, boolean active) {
        prod("settings_team11_two", "home_ads").document(id)
                .set(Map.of("id", id, "image", "https://img.team11.test/" + id + ".png", "adUrl", adUrl, "priority", 1, "active", active));
    }

    private static long adsVersion() throws InterruptedException {
        // getLong returns a Long that is unboxed here, so a settings document without
        // home_ads_version throws NullPointerException.
        return await(FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").get()).getLong("home_ads_version");
    }

    private static Map<String, DocumentSnapshot> storedAds() throws InterruptedException {
        // Ads are keyed by link because the test cannot know the id of an ad created through the
        // post screen. If two ads share a link, the one read last wins.
        final Map<String, DocumentSnapshot> byUrl = new HashMap<>();
        for (DocumentSnapshot ad : await(prod("settings_team11_two", "home_ads").get()).getDocuments()) byUrl.put(ad.getString("adUrl"), ad);
        return byUrl;
    }

    private static HomeAdsAdminActivity openHomeAdsAdmin() throws InterruptedException {
        final ActivityHome home = signInToHome(ADMIN);
        openDrawerPage(home, R.string.settings);
        // The manage-ads control is looked up by its text inside the cvAdmin card on the settings
        // page.
        viewWithText(home.findViewById(R.id.cvAdmin), home.getString(R.string.manage_ads)).performClick();
        return startedActivity(home, HomeAdsAdminActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out first so that findViewByPosition can return a view. A position that
        // is not laid out gives null.
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsEveryAd_aTapOpensItsLink_deleteAsksThenDeletesAndBumpsTheVersion() throws Exception {
        putServerSettings(Map.of("home_ads_version", 4));
        putAd("a1", "https://shop.team11.test/live", true);
        putAd("a2", "https://shop.team11.test/paused", false);
        final HomeAdsAdminActivity admin = openHomeAdsAdmin();
        final RecyclerView list = admin.findViewById(R.id.rvDefault);
        layOut(list);
        // Two rows means the paused ad (active false) is listed as well as the live one.
        assertEquals(2, list.getChildCount());

        // Position 1 holds the paused ad, as the link in the started ACTION_VIEW intent confirms.
        row(list, 1).performClick();
        final Intent opened = shadowOf(admin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.team11.test/paused", opened.getDataString());

        viewWithText(row(list, 1), admin.getString(R.string.delete)).performClick();
        final AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(admin.getString(R.string.msg_delete_confirm), shadowOf(ask).getMessage().toString());
        // Both ads are still stored while the dialog is open, so nothing is deleted before
        // confirmation.
        assertEquals(2, storedAds().size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the adapter to drop to one item. Afterwards only the live ad remains,
        // and the version goes from 4 to 5.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, storedAds().size());
        assertNotNull(storedAds().get("https://shop.team11.test/live"));
        assertEquals(5, adsVersion());
    }

    @Test
    public void createNeedsImageAndLink_editSavesTheAd_eachSaveBumpsTheVersion() throws Exception {
        putServerSettings(Map.of("home_ads_version", 4));
        putAd("e1", "https://shop.team11.test/old", true);
        final HomeAdsAdminActivity admin = openHomeAdsAdmin();

        admin.findViewById(R.id.fab_upload).performClick();
        PostHomeAdActivity post = startedActivity(admin, PostHomeAdActivity.class);
        // The first tap has neither field filled. The next tap has only the link, and the form
        // stays open with just the seeded ad stored.
        post.findViewById(R.id.btnPost).performClick();
        type(post, post.getString(R.string.hint_ad_url), "https://shop.team11.test/new");
        post.findViewById(R.id.btnPost).performClick();
        idle();
        assertFalse("no ad without an image", post.isFinishing());
        assertEquals(1, storedAds().size());
        // The link is cleared and only the image is set, to check the missing-link case
        // separately.
        type(post, post.getString(R.string.hint_ad_url), "");
        type(post, post.getString(R.string.hint_image_url), "https://img.team11.test/new.png");
        post.findViewById(R.id.btnPost).performClick();
        idle();
        assertFalse("no ad without a link", post.isFinishing());
        type(post, post.getString(R.string.hint_ad_url), "https://shop.team11.test/new");
        type(post, post.getString(R.string.hint_priority), "7");
        // With the image, the link and priority 7 all set, the form finishes. The typed "7" is
        // stored as the number 7.
        post.findViewById(R.id.btnPost).performClick();
        idleUntil(post::isFinishing);
        final DocumentSnapshot created = storedAds().get("https://shop.team11.test/new");
        assertEquals("https://img.team11.test/new.png", created.getString("image"));
        assertEquals(7L, (long) created.getLong("priority"));
        // A created ad also carries its own document id in "id", just as putAd writes it.
        assertEquals(created.getId(), created.getString("id"));
        assertEquals(5, adsVersion());

        final RecyclerView list = admin.findViewById(R.id.rvDefault);
        // Row 0's edit button opens e1, as the final id check shows.
        viewWithText(row(list, 0), admin.getString(R.string.edit)).performClick();
        post = startedActivity(admin, PostHomeAdActivity.class);
        // This field is found by its current text rather than its hint, so the test depends on the
        // form being filled with the ad's old link.
        type(post, "https://shop.team11.test/old", "https://shop.team11.test/edited");
        post.findViewById(R.id.btnPost).performClick();
        idleUntil(post::isFinishing);
        // There are still two ads, the old link is gone, and e1 now holds the edited link. Editing
        // rewrites the same document, and the version goes from 5 to 6.
        assertEquals(2, storedAds().size());
        assertNull(storedAds().get("https://shop.team11.test/old"));
        assertEquals("e1", storedAds().get("https://shop.team11.test/edited").getId());
        assertEquals(6, adsVersion());
    }
}
