package com.sdk.core.setup;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the ad SDKs that need an explicit start: the Audience Network.
 */
public class SdkSetup {

    public static void register(Activity activity) {
        // The Activity serves as the Context for initialization.
        AudienceNetworkAds.initialize(activity);
    }
}
