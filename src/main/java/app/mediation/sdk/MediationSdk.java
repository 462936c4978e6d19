package app.mediation.sdk;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/**
 * Forwards the activity lifecycle to the IronSource mediation SDK.
 */
public class MediationSdk {

    public static void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    public static void onResume(Activity activity) {
        IronSource.onResume(activity);
    }
}
