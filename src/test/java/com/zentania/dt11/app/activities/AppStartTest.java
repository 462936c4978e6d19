/*
 * Runs the app's start-up path the way a user meets it, building each screen from the intent that
 * the previous screen started, so the test follows the real hand-offs. Firestore is seeded with a
 * settings document, and the launcher activity is found through the package manager instead of
 * being named. The splash must copy the admins into PrefsManager and open login. Login's sign-in
 * result is passed back by hand. On the first run, home opens the intro, and the intro leads back
 * to a home that shows the user. nextStarted waits for each start, and find locates controls by
 * type and text.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.firebase.ui.auth.StandInSignInActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

/** The app started as a user starts it: launcher, splash, sign-in, first-run intro, home. */
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherFetchesSettingsThenSignInLeadsThroughIntroToHomeWithTheUser() throws Exception {
        // The splash must copy these admins into PrefsManager before it moves on to login.
        Map<String, Object> settings = new HashMap<>();
        settings.put("admins", Arrays.asList("admin@team11.example"));
        settings.put("app_version_code", 1);
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").set(settings);

        // Resolving MAIN/LAUNCHER against the app's own package proves that exactly one launcher
        // activity is declared. The test then starts whichever class the manifest names.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();

        Intent toLogin = nextStarted(splash);
        assertEquals(LoginActivityNew.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(Arrays.asList("admin@team11.example"), PrefsManager.getInstance().getSettings().getAdmins());

        Activity login = Robolectric.buildActivity(LoginActivityNew.class, toLogin).setup().get();
        // Login starts sign-in for a result, and that start is also recorded as a plain start.
        // Dropping the plain one here means the later nextStarted(login) returns only the intent
        // that login starts after the result.
        ShadowActivity.IntentForResult signInRequest = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        assertEquals(StandInSignInActivity.class.getName(), signInRequest.intent.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(StandInSignInActivity.class, signInRequest.intent).setup().get();
        // The email typed into the first visible field is the account that gets signed in.
        this.<EditText>find(signIn, EditText.class, null).setText("player@team11.example");
        find(signIn, Button.class, null).performClick();
        assertTrue(signIn.isFinishing());
        // A built activity does not return its result on its own, so the sign-in result code and
        // intent are handed to login here.
        shadowOf(login).receiveResult(signInRequest.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        Intent toHome = nextStarted(login);
        assertEquals(ActivityHome.class.getName(), toHome.getComponent().getClassName());
        assertEquals("player@team11.example", PrefsManager.getInstance().getUser().getEmail());
        // The player's email is not in the seeded admins list, so the admin flag stays false.
        assertFalse(PrefsManager.getInstance().getBoolean("IS_ADMIN"));

        // First run: home sends the user through the intro slides, whose done leads home again.
        Activity firstHome = Robolectric.buildActivity(ActivityHome.class, toHome).setup().get();
        // On the first run, home finishes itself at once and opens the intro.
        assertTrue(firstHome.isFinishing());
        Intent toIntro = nextStarted(firstHome);
        assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        // Three NEXT taps reach the last slide. find matches only visible views, so DONE can be
        // found only once it is showing.
        for (int i = 0; i < 3; i++) {
            find(intro, Button.class, "NEXT").performClick();
            idle();
        }
        find(intro, Button.class, "DONE").performClick();
        Intent homeAgain = nextStarted(intro);
        assertEquals(ActivityHome.class.getName(), homeAgain.getComponent().getClassName());

        // Unlike firstHome, this home is built from the intro's intent and stays open.
        Activity home = Robolectric.buildActivity(ActivityHome.class, homeAgain).setup().get();
        idle();
        assertFalse(home.isFinishing());
        TextView email = home.findViewById(R.id.tvEmail);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertEquals("player@team11.example", email.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.btnLogin).getVisibility());
        // The push topics are subscribed (no switch stored yet); with no Play services to sync them,
        // Firebase Messaging keeps them in its queue.
        idleUntil(() -> home.getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", "").equals("S!cricket,S!kabaddi,S!update,S!football,S!offer,"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Peeking leaves the intent queued while the test waits for starts made from asynchronous
     * callbacks. The final get then removes it, so each call uses up exactly one start.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first visible view of the type (with the text, when given) in the activity's content. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(Activity activity, Class<T> type, String text) {
        // Searches from android.R.id.content. The assertion message names the type and text so a
        // failed lookup shows what was missing.
        T found = find(activity.findViewById(android.R.id.content), type, text);
        assertNotNull(type.getSimpleName() + " " + text, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
