/*
 * Sends Firebase Analytics events for link, ad, share and login actions. Each method builds a
 * fresh Bundle of string parameters and logs it through the FirebaseAnalytics instance for the
 * given context, so callers need no setup and no state is kept between calls.
 */
package app.common

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.zentania.dt11.app.ads.AdPlacement

object AnalyticsLogger {
@JvmStatic
fun logDetailLinkClick(context: Context, url: String) {
    val bundle = Bundle()
    bundle.putString("url", url)
    FirebaseAnalytics.getInstance(context).logEvent("click_detail_link", bundle)
}

@JvmStatic
fun logDrawerAdClick(context: Context, url: String) {
    val bundle = Bundle()
    bundle.putString("url", url)
    FirebaseAnalytics.getInstance(context).logEvent("click_drawer_ad", bundle)
}

@JvmStatic
fun logHeaderAdClick(context: Context, url: String) {
    val bundle = Bundle()
    bundle.putString("url", url)
    FirebaseAnalytics.getInstance(context).logEvent("click_header_ad", bundle)
}

@JvmStatic
fun logAdClick(context: Context, provider: String, uid : String, adPlace: AdPlacement) {
    val bundle = Bundle()
    bundle.putString("ad_place", adPlace.adPlace)
    bundle.putString("uid", uid)
    FirebaseAnalytics.getInstance(context).logEvent(provider, bundle)
}

@JvmStatic
fun logShareEvent(context: Context, method: String, contentType: String){
    val bundle = Bundle()
    bundle.putString("method", method)
    bundle.putString("content_type", contentType)
    FirebaseAnalytics.getInstance(context).logEvent("share", bundle)

}

@JvmStatic
fun logLoginMethod(context: Context, method: String){
    val bundle = Bundle()
    bundle.putString("method", method)
    bundle.putString("app_type", "teams11Prod")
    FirebaseAnalytics.getInstance(context).logEvent("login", bundle)
}
}
