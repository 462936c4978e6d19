// Stand-in for the IronSource SDK (ad mediation, not served): the calls are logged and no ad ever
// fills, so banners stay empty and no interstitial is ever ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Every call here only logs through Logcat or does nothing, except that destroyBanner removes the
 * layout's child views and isInterstitialReady is fixed at false, unlike the real SDK.
 */
public class IronSource {

    private static final String TAG = "IronSource";

    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user id " + userId);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        Log.i(TAG, "no " + banner.size + " banner to show for placement " + placementName);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }

    public static void loadInterstitial() {
        Log.i(TAG, "no interstitial to load");
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
        Log.i(TAG, "no interstitial to show for placement " + placementName);
    }
}
