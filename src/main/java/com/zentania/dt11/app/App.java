/*
 * Sets up the application process and offers a few app-wide helpers. onCreate returns early in the
 * LeakCanary analyzer process and the ads SDK process. In the main process it installs leak
 * detection and Crashlytics, keeps the resources and this instance in static fields, and
 * initializes preferences and mobile ads. It also enables vector compat, turns off Firestore disk
 * persistence, registers lifecycle callbacks and enables config flags. Other classes reach the
 * helpers through getInstance(): a shared game-list cache, a current-fragment holder, error
 * logging to Crashlytics or logcat, and toasts posted to the main thread.
 */
package com.zentania.dt11.app;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.squareup.leakcanary.LeakCanary;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.AppLifecycleCallbacks;

import app.shared.config.ConfigFlags;
import app.common.PrefsManager;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import net.mobtown.team11.R;

public class App extends MultiDexApplication {

    /**
     * Created on the first showToast call and reused afterwards. It is bound to the main looper,
     * so toasts can be requested from any thread.
     */
    Handler mainHandler;
    private Fragment currentFragment;

    /**
     * Maps a string key to a list of games. Every caller gets this same map, so an entry stored by
     * one screen is visible to all others.
     */
    private HashMap<String, ArrayList<ModelGame>> gameCache = new HashMap<>();

    /**
     * Set in onCreate. It stays null before that, and in the analyzer and ads processes, because
     * onCreate returns before reaching the assignment.
     */
    static Resources resources;

    public static Resources getAppResources() {
        return resources;
    }

    public HashMap<String, ArrayList<ModelGame>> getGameCache() {
        if (gameCache == null) {
            gameCache = new HashMap<>();
        }
        return gameCache;
    }

    private static App instance;

    /**
     * Returns null until onCreate assigns the instance, in the early-return processes, and after
     * onTerminate clears it.
     */
    public static synchronized App getInstance() {
        return instance;
    }

    public Fragment getCurrentFragment() {

        return currentFragment;
    }


    /**
     * Always logs to logcat only and never sends anything to Crashlytics.
     */
    public void logError(Exception e, Class c) {
        logException(e, c, false);
    }

    /**
     * When isCrashlytic is true, the signed-in user's email (if present) and uid are attached
     * before the message and exception are sent, so the report is tied to that user. Otherwise the
     * exception goes to logcat at debug level, tagged with the class's simple name. Any exception
     * thrown while logging is caught and printed, so a logging failure never reaches the caller.
     */
    public void logException(Exception e, Class c, boolean isCrashlytic) {
        try {
            if (isCrashlytic) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    if (firebaseUser.getEmail() != null)
                        Crashlytics.setUserEmail(firebaseUser.getEmail());
                    Crashlytics.setUserIdentifier(firebaseUser.getUid());
                }
                Crashlytics.log(Log.ERROR, c.getName(), e.getMessage());
                Crashlytics.logException(e);
            } else {
                Log.d(c.getSimpleName(), e.getMessage(), e);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }


    /**
     * Can be called from a background thread, because the toast is built and shown inside a
     * runnable posted to the main looper, using the application context.
     */
    public void showToast(String msg) {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary runs its heap analysis in a separate process, and returning here keeps the
        // rest of the app setup out of that process.
        if (LeakCanary.isInAnalyzerProcess(this))
            return;
        // Same early return for the separate process used by the ads SDK.
        if (AudienceNetworkAds.isInAdsProcess(this))
            return;

        LeakCanary.install(this);
        Fabric.with(this, new Crashlytics());

        resources = getResources();


        // Assigned before the remaining setup, so every later step in this method can already
        // reach the instance through getInstance().
        instance = this;
        PrefsManager.getInstance();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Firestore settings have to be applied before any other Firestore call, which is why this
        // runs during startup. Disk persistence is off, so no local cache of documents is kept.
        final FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build();
        FirebaseFirestore.getInstance().setFirestoreSettings(settings);


        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        ConfigFlags.setEnabled(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // getInstance() returns null after this point.
        instance = null;
    }
}
