package com.zentania.dt11.app.ads;

/**
 * Ad slots of the app. adPlace is the slot's key in settings.ads_provider; the other three fields
 * are its keys in settings.ad_unit_ids, one per ad network.
 */
public enum AdPlacement {
    HOME("home"),
    NEWS("news"),
    NEWS_DETAIL("news_detail"),
    NEWS_DETAIL_FULL_PAGE("news_detail_full_page"),
    DETAIL_BOTTOM("detail_bottom"),
    DETAIL_MIDDLE("detail_middle"),
    DETAIL_FULL_PAGE("detail_full_page"),
    SETTING("setting");

    public final String adPlace;
    public final String facebook_id_name;
    public final String admob_id;
    public final String ironsource_id;

    AdPlacement(String adPlace) {
        this.adPlace = adPlace;
        // NEWS_DETAIL gives news_detail_facebook, news_detail_admob and news_detail_ironsource.
        // Renaming a key changes all four lookups.
        this.facebook_id_name = adPlace + "_facebook";
        this.admob_id = adPlace + "_admob";
        this.ironsource_id = adPlace + "_ironsource";
    }
}
