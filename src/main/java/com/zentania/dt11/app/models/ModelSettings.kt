/*
 * Holds app-wide settings that Gson fills in, with each field bound to the JSON key named in its
 * @SerializedName annotation. Fields stay null or zero until a payload sets them or setDefault()
 * runs, which gives every field a fallback value. The ad maps are keyed by values taken from
 * AdPlacement. The bottom bar map is keyed by localized sport names, so anyone reading these maps
 * must build keys the same way.
 */
package com.zentania.dt11.app.models

import com.google.gson.annotations.SerializedName
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdPlacement
import app.ui.base.ToolbarActivity
import app.model.BaseObservableModel
import net.mobtown.team11.R

class ModelSettings : BaseObservableModel() {
    @SerializedName("footerHtml")
    var footerHtml: String? = null

    @SerializedName("headerHtml")
    var headerHtml: String? = null

    @SerializedName("ad_image")
    var ad_image: ArrayList<String>? = null

    @SerializedName("ad_url")
    var ad_url: ArrayList<String>? = null

    @SerializedName("ad_name")
    var ad_name: ArrayList<String>? = null

    @SerializedName("detail_full_page_ad_show_count")
    var detail_full_page_ad_show_count: Int = 0

    @SerializedName("terms")
    var terms: String? = null

    @SerializedName("home_ads_version")
    var home_ads_version: Int = 0

    @SerializedName("subscription_plans")
    var subscription_plans: String? = null

    @SerializedName("app_version_code")
    var app_version_code: Int = 0

    @SerializedName("release_notes")
    var release_notes: String? = null

    @SerializedName("privacy_link")
    var privacy_link: String? = null

    @SerializedName("support_email")
    var support_email: String? = null

    @SerializedName("ads_provider")
    var ads_provider: HashMap<String, Int>? = null

    @SerializedName("ad_unit_ids")
    var ad_unit_ids: HashMap<String, String>? = null

    @SerializedName("bottom_bar_menu")
    var bottom_bar_menu: HashMap<String, Boolean>? = null

    @SerializedName("ironsource_app_key")
    var ironsource_app_key: String? = null

    @SerializedName("max_prediction_interstitial_delay_milli")
    var max_prediction_interstitial_delay_milli: Int = 0

    @SerializedName("min_prediction_interstitial_delay_milli")
    var min_prediction_interstitial_delay_milli: Int = 0

    @SerializedName("rate_message")
    var rate_message: String? = null

    @SerializedName("is_critical_update")
    var critical_update: Boolean? = false

    @SerializedName("rate_title")
    var rate_title: String? = null

    @SerializedName("admins")
    var admins: List<String>? = null

    /**
     * Resets the model to local defaults, with empty strings, lists and maps rather than null, so
     * callers can read fields without null checks after this runs.
     */
    fun setDefault() {
        app_version_code = 0
        privacy_link = ToolbarActivity.getPrivacyLink()
        support_email = ToolbarActivity.getSupportEmail()
        // The interstitial delay window defaults to 300 to 1000 ms, which keeps min below max.
        min_prediction_interstitial_delay_milli = 300
        max_prediction_interstitial_delay_milli = 1000
        detail_full_page_ad_show_count = 10
        critical_update = false
        rate_message = ""
        rate_title = ""
        admins = emptyList()

        // Adds one entry per AdPlacement, keyed by its adPlace and set to 0; placements that share
        // an adPlace collapse into one key.
        ads_provider = HashMap<String, Int>().apply {
            for (value in AdPlacement.values()) {
                this[value.adPlace] = 0
            }
        }

        // Keys are resource strings resolved at call time, so they follow the current locale, and
        // every tab starts switched off.
        bottom_bar_menu = HashMap<String, Boolean>().apply {
            put(App.getAppResources().getString(R.string.cricket), false)
            put(App.getAppResources().getString(R.string.kabaddi), false)
            put(App.getAppResources().getString(R.string.football), false)
            put(App.getAppResources().getString(R.string.updates), false)
            put(App.getAppResources().getString(R.string.basketball), false)
            put(App.getAppResources().getString(R.string.hockey), false)
            put(App.getAppResources().getString(R.string.others), false)
        }

        // Puts three id keys per placement, each set to an empty string, so n placements give up
        // to 3n entries, or fewer if names repeat.
        ad_unit_ids = HashMap<String, String>().apply {
            for (value in AdPlacement.values()) {
                put(value.facebook_id_name, "")
                put(value.admob_id, "")
                put(value.ironsource_id, "")
            }
        }
        subscription_plans = ""
        terms = ""
        headerHtml = ""
        footerHtml = ""
        release_notes = ""
        ironsource_app_key = ""
        ad_image = arrayListOf()
        ad_url = arrayListOf()
        ad_name = arrayListOf()

        home_ads_version = 0
    }
}
