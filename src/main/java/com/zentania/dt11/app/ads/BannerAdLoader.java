/*
 * loadPlacement reads the settings from PrefsManager and picks the network set for the placement.
 * The matching show method then builds that network's banner with the size set beforehand, adds it
 * to the container and starts the load. Every show method goes through clearFor first, which
 * destroys all banners held and empties the container. destroy releases whatever is held, while
 * destroyIronSourceBanner releases only the IronSource banner.
 */
package com.zentania.dt11.app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.zentania.dt11.app.models.ModelSettings;

import java.util.Map;

import app.common.PrefsManager;

/**
 * Shows the banner of one ad placement in a container. The network comes from
 * settings.ads_provider (0 AdMob, 1 Audience Network, 2 IronSource) and the unit id from
 * settings.ad_unit_ids; without settings or a unit id nothing is shown. Each network's banner
 * size is set before loadPlacement.
 */
public class BannerAdLoader {

    /**
     * Each constructor sets one of activity and fragment and leaves the other null.
     */
    private final Activity activity;
    private final Fragment fragment;
    private final ViewGroup container;

    private AdSize adMobSize;
    private com.facebook.ads.AdSize facebookSize;
    private ISBannerSize ironSourceSize;

    /**
     * These hold the banner on show. clearFor destroys all three before a new one is made, so at
     * most one is non-null.
     */
    private AdView adMobView;
    private com.facebook.ads.AdView facebookView;
    private IronSourceBannerLayout ironSourceBanner;

    public BannerAdLoader(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.fragment = null;
        this.container = container;
    }

    /**
     * The fragment's activity is looked up when the placement loads.
     */
    public BannerAdLoader(Fragment fragment, ViewGroup container) {
        this.activity = null;
        this.fragment = fragment;
        this.container = container;
    }

    public AdSize getAdMobSize() {
        return adMobSize;
    }

    public void setAdMobSize(AdSize adMobSize) {
        this.adMobSize = adMobSize;
    }

    public com.facebook.ads.AdSize getFacebookSize() {
        return facebookSize;
    }

    public void setFacebookSize(com.facebook.ads.AdSize facebookSize) {
        this.facebookSize = facebookSize;
    }

    public ISBannerSize getIronSourceSize() {
        return ironSourceSize;
    }

    public void setIronSourceSize(ISBannerSize ironSourceSize) {
        this.ironSourceSize = ironSourceSize;
    }

    public void loadPlacement(AdPlacement placement) {
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        if (settings == null || settings.getAds_provider() == null || settings.getAd_unit_ids() == null)
            return;
        // The provider is looked up by adPlace, so HOME reads "home". A provider other than 0, 1
        // or 2 matches no case and shows nothing.
        Integer provider = settings.getAds_provider().get(placement.adPlace);
        // The fragment's activity is taken at load time, so a fragment with no activity yet shows
        // nothing.
        Activity host = activity != null ? activity : fragment.getActivity();
        if (provider == null || host == null)
            return;
        Map<String, String> unitIds = settings.getAd_unit_ids();
        switch (provider) {
            case 0:
                // For example, provider 0 on HOME reads the unit id stored under home_admob.
                showAdMob(host, unitIds.get(placement.admob_id));
                break;
            case 1:
                showFacebook(host, unitIds.get(placement.facebook_id_name));
                break;
            case 2:
                showIronSource(host, unitIds.get(placement.ironsource_id));
                break;
        }
    }

    private void showAdMob(Activity host, String unitId) {
        if (!clearFor(unitId)) return;
        adMobView = new AdView(host);
        adMobView.setAdSize(adMobSize);
        adMobView.setAdUnitId(unitId);
        // The view goes into the container before loadAd, so it is in place while the request
        // runs.
        container.addView(adMobView);
        adMobView.loadAd(new AdRequest.Builder().build());
    }

    private void showFacebook(Activity host, String unitId) {
        if (!clearFor(unitId)) return;
        facebookView = new com.facebook.ads.AdView(host, unitId, facebookSize);
        container.addView(facebookView);
        facebookView.loadAd();
    }

    private void showIronSource(Activity host, String placementName) {
        if (!clearFor(placementName)) return;
        ironSourceBanner = IronSource.createBanner(host, ironSourceSize);
        container.addView(ironSourceBanner);
        // The value from ad_unit_ids is passed to IronSource as a placement name.
        IronSource.loadBanner(ironSourceBanner, placementName);
    }

    /**
     * A banner is shown only for a unit id; the one shown before is then removed, so repeated
     * loads do not stack banners in the container.
     */
    private boolean clearFor(String unitId) {
        // An empty or missing id returns before destroy, so a banner already shown stays in place.
        if (TextUtils.isEmpty(unitId)) return false;
        destroy();
        container.removeAllViews();
        return true;
    }

    public void destroyIronSourceBanner() {
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner);
            ironSourceBanner = null;
        }
    }

    public void destroy() {
        if (adMobView != null) {
            adMobView.destroy();
            adMobView = null;
        }
        if (facebookView != null) {
            facebookView.destroy();
            facebookView = null;
        }
        destroyIronSourceBanner();
    }
}
