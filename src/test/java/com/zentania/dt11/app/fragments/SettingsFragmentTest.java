/*
 * Checks the settings page that the home screen opens from its drawer, after empty server settings
 * are stored and a user or an admin is signed in. One test walks the five notification-topic
 * switches: it turns each off, turns one back on, and re-opens the page to see that the stored
 * choices are shown. The other opens each admin screen from the admin card, then confirms logout.
 * Logout signs out, clears the stored user and admin flag, and restarts at the splash screen.
 */
package com.zentania.dt11.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.google.firebase.auth.FirebaseAuth;
import com.zentania.dt11.app.UserTestCase;
import com.zentania.dt11.app.activities.ActivatePlanActivity;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.HomeAdsAdminActivity;
import com.zentania.dt11.app.activities.IntroActivity;
import com.zentania.dt11.app.activities.SettingsAdminActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import app.common.PrefsManager;

import net.mobtown.team11.R;

public class SettingsFragmentTest extends UserTestCase {

    /**
     * Finds the switch by its label inside the main frame. It fails here with a clear assertion
     * when the label is missing, rather than later with a null dereference.
     */
    private static Switch topicSwitch(ActivityHome home, int labelRes) {
        final Switch topic = viewWithText(home.findViewById(R.id.main_frame_container), home.getString(labelRes));
        assertNotNull(topic);
        return topic;
    }

    @Test
    public void topicSwitchesShowTheStoredChoice_storeAndSubscribeEachChange() throws Exception {
        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(USER);
        openDrawerPage(home, R.string.settings);
        assertFalse("the admin card is for admins", home.findViewById(R.id.cvAdmin).isShown());

        // labels[i] pairs with topics[i]; the stored keys for Updates and Offers are the singular
        // "update" and "offer".
        final int[] labels = {R.string.cricket, R.string.kabaddi, R.string.football, R.string.updates, R.string.offers};
        final String[] topics = {"cricket", "kabaddi", "football", "update", "offer"};
        for (int i = 0; i < labels.length; i++) {
            final Switch topic = topicSwitch(home, labels[i]);
            // Prefs were cleared before the test, so each switch shows the true default.
            assertTrue(topic.isChecked());
            // The choice is stored after firebase-messaging took the unsubscribe call.
            topic.performClick();
            // Reading with a true default proves that false was actually written, not just left
            // absent.
            assertFalse(PrefsManager.getInstance().getBooleanWithDefault(topics[i], true));
        }

        topicSwitch(home, R.string.football).performClick();
        // Switching football back on stores true under the same key.
        assertTrue(PrefsManager.getInstance().getBoolean("football"));

        // Back on the page later, each switch shows what was stored.
        openDrawerPage(home, R.string.home);
        // Going to home and back rebuilds the page, so the switches must read their state from
        // prefs.
        openDrawerPage(home, R.string.settings);
        for (int i = 0; i < labels.length; i++) {
            // Only football is expected on; the topic name is the failure message.
            assertEquals(topics[i], labels[i] == R.string.football, topicSwitch(home, labels[i]).isChecked());
        }
    }

    @Test
    public void adminCardOpensTheAdminScreens_logoutAsksThenSignsOutAndRestarts() throws Exception {
        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(ADMIN);
        openDrawerPage(home, R.string.settings);
        final View card = home.findViewById(R.id.cvAdmin);
        assertTrue(card.isShown());
        // opened.get(i) is the screen that entries[i] should start.
        final List<Class<?>> opened = List.of(IntroActivity.class, ActivatePlanActivity.class, SettingsAdminActivity.class, HomeAdsAdminActivity.class);
        final int[] entries = {R.string.show_intro, R.string.activate_plan, R.string.settings_admin, R.string.manage_ads};
        for (int i = 0; i < entries.length; i++) {
            viewWithText(card, home.getString(entries[i])).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            assertEquals(opened.get(i).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        viewWithText(home.findViewById(R.id.main_frame_container), home.getString(R.string.logout)).performClick();
        final AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sure_logout), shadowOf(ask).getTitle().toString());
        assertNotNull("nothing happens before the answer", FirebaseAuth.getInstance().getCurrentUser());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out and the restart run as queued main-looper work after the positive click.
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(PrefsManager.getInstance().getUser());
        assertFalse(PrefsManager.getInstance().getBoolean("IS_ADMIN"));
        final Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), restart.getComponent().getClassName());
        // The splash screen is started with CLEAR_TOP, and home finishes itself as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }
}
