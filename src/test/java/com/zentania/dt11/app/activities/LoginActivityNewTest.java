/*
 * Signs in with an email listed as admin in the stored settings, for an account whose Firestore
 * user document already holds a name and a subscription end. After the sign-in result reaches the
 * login screen, the test checks that home is started and that the document has gained email and
 * uid while keeping name. The stored user must carry the document's name and subscription end, the
 * admin flag must be set, and home's version label must show the admin suffix.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.firebase.ui.auth.StandInSignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.zentania.dt11.app.models.ModelSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class LoginActivityNewTest extends AppTestCase {

    private static final String ADMIN = "admin@team11.example";

    @Test
    public void anAdminInTheSettingsSignsInToTheMergedUserDocumentWithTheAdminFlag() throws Exception {
        PrefsManager.getInstance().setSettings(new Gson().fromJson("{\"admins\":[\"" + ADMIN + "\"]}", ModelSettings.class));
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
        // Signing in once only reveals the uid for this email. Signing out again lets login start
        // signed out. The test relies on the same email getting the same uid on the next sign-in.
        String uid = FirebaseAuth.getInstance().signInWithStandInAccount(ADMIN).getUid();
        FirebaseAuth.getInstance().signOut();
        Map<String, Object> existing = new HashMap<>();
        existing.put("name", "Site Admin");
        existing.put("subscriptionEndDate", 1893456000000L);
        // The user document lives at prod/users/accounts/<uid>, keyed by the auth uid.
        DocumentReference doc = FirebaseFirestore.getInstance().collection("prod").document("users")
                .collection("accounts").document(uid);
        doc.set(existing);

        Activity login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The same start is also recorded as a plain start. Dropping it leaves home as the next
        // plain start that the test waits for.
        shadowOf(login).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(StandInSignInActivity.class, request.intent).setup().get();
        // The sign-in form's first child is taken as the email field and its second as the submit
        // control, so this depends on that child order.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(ADMIN);
        form.getChildAt(1).performClick();
        shadowOf(login).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // Home is started only after the result has been handled, so the test waits for a start to
        // appear.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ActivityHome.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> stored = doc.get().getResult().getData();
        assertEquals(ADMIN, stored.get("email"));
        assertEquals(uid, stored.get("uid"));
        // The name written before sign-in survives, so sign-in merges into the document instead of
        // replacing it.
        assertEquals("Site Admin", stored.get("name"));
        assertEquals("Site Admin", PrefsManager.getInstance().getUser().getName());
        // The prefs user takes its name and subscription end from the stored document, not only
        // from the sign-in account.
        assertEquals(1893456000000L, PrefsManager.getInstance().getUser().getSubscriptionEndDate());
        assertTrue(PrefsManager.getInstance().getBoolean("IS_ADMIN"));

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // With the admin flag stored, a home built afterwards shows the version label with the
        // -admin suffix.
        assertEquals("Version 1.0.0-admin", ((TextView) home.findViewById(R.id.tvVersion)).getText().toString());
    }
}
