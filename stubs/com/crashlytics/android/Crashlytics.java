// Stand-in for Crashlytics (crash reporting, not served): everything is written to Logcat.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    /**
     * Real Crashlytics attaches the e-mail to later crash reports; this stub only logs it.
     */
    public static void setUserEmail(String email) {
        Log.i(TAG, "user e-mail: " + email);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }
}
