/*
 * Moves data between Firestore and local preferences: home ads and the user document are fetched
 * asynchronously and written to PrefsManager on success, while the FCM token goes the other way
 * through a merge write. Each call returns at once, and results arrive in completion listeners.
 */
package com.zentania.dt11.app.remote;

import android.content.Context;

import com.google.firebase.firestore.SetOptions;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.models.ModelUser;
import com.zentania.dt11.app.utils.FirebaseUtils;

import app.common.PrefsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RemoteSync {

    /**
     * Fetches active ads in priority order; the list is saved before HOME_AD_FETCHED is posted, so
     * subscribers that read PrefsManager on that event see the new ads. On failure the stored ads
     * stay unchanged and the exception is logged.
     */
    public static void fetchHomeAds() {
        FirestoreUrls.getInstance()
                .queryActiveHomeAds()
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        List<HomeAd> homeAds = task.getResult().toObjects(HomeAd.class);
                        PrefsManager.getInstance().setHomeAds(homeAds);
                        EventBus.getDefault().post("HOME_AD_FETCHED");
                    } else {
                        App.getInstance().logException(task.getException(), RemoteSync.class, true);
                    }
                });
    }


    public static void fetchUserData(final Context context, final Class callingClass, final String uid) {
        FirestoreUrls.getInstance()
                .getUsersRef()
                .document(uid)
                .get()
                .addOnCompleteListener(task -> {
                    // handleFirebaseException sees every completion, failed or not, before the
                    // success check below.
                    FirebaseUtils.handleFirebaseException(task, context, callingClass, false);
                    if (task.isSuccessful()
                            && task.getResult() != null
                            && task.getResult().getData() != null) {
                        // The timestamp and the user are written only when the task succeeded and
                        // both the snapshot and its data are non-null. Otherwise the stored user
                        // stays as it was.
                        PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());
                        PrefsManager.getInstance().setUser(task.getResult().toObject(ModelUser.class));
                    }
                });
    }


    /**
     * Only the fcmToken field is written; with merge the other user fields are kept, and the
     * document is created if it does not yet exist. Any failure goes to handleFirebaseException.
     */
    public static void updateFcmToken(final Context context, final String fcmToken, final String uid, final Class clazz) {
        final Map<String, Object> data = new HashMap<>();
        data.put("fcmToken", fcmToken);
        // Merges the token into the existing user document
        FirestoreUrls.getInstance().getUsersRef()
                .document(uid)
                .set(data, SetOptions.merge())
                .addOnCompleteListener(task -> FirebaseUtils.handleFirebaseException(task, context, clazz, false));
    }


}
