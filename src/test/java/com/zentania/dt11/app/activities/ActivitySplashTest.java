/*
 * Checks the splash screen's timing and settings handling when a user is already stored. The
 * server settings document and the stored settings hold different admin lists, so the last
 * assertion can tell which one survives. The splash starts nothing at first, then starts home once
 * the main looper has advanced one second.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;

public class ActivitySplashTest extends AppTestCase {

    @Test
    public void storedSettingsAreKeptAndAStoredUserGoesHomeAfterTheDelay() {
        // This admin list differs from the stored one, so the final assertion shows whether the
        // splash copied it into PrefsManager.
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two")
                .set(Collections.singletonMap("admins", Arrays.asList("new@team11.example")));
        Gson gson = new Gson();
        PrefsManager.getInstance().setSettings(gson.fromJson("{\"admins\":[\"old@team11.example\"]}", ModelSettings.class));
        PrefsManager.getInstance().setUser(gson.fromJson("{\"uid\":\"u1\",\"email\":\"player@team11.example\"}", ModelUser.class));

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle();
        // Nothing has started after idling, so the move to home waits for a delay rather than
        // happening during setup.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper clock by one second runs the messages posted with a delay of
        // up to one second, which includes the start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("old@team11.example"), PrefsManager.getInstance().getSettings().getAdmins());
    }
}
