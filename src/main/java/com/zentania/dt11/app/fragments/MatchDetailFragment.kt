/*
 * Shows one game's details page as HTML in a WebView and, once the page has loaded, a
 * medium-rectangle banner ad. onCreateView inflates the binding and calls onSetupView. That copies
 * the game from the host MatchDetailActivity, installs a WebView client, picks the HTML field for
 * BASE_APP, wraps it in the saved header and footer, and loads it. When a page finishes, the
 * client swaps the progress bar for the page and posts a delayed task. That task reuses or builds
 * the BannerAdLoader and asks the activity to show its ad. onDestroyView clears the WebView,
 * destroys the loader and drops the pending task; binding, adManager, handler and pageDoneTask are
 * shared by all of these.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.databinding.PreviewBinding
import app.common.AppUtils
import app.common.AppWebViewClient
import app.common.PrefsManager
import app.fragment.BaseFragment2
import com.ironsource.mediationsdk.ISBannerSize
import com.facebook.ads.AdSize
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.utils.AppUtils.clearWebView
import net.mobtown.team11.R

// App variant of this build; decides which details HTML of the game is shown.
private const val BASE_APP = "teams11"

class MatchDetailFragment : BaseFragment2() {
    var binding: PreviewBinding? = null
        private set
    private var adManager: BannerAdLoader? = null
    var handler: Handler? = null
    var pageDoneTask: Runnable? = null
    private val delayMillis = 300L

    /**
     * Every failure is logged. Only a message containing "webview" in any case opens a dialog, and
     * its button finishes the activity; other errors leave the fragment without a view.
     */
    private fun showWebViewError(e: Exception) {
        App.getInstance().logException(e, MatchDetailFragment::class.java, true)
        if (e.message?.contains("webview", ignoreCase = true) == true) {
            AppUtils.getInstance()
                .showAlertWithListener(
                    activity,
                    getString(R.string.webview_issue),
                    getString(R.string.msg_webview_not_installed)
                ) { dialogInterface, i -> activity?.finish() }
        }
    }

    private fun setupAds() {
        // The loader is kept across calls while the view lives, so a repeat page finish
        // reconfigures and reloads the same placement instead of adding a second banner.
        if (adManager == null) {
            // Needs binding to be set, since the banner goes into layoutRoot.
            adManager = BannerAdLoader(this, binding!!.layoutRoot)
        }

        // The sizes for each network are set again on every call, so a reused loader loads with
        // the same sizes.
        adManager!!.facebookSize = AdSize.RECTANGLE_HEIGHT_250
        adManager!!.ironSourceSize = ISBannerSize.RECTANGLE
        adManager!!.adMobSize = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE

        adManager!!.loadPlacement(AdPlacement.DETAIL_MIDDLE)
    }

    public override fun onSetupView() {
        super.onSetupView()

        // On these early returns no client is installed and nothing is loaded into the WebView.
        if (activity == null) {
            return
        }

        // The host must be a MatchDetailActivity; a failed cast is caught in onCreateView and
        // passed to showWebViewError.
        if ((activity as MatchDetailActivity).binding.getGame() == null) {
            return
        }
        if (binding != null) {
            binding!!.setGame((activity as MatchDetailActivity).binding.getGame())
        }

        binding?.progressBar?.visibility = View.VISIBLE
        binding?.webView!!.setWebViewClient(object : AppWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (binding != null) {
                    binding!!.webView?.visibility = View.VISIBLE
                }
                if (binding != null) {
                    binding!!.progressBar?.visibility = View.GONE
                }
                // The handler and task are made once and reused, but each page finish posts the
                // task again, so every finish calls setupAds and postShowAd.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                if (pageDoneTask == null) {
                    pageDoneTask = object : Runnable {
                        public override fun run() {
                            // The fragment may lose its activity during the 300 ms delay, so the
                            // ad step is skipped then.
                            if (activity == null) {
                                return
                            }
                            setupAds()
                            (activity as MatchDetailActivity).postShowAd()
                        }
                    }
                }
                // Load the ad a moment after the page has been shown
                handler!!.postDelayed(pageDoneTask!!, delayMillis)
            }
        })

        // With BASE_APP set to "teams11", this picks detailsTeam11; a value matching no branch
        // falls back to details.
        var html =
            if (BASE_APP == "grand") binding!!.game!!.detailsGl
            else if (BASE_APP == "md11") binding!!.game!!.detailsMd11
            else if (BASE_APP == "win11") binding!!.game!!.detailsWin11
            else if (BASE_APP == "baazibro") binding!!.game!!.detailsBaaziBro
            else if (BASE_APP == "dreamexperts") binding!!.game!!.detailsDreamExperts
            else if (BASE_APP == "freeteams") binding!!.game!!.detailsFreeTeams
            else if (BASE_APP == "predictionteams") binding!!.game!!.detailsPredictionTeams
            else if (BASE_APP == "md112") binding!!.game!!.detailsMd112
            else if (BASE_APP == "circleboss") binding!!.game!!.detailsCircleBoss
            else if (BASE_APP == "halachamps") binding!!.game!!.detailsHalaChamps
            else if (BASE_APP == "supergoal") binding!!.game!!.detailsSuperGoal
            else if (BASE_APP == "teams11") binding!!.game!!.detailsTeam11
            else binding!!.game!!.details

        // The header goes before and the footer after the body, each only when isEmptyString
        // reports it non-empty; e.g. header H, body B, no footer gives H+B.
        val settings = PrefsManager.getInstance().settings
        if (settings != null) {
            if (!isEmptyString(settings.headerHtml)) {
                html = settings.headerHtml + html
            }
            if (!isEmptyString(settings.footerHtml)) {
                html += settings.footerHtml
            }
        }

        // With a null base URL, relative links in the HTML have no site to resolve against.
        binding!!.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Inflation and setup share one try, so an exception in either returns a null view
            // instead of crashing.
            binding = PreviewBinding.inflate(inflater, container, false)

            this.onSetupView()
        } catch (e: Exception) {
            showWebViewError(e)
            return null
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (binding != null) {
            val activity = activity
            if (activity != null) {
                clearWebView(activity, binding!!.webView, MatchDetailFragment::class.java)
            }
        }

        if (adManager != null)
            adManager!!.destroyIronSourceBanner()
        if (adManager != null)
            adManager!!.destroy()
        // The next view gets a loader of its own layout.
        adManager = null

        // Stops a pending ad task from running after the view is gone; the handler is only set in
        // the same callback that sets pageDoneTask.
        if (handler != null) handler!!.removeCallbacks(pageDoneTask!!)
    }
}
