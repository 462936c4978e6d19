/*
 * Each loadAndShow call makes a new request. AdMob and Audience Network interstitials are created
 * per call and shown from their onAdLoaded callback, while IronSource uses the SDK's single
 * interstitial. Every show goes through canShow, which checks the destroyed flag and the
 * activity's canShowAd at the moment the ad is ready. Each show is followed by the listener's
 * onAdShown. destroy sets the flag and releases the stored Audience Network interstitial.
 */
package com.zentania.dt11.app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.zentania.dt11.app.models.ModelSettings;

import java.util.Map;

import app.common.AdCallbacks;
import app.common.PrefsManager;

/**
 * Loads the full-page ad of a placement and shows it once loaded, from the network and unit id in
 * the settings, as BannerAdLoader does. It is shown only on an activity that is an AdShowGate and
 * only while canShowAd() allows it.
 */
public class FullPageAdLoader {

    /**
     * Only the latest Audience Network interstitial is stored, for destroy. AdMob interstitials
     * are not kept in a field.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Once set it is never cleared, so a destroyed loader shows no ad from then on.
     */
    private boolean destroyed;

    public void loadAndShow(Activity activity, AdPlacement placement, AdCallbacks.AdShownListener listener) {
        // This early return is what lets canShow cast the activity to AdShowGate.
        if (!(activity instanceof AdShowGate))
            return;
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        if (settings == null || settings.getAds_provider() == null || settings.getAd_unit_ids() == null)
            return;
        Integer provider = settings.getAds_provider().get(placement.adPlace);
        if (provider == null)
            return;
        Map<String, String> unitIds = settings.getAd_unit_ids();
        // A provider other than 0, 1 or 2 matches no case, and no ad is loaded.
        switch (provider) {
            case 0:
                loadAdMob(activity, unitIds.get(placement.admob_id), listener);
                break;
            case 1:
                loadFacebook(activity, unitIds.get(placement.facebook_id_name), listener);
                break;
            case 2:
                showIronSource(activity, unitIds.get(placement.ironsource_id), listener);
                break;
        }
    }

    private void loadAdMob(Activity activity, String unitId, AdCallbacks.AdShownListener listener) {
        if (TextUtils.isEmpty(unitId)) return;
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // canShowAd is asked when the load finishes, not when it starts, so a screen that
                // stops allowing ads in between shows none.
                if (canShow(activity)) {
                    interstitialAd.show();
                    notifyShown(listener);
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebook(Activity activity, String unitId, AdCallbacks.AdShownListener listener) {
        if (TextUtils.isEmpty(unitId)) return;
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, unitId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (canShow(activity)) {
                    interstitialAd.show();
                    notifyShown(listener);
                }
            }

            // Errors and display events are ignored. Without onAdLoaded nothing is shown and the
            // listener is never called.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // destroy releases only the interstitial stored here, the one from the latest call.
        facebookInterstitial = interstitialAd;
        interstitialAd.loadAd();
    }

    /**
     * IronSource keeps one interstitial: it is loaded when none is ready and shown once it is.
     */
    private void showIronSource(Activity activity, String placementName, AdCallbacks.AdShownListener listener) {
        if (TextUtils.isEmpty(placementName)) return;
        // Readiness is checked again right after loadInterstitial. An interstitial that becomes
        // ready only later is not shown by this call, but by a later call that finds it ready.
        if (!IronSource.isInterstitialReady())
            IronSource.loadInterstitial();
        if (IronSource.isInterstitialReady() && canShow(activity)) {
            IronSource.showInterstitial(placementName);
            notifyShown(listener);
        }
    }

    private boolean canShow(Activity activity) {
        return !destroyed && ((AdShowGate) activity).canShowAd();
    }

    private void notifyShown(AdCallbacks.AdShownListener listener) {
        // The listener may be null.
        if (listener != null) listener.onAdShown();
    }

    /**
     * After this, an ad that finishes loading is not shown.
     */
    public void destroy() {
        destroyed = true;
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }
    }
}
