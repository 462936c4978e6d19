/*
 * Receives Firebase Cloud Messaging callbacks: a data message with a blocked key makes the app
 * reload the current user's document so the stored blocked state can change, and a new token is
 * pushed to that user's account. Other payloads and notifications are only logged.
 */
package com.zentania.dt11.defaultClasses.services.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentania.dt11.app.models.ModelUser;
import com.zentania.dt11.app.remote.RemoteSync;
import com.zentania.dt11.app.utils.AppUtils;

import app.common.PrefsManager;

import java.util.Map;

public class FCMCallbackService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCMCallbackService", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCMCallbackService", "Message data payload: " + remoteMessage.getData());
            // Only the presence of the blocked key matters; its value is never read here.
            if (remoteMessage.getData().containsKey("blocked")) {
                handleBlockedUser(remoteMessage);
            }
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("FCMCallbackService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    // Reloads the stored user when the message is meant for the current user
    private void handleBlockedUser(RemoteMessage remoteMessage) {
        if (!AppUtils.hasUserEmail()) {
            return;
        }
        ModelUser user = PrefsManager.getInstance().getUser();
        Map<String, String> data = remoteMessage.getData();
        // The message's uid must equal the stored user's uid; a message without a uid, or one for
        // another user, causes no fetch.
        boolean isMyUid = data.containsKey("uid") && data.get("uid").equals(user.getUid());
        if (isMyUid) {
            RemoteSync.fetchUserData(this, FCMCallbackService.class, user.getUid());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        System.out.println("FCMCallbackService.onNewToken = " + token);
        ModelUser user = PrefsManager.getInstance().getUser();
        // With no stored user or an empty uid, the token is not sent anywhere.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            RemoteSync.updateFcmToken(this, token, user.getUid(), FCMCallbackService.class);
        }
    }
}
