/*
 * Shows one match passed in through the intent extra, in a tab pager of preview, screenshot and
 * contest-code pages, with clap, share, post-match and delete actions in the header. Claps are
 * counted locally in binding.selectedTab and pushed to Firestore as one increment on each pause,
 * which also updates the app-wide game cache. A banner ad is rebuilt on every resume. A full-page
 * ad can be scheduled after a random delay, capped per match through PrefsManager counters.
 * Deletion runs as a chain: query contest codes, query screenshots, commit one batch plus storage
 * file deletes, then delete the match document and close.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.storage.FirebaseStorage
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.AdShowGate
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.ads.FullPageAdLoader
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.fragments.ContestCodeFragment
import com.zentania.dt11.app.fragments.MatchDetailFragment
import com.zentania.dt11.app.fragments.ScreenshotsFragment
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.utils.AppUtils.hasUserEmail
import com.varunest.sparkbutton.SparkEventListener
import com.ironsource.mediationsdk.IronSource
import app.callback.ItemClickListener
import app.common.AdCallbacks
import app.common.AnalyticsLogger
import app.common.AppUtils
import app.common.PrefsManager
import app.databinding.MatchDetailBinding
import app.dialog.BindingDialog
import app.ui.adapter.PageAdapter
import com.ironsource.mediationsdk.ISBannerSize
import app.ui.base.ToolbarActivity
import net.mobtown.team11.R
import java.util.ArrayList
import java.util.HashSet

class MatchDetailActivity : ToolbarActivity(), AdShowGate {
    /**
     * Reads a companion flag, so the answer is shared by every instance of this activity: true
     * from onResume until the next onPause.
     */
    override fun canShowAd(): Boolean {
        return screenResumed
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private val handler = Handler()
    private val delayMillis = 300L
    /**
     * Runs maybeShowInterstitial 300 ms later; onDestroy removes this runnable if it is still
     * pending.
     */
    fun postShowAd() {
        handler.postDelayed(showAdRunnable, delayMillis)
    }

    private val showAdRunnable = Runnable {
        maybeShowInterstitial()
    }

    // Schedules the full-page ad after a random delay, limited per match by the configured show count
    private fun maybeShowInterstitial() {
        // With null settings, all three values stay 0, and a showCount of 0 blocks the ad
        // entirely.
        val settings = PrefsManager.getInstance().settings
        println("settings is null = ${settings == null}")
        var showCount = 0
        var minDelay = 0
        var maxDelay = 0
        if (settings != null) {
            showCount = settings.detail_full_page_ad_show_count
            minDelay = settings.min_prediction_interstitial_delay_milli
            maxDelay = settings.max_prediction_interstitial_delay_milli
        }
        // The per-match shown count is stored under the game id as key. The visit count is bumped
        // in onCreate, so it already includes this visit. Example: showCount 2, shownCount 1 and
        // visitCount 6 pass the check; visitCount 5 does not.
        val shownCount = PrefsManager.getInstance().getInt(binding.game!!.id)
        val visitCount = PrefsManager.getInstance().getInt("USER_VISIT_COUNT")
        if (showCount > 0 && shownCount < showCount && visitCount > 5) {
            val runnable = Runnable {
                fullPageAd = FullPageAdLoader()
                fullPageAd!!.loadAndShow(this, AdPlacement.DETAIL_FULL_PAGE, object : AdCallbacks.AdShownListener {
                    override fun onAdShown() {
                        // Writes the captured shownCount + 1 instead of re-reading it, and only
                        // once the ad is actually shown.
                        PrefsManager.getInstance().putInt(binding.game!!.id, shownCount + 1)
                    }
                })
            }
            // Kept so onDestroy can cancel the delayed ad if the activity goes away first.
            delayedAdRunnable = runnable
            mainHandler.postDelayed(runnable, AppUtils.randomInt(minDelay, maxDelay).toLong())
        }
    }

    // ---------------- Constants ----------------
    val tag: String = javaClass.simpleName

    // ---------------- Adapter & UI ----------------
    lateinit var binding: MatchDetailBinding

    // ---------------- Firestore ----------------
    private var matchReference: DocumentReference? = null

    // ---------------- Ads ----------------
    private var adHelper: BannerAdLoader? = null

    // -------- Dialogs --------
    private var askLoginDialog: BindingDialog? = null
    /**
     * Order matters: binding.game must be set before setupViewPager and setupMatchReference, since
     * both read it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail)

        // Without the extra there is no game, and every later step dereferences binding.game, so
        // the activity closes at once.
        if (!intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            finish()
            return
        }

        // The cast throws if the extra is not a ModelGame.
        val game: ModelGame = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
        binding.game = game
        binding.setActivity(this)
        binding.setTitle(game.getGameName())

        setupViewPager()
        incrementVisitCount()
        setupClapButton()
        setupMatchReference()
        findViewById<View>(R.id.ivShare).setOnClickListener { shareGeneric() }

        // The left header icon starts the delete flow and the right one moves to the post-match
        // screen.
        binding.header.leftIcon.setOnClickListener { confirmDelete() }
        binding.header.rightIcon.setOnClickListener { openPostMatch() }
    }

    /**
     * Pending ad runnables are removed and both loaders destroyed, so no ad callback runs against
     * a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(showAdRunnable)
        fullPageAd?.destroy()
        adHelper?.destroy()
        delayedAdRunnable?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * Pending claps are flushed on every pause. Clearing screenResumed makes canShowAd refuse ads
     * while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        syncClaps()
        screenResumed = false
        IronSource.onPause(this);
        adHelper?.destroyIronSourceBanner()
    }

    /**
     * A new banner loader is created on each resume, replacing adHelper, since onPause tears down
     * the IronSource banner.
     */
    override fun onResume() {
        super.onResume()
        screenResumed = true
        IronSource.onResume(this);
        setupBannerAd()
    }

    // ---------------- Clap Button ----------------
    private fun setupClapButton() {
        binding.sparkButton.setEventListener(object : SparkEventListener {
            override fun onEvent(button: ImageView?, isChecked: Boolean) {
                // Unchecking right away keeps the button from staying toggled, so every tap counts
                // as one clap.
                binding.sparkButton.isChecked = false
                onClapClicked()
            }

            override fun onEventAnimationEnd(button: ImageView?, isChecked: Boolean) {}
            override fun onEventAnimationStart(button: ImageView?, isChecked: Boolean) {}

        })
    }

    // ---------------- Firestore ----------------
    private fun setupMatchReference() {
        // On failure the error is logged and the activity closes; matchReference stays null, so
        // the later ?. calls on it do nothing.
        try {
            matchReference = FirestoreUrls.getInstance().getMatchRef(binding.game!!.gameType).document(binding.game!!.id)
        } catch (e: Exception) {
            App.getInstance().logException(e, MatchDetailActivity::class.java, true)
            showToast(getString(R.string.unexpected_error))
            finish()
        }
    }

    // ---------------- ViewPager Setup ----------------
    private fun setupViewPager() {
        val pageAdapter = PageAdapter(supportFragmentManager)

        // These literals differ, so this branch always runs. Pages come out as preview,
        // screenshots and contest code: three in all, with no grand-league page.
        if ("teams11" != "cricteam") {
            pageAdapter.addFragment(MatchDetailFragment(), getString(R.string.preview))
        }
        pageAdapter.addFragment(ScreenshotsFragment().apply {
            // LEAGUE_TYPE tells the screenshots page which league's screenshots to show.
            arguments = Bundle().apply { putSerializable("PUT_EXTRA_BUNDLE", this@MatchDetailActivity.binding.game); putString("LEAGUE_TYPE", "small")}
        }, if ("teams11" == "cricteam") getString(R.string.small_league) else getString(R.string.screenshots))

        if ("teams11" == "cricteam") {
            pageAdapter.addFragment(ScreenshotsFragment().apply {
                arguments = Bundle().apply { putSerializable("PUT_EXTRA_BUNDLE", this@MatchDetailActivity.binding.game) ; putString("LEAGUE_TYPE", "grand")}
            }, getString(R.string.grand_league))
        }
        pageAdapter.addFragment(ContestCodeFragment().apply {
            arguments = Bundle().apply { putSerializable("PUT_EXTRA_BUNDLE", this@MatchDetailActivity.binding.game) }
        }, getString(R.string.contest_code))

        // A limit of 5 is more than the page count, so every page stays alive when the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = 5
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pageAdapter
        // A single page needs no tabs.
        if (pageAdapter.count == 1) binding.tabLayout.visibility = View.GONE else binding.tabLayout.visibility =
            View.VISIBLE
    }

    // ---------------- Fullscreen Ad Flow ----------------
    private var delayedAdRunnable: Runnable? = null
    private var fullPageAd: FullPageAdLoader? = null

    // ---------------- Banner Ad ----------------
    private fun setupBannerAd() {
        adHelper = BannerAdLoader(this, binding.layoutBottom)
        adHelper!!.setAdMobSize(AdSize.LARGE_BANNER)
        adHelper!!.setIronSourceSize(ISBannerSize.LARGE)
        adHelper!!.setFacebookSize(com.facebook.ads.AdSize.BANNER_HEIGHT_90)
        adHelper!!.loadPlacement(AdPlacement.DETAIL_BOTTOM)
    }

    // ---------------- Clap / Share Handlers ----------------
    fun onClapClicked() {
      // Only users with an email may clap; others are asked to log in.
      if (hasUserEmail()) incrementClaps() else showLoginDialog()
    }

    // -------- Login Dialog --------
    private fun showLoginDialog() {
        // Cancel only dismisses the dialog. Any other clicked view opens login and closes this
        // screen, so the match is reloaded afterwards.
        askLoginDialog = BindingDialog(this, R.layout.dialog_ask_login, object: ItemClickListener<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                if (view != null) {
                    if (view.id == R.id.btnCancel) {
                        askLoginDialog!!.dismiss()
                        analytics.logEvent("ask_login_cancel", null)
                    } else {
                        analytics.logEvent("ask_login_yes", null)
                        val loginIntent = Intent(applicationContext, LoginActivityNew::class.java)
                        startActivity(loginIntent)
                        finish()
                    }
                }
            }
        })
        askLoginDialog!!.show()
    }

    fun shareGeneric() {
        // The subject is the update_from string followed by the app name; the body comes from
        // buildShareText.
        AdCallbacks.getInstance().shareText(this, getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        AnalyticsLogger.logShareEvent(this, "share_other", "game")

    }
    fun shareFacebook() {
        // Same text as shareGeneric, but sent to one target package.
        AdCallbacks.getInstance().shareViaApp(this,"com.facebook.katana", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        AnalyticsLogger.logShareEvent(this, "com.facebook.katana", "game")

    }
    fun shareFacebookLite() {
        AdCallbacks.getInstance().shareViaApp(this,"com.facebook.lite", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        AnalyticsLogger.logShareEvent(this, "com.facebook.lite", "game")

    }
    fun shareWhatsApp() {
        AdCallbacks.getInstance().shareViaApp(this,"com.whatsapp", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        AnalyticsLogger.logShareEvent(this, "com.whatsapp", "game")

    }
    /**
     * Builds the match name, a newline, the share message, a newline and the store link.
     */
    private fun buildShareText(): String {
        var shareMsg = ""
        shareMsg += binding.game!!.getGameName() + "\n"
        shareMsg += getString(R.string.msg_share_match)
        shareMsg += "\n"
        shareMsg += "https://play.google.com/store/apps/details?id=net.mobtown.team11"
        return shareMsg
    }

    // ---------------- Local Clap Increment ----------------
    private fun incrementClaps() {
        // The model's clap count rises at once for display. selectedTab counts claps not yet
        // synced, and syncClaps clears it.
        if (binding.game != null && currentUser != null) {
            binding.game!!.claps = binding.game!!.claps + 1
            binding.selectedTab += 1
        }
    }

    // ---------------- Sync Claps to Firestore ----------------
    private fun syncClaps() {
        // Runs only with pending claps and a non-empty uid. Example: three taps give selectedTab
        // 3, which sends increment(3) and resets the counter to 0.
        if (binding.selectedTab != 0 && currentUser != null && !isEmptyString(currentUser!!.uid)) {
            // FieldValue.increment adds on the server, so concurrent claps from other users are
            // not overwritten. The counter is reset without waiting for the write.
            matchReference?.update("claps", FieldValue.increment(binding.selectedTab.toLong()))
            binding.selectedTab = 0
            // Copies the new count into the cached list for this game type, so list screens show
            // it without a reload.
            val map = App.getInstance().gameCache
            if (map.containsKey(binding.game!!.gameType)) {
                map[binding.game!!.gameType]?.forEach { game ->
                    if (game.id == binding.game!!.id) {
                        game.claps = binding.game!!.claps
                        // Inside the inline forEach this returns from syncClaps, which ends the
                        // scan at the first matching id.
                        return
                    }
                }
            }
        }
    }

    fun confirmDelete() {
            // deleteMatch runs only from the dialog's confirm button.
            val dialog = AppUtils.getInstance().showAlertWithListener(this, getString(R.string.confirm_delete),
                    getString(R.string.msg_sure_delete)) { _, _ ->
                deleteMatch()
            }
            dialog.show()
    }

    /**
     * Starts the delete chain. Each step's completion listener starts the next one.
     */
    private fun deleteMatch() {
        showProgressMessage(getString(R.string.deleting))
        deleteContestCodes()
    }


    private fun deleteContestCodes() {
        showProgressMessage(getString(R.string.getting_all_contest_codes))
        // On a failed query, handleError reports it and the chain stops there. An empty result
        // shows a toast but still goes on with a count of 0.
        FirestoreUrls.getInstance().getContestCodesRef(binding.game!!.gameType, binding.game!!.id)
                .get().addOnCompleteListener { task ->
                    hideProgress()
                    handleError(javaClass, task)
                    if (task.isSuccessful) {
                        // The batch is taken from the match reference's Firestore instance, so
                        // contest-code and screenshot deletes share one commit.
                        val batchDelete = matchReference!!.firestore.batch()
                        var contestCodesCount = 0
                        val snapshots = task.result
                        if (snapshots != null && !snapshots.isEmpty) {
                            contestCodesCount = snapshots.size()
                            for (snapshot in snapshots.documents) {
                                batchDelete.delete(snapshot.reference)
                            }
                        } else {
                            showToast(getString(R.string.no_contest_to_delete))
                        }
                        deleteScreenshots(batchDelete, contestCodesCount)
                    }
                }
    }

    private fun deleteScreenshots(batchDelete: WriteBatch, contestCodesCount: Int) {
        showProgressMessage(getString(R.string.getting_all_related_screenshots))
        FirestoreUrls.getInstance().getScreenshotsRef(binding.game!!.gameType, binding.game!!.id)
                .get().addOnCompleteListener { task ->
                    hideProgress()
                    handleError(javaClass, task)
                    if (task.isSuccessful) {
                        // A set, so a file URL used by several screenshot documents is deleted
                        // from storage only once.
                        val screenshotUrls = HashSet<String>()
                        var screenshotsCount = 0
                        val snapshots = task.result
                        if (snapshots != null && !snapshots.isEmpty) {
                            screenshotsCount = snapshots.size()
                            for (snapshot in snapshots.documents) {
                                batchDelete.delete(snapshot.reference)
                                val imageUrl = snapshot.getString("imageUrl")
                                imageUrl?.let { screenshotUrls.add(it) }
                            }
                        } else {
                            showToast(getString(R.string.no_screenshot_found))
                        }
                        // One commit removes all contest-code and screenshot documents together.
                        val batchDeleteTask = batchDelete.commit()

                        val tasks = ArrayList<Task<*>>()
                        tasks.add(batchDeleteTask)

                        if (!screenshotUrls.isEmpty()) {
                            for (url in screenshotUrls) {
                                val deleteTask = FirebaseStorage.getInstance().getReferenceFromUrl(url).delete()
                                tasks.add(deleteTask)
                            }

                        }
                        Log.d(tag, "Deleting contest codes = $contestCodesCount, screenshots documents = $screenshotsCount, screenshot file = ${screenshotUrls.size}and match")
                        showProgressMessage("Deleting contest codes = $contestCodesCount, screenshots documents = $screenshotsCount, screenshot file = ${screenshotUrls.size}and match")
                        // whenAllComplete waits for the batch and every file delete whether they
                        // succeed or fail. Errors are then only reported, and the match document
                        // is deleted anyway.
                        Tasks.whenAllComplete(tasks)
                                .continueWithTask {
                                    handleError(javaClass, it)
                                    matchReference?.delete()
                                }.addOnCompleteListener { result ->
                                    hideProgress()
                                    handleError(javaClass, result)
                                    // The screen closes only when the match document delete
                                    // succeeds.
                                    if (result.isSuccessful) {
                                        showToast(getString(R.string.deleted_successfully))
                                        finish()
                                    }
                                }
                    }
                }
    }
    /**
     * Passes the same game to the post-match screen and closes this one.
     */
    fun openPostMatch() {
        val i = Intent(this, PostMatchActivity::class.java)
        startActivity(i.putExtra("PUT_EXTRA_BUNDLE",binding.game))
        finish()
    }
    /**
     * A single app-wide counter, bumped once per creation of this activity; maybeShowInterstitial
     * reads it.
     */
    private fun incrementVisitCount() {
        val pm = PrefsManager.getInstance()
        pm.putInt("USER_VISIT_COUNT", pm.getInt("USER_VISIT_COUNT") + 1)
    }


    /**
     * Tied to the main looper explicitly; it schedules the delayed full-page ad.
     */
    private val mainHandler : Handler = Handler(Looper.getMainLooper())

    companion object {
        // Lives in the companion object, so every instance of this activity reads and writes the
        // same flag.
        private var screenResumed = false

    }



}
