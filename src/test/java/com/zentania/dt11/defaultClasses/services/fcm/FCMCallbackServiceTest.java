/*
 * Feeds intents straight into the app's messaging service to check two paths. A data message
 * marked blocked for the stored user's uid makes the app re-read that user, so the stored copy
 * turns blocked; the same message for another uid changes nothing. A new token is merged into the
 * user's Firestore document without dropping its other fields. The server document is written
 * blocked and the stored user without the flag, so isBlocked turning true shows that the re-read
 * happened.
 */
package com.zentania.dt11.defaultClasses.services.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.zentania.dt11.app.models.ModelUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;

public class FCMCallbackServiceTest extends AppTestCase {

    @Test
    public void blockedMessageForTheStoredUserRefetchesItAndANewTokenIsMergedIntoItsDocument() throws Exception {
        Map<String, Object> server = new HashMap<>();
        server.put("uid", "u1");
        server.put("email", "player@team11.example");
        server.put("blocked", true);
        // The account document lives at prod/users/accounts/u1, keyed by the stored user's uid.
        DocumentReference doc = FirebaseFirestore.getInstance().collection("prod").document("users")
                .collection("accounts").document("u1");
        doc.set(server);
        PrefsManager.getInstance().setUser(new Gson().fromJson("{\"uid\":\"u1\",\"email\":\"player@team11.example\"}", ModelUser.class));

        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        // Exactly one service in the app package handles MESSAGING_EVENT; its class is then loaded
        // by name from the manifest entry.
        assertEquals(1, services.size());
        @SuppressWarnings("unchecked")
        FirebaseMessagingService service = Robolectric.buildService(
                (Class<? extends FirebaseMessagingService>) Class.forName(services.get(0).serviceInfo.name)).create().get();

        service.handleIntent(message("someone-else"));
        idle();
        assertFalse(PrefsManager.getInstance().getUser().isBlocked());
        service.handleIntent(message("u1"));
        // The re-read finishes asynchronously, so the looper is run until the flag flips.
        idleUntil(() -> PrefsManager.getInstance().getUser().isBlocked());

        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));
        idle();
        Map<String, Object> stored = doc.get().getResult().getData();
        assertEquals("token-2", stored.get("fcmToken"));
        assertEquals("player@team11.example", stored.get("email"));
        // The merge kept email and blocked beside the new fcmToken.
        assertTrue((Boolean) stored.get("blocked"));
    }

    /**
     * Builds the RECEIVE intent FCM delivers for a data message: each data field is an extra, and
     * from names the update topic.
     */
    private static Intent message(String uid) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-" + uid).putExtra("from", "/topics/update")
                .putExtra("blocked", "true").putExtra("uid", uid);
    }
}
