package com.zentania.dt11.app.remote;

import android.content.Context;

import com.google.firebase.firestore.d0;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.models.ModelUser;
import com.zentania.dt11.app.utils.FirebaseUtils;

import app.common.PrefsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.c_2;

public class RemoteSync {

    public static void fetchHomeAds() {
        FirestoreUrls.getInstance()
                .queryActiveHomeAds()
                .e()
                .c(task -> {
                    // On the other branch, nothing in prefs changes and no event is posted, so the
                    // previously stored ads remain.
                    if (task.t() && task.p() != null) {
                        List<HomeAd> productOffers = task.p().i(HomeAd.class);
                        PrefsManager.getInstance().setHomeAds(productOffers);
                        // This is posted only after the ads are saved, so listeners that read
                        // prefs on this event get the new list.
                        c_2.c().k("HOME_AD_FETCHED");
                    } else {
                        App.getInstance().logException(task.o(), RemoteSync.class, true);
                    }
                });
    }


    /**
     * Loads the user document for uid and stores it as the current user. The result only arrives
     * later in the callback.
     */
    public static void fetchUserData(final Context context, final Class classs, final String uid) {
        FirestoreUrls.getInstance()
                .getUsersRef()
                .A(uid)
                .f()
                .c(task -> {
                    // This runs on every completion, before the success check, so failures are
                    // passed on even when nothing is stored.
                    FirebaseUtils.handleFirebaseException(task, context, classs, false);
                    if (task.t()
                            && task.p() != null
                            && task.p().f() != null) {
                        // The timestamp and the user are written only when t() holds and both p()
                        // and p().f() are non-null. Otherwise the stored user stays as it was.
                        PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());
                        PrefsManager.getInstance().setUser(task.p().l(ModelUser.class));
                    }
                });
    }


    public static void updateFcmToken(final Context context, final String fcmToken, final String uid, final Class clazz) {
        final Map<String, Object> data = new HashMap<>();
        data.put("fcmToken", fcmToken);
        // Merges the token into the existing user document
        FirestoreUrls.getInstance().getUsersRef()
                .A(uid)
                .q(data, d0.c())
                .c(task -> FirebaseUtils.handleFirebaseException(task, context, clazz, false));
    }


}
