/*
 * Shows one news item passed in through the intent, renders its HTML body in a WebView, and lets
 * the user share, edit or delete it. onCreate binds the item and starts a full-page ad. Each
 * onResume swaps in a fresh banner loader, and each onPause tears its IronSource banner down.
 * onDestroy releases the WebView and both loaders. The share methods all build the same text from
 * the bound item, and deletePost removes the item's Firestore document.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AdSize
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.AdShowGate
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.ads.FullPageAdLoader
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import com.zentania.dt11.app.utils.AppUtils
import app.databinding.ActivityNewsDetailBinding
import app.ui.base.ToolbarActivity
import app.common.AdCallbacks
import app.common.AnalyticsLogger
import app.common.AppWebViewClient
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import net.mobtown.team11.R

class NewsDetailActivity : ToolbarActivity(), AdShowGate {

    /**
     * Assigned in onCreate, and every later method reads the news item through it, so none of them
     * may run before onCreate.
     */
    lateinit var binding: ActivityNewsDetailBinding
    val logTag: String = javaClass.simpleName
    /**
     * Ads may show only while this screen is between onResume and onPause; screenResumed is set
     * true in onResume and false in onPause.
     */
    override fun canShowAd(): Boolean = screenResumed

    private var bannerAds: BannerAdLoader? = null
    private var interstitialAds: FullPageAdLoader? = null

    /**
     * Turns an HTML string into styled text, using the flags overload on API 24 and later and the
     * deprecated one-argument form below that; buildShareText calls toString on the result to keep
     * only the plain text.
     */
    private fun fromHtml(html: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)

        // The caller must put a ModelNews under this key; if it is missing, the non-null cast
        // throws and the screen fails to open.
        val news = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        binding.news = news
        binding.setActivity(this)

        val htmlBody = binding.getNews()!!.body
        binding.webView.webViewClient = AppWebViewClient()
        // The body is loaded as inline HTML with a null base URL, so relative links inside it have
        // nothing to resolve against.
        binding.webView.loadDataWithBaseURL(null, htmlBody, "text/html", "UTF-8", null)

        // Loads the full-page ad of the news_detail_full_page placement
        interstitialAds = FullPageAdLoader().also {
            it.loadAndShow(this, AdPlacement.NEWS_DETAIL_FULL_PAGE, null)
        }
    }

    /**
     * Puts the title, the body with its markup removed, a blank line, the you_can_see text with
     * the app name, and the store link each on its own line; a title "Final" makes the text start
     * with "Final" and a newline.
     */
    private fun buildShareText(): String {
        var shareText = ""
        shareText += binding.news!!.title + "\n"
        shareText += fromHtml(binding.news!!.body).toString() + "\n"
        shareText += "\n"
        shareText += getString(R.string.you_can_see) + " " + getString(R.string.app_name)
        shareText += "\n"
        shareText += "https://play.google.com/store/apps/details?id=com.example.app"
        return shareText
    }

    /**
     * Both loaders are nullable, and the null-aware calls skip whichever was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.clearWebView(this, binding.webView, NewsDetailActivity::class.java)
        interstitialAds?.destroy()
        bannerAds?.destroy()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
        screenResumed = false
        // The banner is torn down on every pause because onResume builds a new BannerAdLoader each
        // time, after destroying the previous one.
        bannerAds?.destroyIronSourceBanner()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        screenResumed = true

        // Builds a new banner and loads the page placement into it
        bannerAds?.destroy()
        // Destroying the old loader first keeps only one banner loader live; the three sizes set
        // the banner for each ad network before the placement loads.
        bannerAds = BannerAdLoader(this, binding.contentLayout).apply {
            facebookSize = AdSize.BANNER_HEIGHT_90
            ironSourceSize = ISBannerSize.LARGE
            adMobSize = com.google.android.gms.ads.AdSize.LARGE_BANNER
            loadPlacement(AdPlacement.NEWS_DETAIL)
        }
    }

    /**
     * All three share methods send update_from plus the app name as subject and buildShareText as
     * body; this one and shareOnFacebook target an app by package name, while shareToOthers uses a
     * general share.
     */
    fun shareOnWhatsapp() {
        AnalyticsLogger.logShareEvent(this, "whatsapp", "news")
        AdCallbacks.getInstance().shareViaApp(
            this,
            "com.whatsapp",
            getString(R.string.update_from) + getString(R.string.app_name),
            buildShareText()
        )
    }

    fun shareOnFacebook() {
        AdCallbacks.getInstance().shareViaApp(
            this,
            "com.facebook.katana",
            getString(R.string.update_from) + getString(R.string.app_name),
            buildShareText()
        )
        AnalyticsLogger.logShareEvent(this, "facebook", "news")
    }

    fun shareToOthers() {
        AdCallbacks.getInstance().shareText(
            this,
            getString(R.string.update_from) + getString(R.string.app_name),
            buildShareText()
        )
        AnalyticsLogger.logShareEvent(this, "share_other", "news")
    }

    /**
     * Hands the current item to PostNewsActivity under the same key this screen reads, then
     * finishes, so this screen is not left behind the editor.
     */
    fun editPost() {
        val intent = Intent(this, PostNewsActivity::class.java)
        intent.putExtra("PUT_EXTRA_BUNDLE", binding.news)
        startActivity(intent)
        finish()
    }

    fun deletePost() {
        // Deletes the news document by its id; this screen closes only on success and stays open
        // with an error toast on failure.
        FirestoreUrls.getInstance()
            .updatesRef
            .document(binding.news!!.id)
            .delete()
            .addOnSuccessListener(object : OnSuccessListener<Void> {
                override fun onSuccess(aVoid: Void?) {
                    showToast(getString(R.string.deleted_successfully))
                    Log.d(logTag, "DocumentSnapshot successfully deleted!")
                    finish()
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Log.w(logTag, "Error deleting document", e)
                    showToast(getString(R.string.unexpected_error))
                }
            })
    }

    /**
     * Kept in the companion object, so the flag is one value shared by every instance of this
     * activity.
     */
    companion object {
        private var screenResumed = false
    }
}
