/*
 * Shows one sport's match list, with a cached list, a Firestore fetch, a rating prompt and ad
 * slots around it. onCreateView inflates the binding, reads the game type from the arguments and
 * calls onSetupView. onSetupView wires the list and pull-to-refresh, then loads matches and the
 * home-ad carousel. Matches are shared through App's gameCache, keyed by game type; fetchMatches
 * fills it and showCachedMatches reads it into the adapter. onResume may open the rating prompt
 * and builds a new banner loader. An EventBus string event refreshes the carousel, and
 * onDestroyView unregisters the bus, destroys the banner and cancels the carousel timer.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.activities.PostMatchActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.HomeAd
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelRateDialog
import com.zentania.dt11.app.utils.AppUtils.sendEmail
import app.databinding.GameChildBinding
import app.databinding.RateDialogBinding
import app.ui.adapter.ItemAdapter
import app.ui.base.BaseRateActivity
import app.ui.base.ToolbarActivity
import app.callback.ItemClickListener
import app.fragment.BaseFragment2
import app.common.AdCallbacks
import app.common.AnalyticsLogger
import app.common.AppUtils
import app.common.NothingState
import app.common.PrefsManager
import net.mobtown.team11.R
import com.ironsource.mediationsdk.ISBannerSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class HomeGameFragment : BaseFragment2() {
    lateinit var binding: GameChildBinding
    private lateinit var rateBinding: RateDialogBinding
    private lateinit var adapter: ItemAdapter<ModelGame>
    private var homeAdAdapter: ItemAdapter<HomeAd>? = null
    private var timer: Timer? = null
    private var adManager: BannerAdLoader? = null
    private var listenerRegistration: ListenerRegistration? = null
    private var gameType: String = "cricket"

    /**
     * The prompt opens only when the user has not rated, more than three days have passed since
     * INSTALL_TIME, the visit count is at least 6, and there was either no opt-out or the last one
     * is at least three days old. For example, an install four days ago with 6 visits but an
     * opt-out two days ago shows nothing.
     */
    private fun maybeShowRateDialog() {
        val visitCount = PrefsManager.getInstance().getInt("USER_VISIT_COUNT")
        val lastOptOutDay = PrefsManager.getInstance().getLong("LAST_OPT_OUT_DAY")
        val alreadyRated = PrefsManager.getInstance().getBoolean("ALREADY_RATED")
        val installTime = PrefsManager.getInstance().getLong("INSTALL_TIME")
        val pastThreeDays =
            System.currentTimeMillis() - installTime > TimeUnit.DAYS.toMillis(3)

        if (!alreadyRated && pastThreeDays && visitCount >= 6 &&
            (lastOptOutDay == 0L || System.currentTimeMillis() - lastOptOutDay >= TimeUnit.DAYS.toMillis(
                3
            ))
        ) {
            val model = ModelRateDialog()
            val settings = PrefsManager.getInstance().settings
            if (settings != null) {
                model.rate_message = settings.rate_message
                model.rate_title = settings.rate_title
            }
            rateBinding.rateDialog = model
            rateBinding.setLoading(true)
            // The prompt is a small state machine on the model's step. From step 0, positive moves
            // to step 1 (rate) and negative moves to step 2 (feedback). Step 1 positive rates the
            // app and marks it rated, step 2 positive sends feedback, and the negative button at
            // steps 1 and 2 records an opt-out.
            rateBinding.positiveButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (rateBinding.rateDialog!!.step) {
                        0 -> rateBinding.rateDialog!!.step = 1
                        1 -> {
                            hostActivity.analytics.logEvent("rate_from_home_list",null)
                            (activity as BaseRateActivity).rateApp()
                            PrefsManager.getInstance().putBoolean("ALREADY_RATED", true)
                            rateBinding.setLoading(false)
                        }

                        2 -> {
                            hostActivity.analytics.logEvent("feedback_home",null)
                            sendFeedback()
                            // The opt-out is recorded after feedback too, so the prompt waits out
                            // the same three-day gap as after a refusal.
                            recordRateOptOut()
                        }
                    }
                }
            })
            rateBinding.negativeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (rateBinding.rateDialog!!.step) {
                        0 -> rateBinding.rateDialog!!.step = 2

                        1 -> {
                            recordRateOptOut()
                            rateBinding.setLoading(false)
                        }
                        2 -> {
                            recordRateOptOut()
                            rateBinding.setLoading(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Replaces the carousel contents with the filtered stored ads, then collapses the carousel
     * when that list is null or empty. For non-cricket types homeAdAdapter stays null, so the safe
     * calls do nothing and only the visibility changes.
     */
    private fun loadHomeAds() {
        AdCallbacks.filterHomeAds(PrefsManager.getInstance().homeAds).also {
            homeAdAdapter?.clear()
            homeAdAdapter?.addItems(it)
            if (it.isNullOrEmpty()) {
                binding.nestedRecyclerView.visibility = View.GONE
            } else {
                binding.nestedRecyclerView.visibility = View.VISIBLE
            }
        }
        // Restarts rotation for the new contents; startAdRotation does nothing unless there are at
        // least two ads.
        startAdRotation()
    }

    private fun fetchMatches() {
        // When offline, no request is made; the refresh spinner stops and the empty state shows
        // the no-internet message if the list is empty.
        if (!AppUtils.getInstance().isNetworkAvailable(activity)) {
            hideProgress()
            updateEmptyState()
            return
        }
        showProgress()
        FirestoreUrls.getInstance().getMatchRef(gameType)
            .orderBy("dateUpdated", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener(object : OnCompleteListener<QuerySnapshot?> {
                override fun onComplete(task: Task<QuerySnapshot?>) {
                    // A null context means the fragment was detached before the query finished, so
                    // the views must not be touched.
                    if (context == null) {
                        return
                    }
                    hideProgress()
                    if (task.isSuccessful) {

                        val games = ArrayList<ModelGame>()
                        val gson = Gson()
                        // Each document is converted to a Gson tree and then to a ModelGame, and
                        // the document id is copied into it as the game id.
                        for (snapshot in task.result!!) {
                            val game = gson.fromJson<ModelGame>(
                                gson.toJsonTree(snapshot.data), ModelGame::class.java
                            )
                            game.id = snapshot.id
                            games.add(game)
                        }
                        // Clearing first matters because showCachedMatches appends rather than
                        // replaces.
                        adapter.clear()
                        // The list is sorted again even though the query orders by dateUpdated,
                        // because the comparator falls back to datePosted when dateUpdated is 0.
                        // The sorted list replaces this game type's cache entry and is then shown.
                        sortByDateUpdated(games).also { list ->
                            App.getInstance().gameCache[gameType] = list
                            showCachedMatches()
                        }
                    } else {
                        // On failure the exception is logged, and the adapter and cache keep their
                        // previous contents.
                        App.getInstance()
                            .logException(task.exception, this@HomeGameFragment.javaClass, true)
                    }
                    updateEmptyState()
                }
            })
    }

    private fun setupBannerAd() {
        // A new loader is built on each onResume. Each ad network's size must be set before
        // loadPlacement asks for the HOME placement.
        adManager = BannerAdLoader(activity, binding.container)
        adManager!!.ironSourceSize = ISBannerSize.LARGE
        adManager!!.adMobSize = AdSize.LARGE_BANNER
        adManager!!.facebookSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90
        adManager!!.loadPlacement(AdPlacement.HOME)
    }

    private fun loadMatches() {
        // Uses the cache only when it holds a non-empty list for this game type; a missing, null
        // or empty entry goes to the network.
        if (App.getInstance().gameCache.containsKey(gameType) &&
            App.getInstance().gameCache[gameType] != null &&
            App.getInstance().gameCache[gameType]!!.size > 0
        ) {
            println("*******found matches in local")
            showCachedMatches()
        } else {
            println("*******getting matches from server")
            fetchMatches()
        }
    }

    fun openPostMatch() {
        // Passes the current game type under "PUT_EXTRA_GAME", the same key this fragment reads
        // from its own arguments.
        startActivity(Intent(activity, PostMatchActivity::class.java).putExtra("PUT_EXTRA_GAME",gameType))
    }

    override fun showProgress() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        binding.refreshLayout.isRefreshing = false
    }

    // Setup Recycler and Ads
    override fun onSetupView() {
        super.onSetupView()
        // Row clicks cast the item to ModelGame and pass it as the "PUT_EXTRA_BUNDLE" extra, so
        // ModelGame must be a type an Intent extra can carry.
        adapter = ItemAdapter(
            R.layout.row_game,
            ArrayList(),
            object : ItemClickListener<Any> {
                override fun onItemClick(view: View?, item: Any?) {
                    startActivity(
                        Intent(activity, MatchDetailActivity::class.java)
                            .putExtra("PUT_EXTRA_BUNDLE", item as ModelGame)
                    )

                }
            })
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull-to-refresh always goes to the network, bypassing the cache.
                fetchMatches()
            }
        })

        // The adapter must be attached before this, since a cache hit adds rows to it straight
        // away. setupHomeAds must run before loadHomeAds so the carousel adapter exists.
        loadMatches()
        setupHomeAds()
        loadHomeAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The rating prompt's binding is the layout's toolbar binding. Both bindings must be set
        // before onSetupView and onResume use them.
        binding = GameChildBinding.inflate(inflater, container, false)
        rateBinding = binding.toolbar
        binding.setItem(this)
        binding.setPostEnabled(hostActivity.isAdmin)
        val bundle = arguments
        if (bundle != null) {
            gameType = bundle.getString("PUT_EXTRA_GAME", "cricket")
        }
        onSetupView()
        // Registering after setup means a HOME_AD_FETCHED event cannot reach loadHomeAds before
        // the carousel is wired.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listenerRegistration?.remove()
        EventBus.getDefault().unregister(this)
        if (adManager != null) adManager!!.destroy()
        // Cancelling the timer stops rotation tasks that would otherwise keep posting scrolls to
        // this view's RecyclerView.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // Every String posted on the default bus arrives here; only "HOME_AD_FETCHED" has an
        // effect.
        if (event == "HOME_AD_FETCHED") {
            loadHomeAds()
        }
    }

    override fun onPause() {
        super.onPause()
        if (adManager != null) adManager!!.destroyIronSourceBanner()
    }

    override fun onResume() {
        super.onResume()
        // Matches fetched from the network arrive asynchronously, so on the first resume the list
        // is non-empty only after a cache hit.
        if (gameType == "cricket" && adapter.itemCount > 0) {
            maybeShowRateDialog()
        }
        // The banner is rebuilt on every resume, while onPause destroys only the IronSource
        // banner.
        setupBannerAd()
    }

    private fun sendFeedback() {
        if (activity == null) {
            return
        }
        sendEmail(
            activity!!,
            ToolbarActivity.getSupportEmail(),
            getString(R.string.app_name) + " Feedback / Bug Report"
        )
        // This resets the prompt's loading flag only when an activity was present to send the
        // email.
        rateBinding.setLoading(false)
    }

    private fun recordRateOptOut() {
        // Removing the visit count makes the prompt wait for 6 new visits as well as the three-day
        // gap.
        PrefsManager.getInstance().removeKey("USER_VISIT_COUNT")
        PrefsManager.getInstance().putLong("LAST_OPT_OUT_DAY", System.currentTimeMillis())
    }

    private fun setupHomeAds() {
        // Only cricket gets the carousel; for every other type homeAdAdapter stays null.
        if (gameType != "cricket") return
        // Setup Adapter for Horizontal list
        homeAdAdapter = ItemAdapter(R.layout.row_apps, ArrayList<HomeAd>(),
            object : ItemClickListener<Any> {
                override fun onItemClick(view: View?, item: Any?) {
                    (item as HomeAd).let {
                        // Ads without a URL ignore taps. A click is logged only when a context
                        // exists.
                        if (it.adUrl != null) {
                            AppUtils.openUrl(context, it.adUrl)
                            context?.let {
                                AnalyticsLogger.logHeaderAdClick(it,item.adUrl)
                            }
                        }
                    }
                }

            })
        binding.nestedRecyclerView.adapter = homeAdAdapter

        // The snap helper settles the carousel on one ad at a time. The horizontal
        // LinearLayoutManager is also required by the cast in startAdRotation.
        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.nestedRecyclerView)
        binding.nestedRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

    }

    private fun showCachedMatches() {
        if (App.getInstance().gameCache.containsKey(gameType)) {
            // Appends the cached list without clearing the adapter; the callers either have a
            // fresh adapter or have just cleared it.
            adapter.addItems(App.getInstance().gameCache[gameType] as List<ModelGame?>)
        }
    }

    private fun updateEmptyState() {
        // Online with an empty list, the image depends on the game type. For example, "football"
        // gets the football placeholder, and any unlisted type, such as "tennis", gets the kabaddi
        // one.
        if (adapter.itemCount == 0) {
            var title = getString(R.string.no_matches_currently)
            var msg = getString(R.string.msg_nodata_match)
            val img: Int

            if (!AppUtils.getInstance().isNetworkAvailable(activity)) {
                title = getString(R.string.no_internet)
                msg = getString(R.string.check_internet_connection)
                img = R.drawable.ic_offline
            } else {
                img = when (gameType) {
                    "cricket" -> R.drawable.ic_placeholder_cricket
                    "football" -> R.drawable.ic_placeholder_football
                    "hockey" -> R.drawable.ic_placeholder_hockey
                    "basketball" -> R.drawable.ic_placeholder_basketball
                    "others" -> R.drawable.ic_placeholder_others
                    else -> R.drawable.ic_placeholder_kabaddi
                }
            }
            NothingState.showNothingText(binding.root, title, msg, img)
        } else {
            NothingState.hideNothing(binding.root)
        }
    }

    private fun startAdRotation() {
        // The old timer is cancelled before a new one is made, so repeated loadHomeAds calls do
        // not stack rotations.
        if (homeAdAdapter != null && homeAdAdapter!!.itemCount > 1) {
            timer?.cancel()
            timer = Timer()
            val rotationTask: TimerTask = object : TimerTask() {
                // This runs on the Timer's background thread and posts the scroll to the main thread.
                override fun run() {
                    binding.nestedRecyclerView.post {
                        val layoutManager =
                            binding.nestedRecyclerView.layoutManager as LinearLayoutManager
                        // With 3 ads, if item 2 is the last visible one the carousel wraps to 0;
                        // if item 0 is last visible it moves to 1.
                        val last = layoutManager.findLastVisibleItemPosition()
                        // After the final ad, smooth scroll back to start
                        if (last == homeAdAdapter!!.itemCount - 1) {
                            binding.nestedRecyclerView.smoothScrollToPosition(0)
                        } else {
                            // Smooth scroll to the next position
                            binding.nestedRecyclerView.smoothScrollToPosition(last + 1)
                        }
                    }
                }
            }
            timer!!.schedule(rotationTask, 5000, 5000) // 5-second interval
        }
    }

    private fun sortByDateUpdated(games: ArrayList<ModelGame>): ArrayList<ModelGame> {
        // Sorts the given list in place and returns that same list. Lists of zero or one item are
        // returned untouched.
        if (games.size > 0) {
            if (games.size > 1) {
                Collections.sort(
                    games,
                    GameDateComparator<ModelGame>()
                )
            }
        }
        return games
    }

    /**
     * Orders games newest first by comparing b's key to a's, where the key is dateUpdated unless
     * that is 0, in which case it is datePosted. For example, if a has dateUpdated 0 and
     * datePosted 100 and b has dateUpdated 200, compareValues(200, 100) is positive, so b sorts
     * first. Both items must be ModelGame, or the casts throw.
     */
    class GameDateComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(
                if ((b as ModelGame).dateUpdated != 0L) b.dateUpdated else b.datePosted,
                if ((a as ModelGame).dateUpdated != 0L) a.dateUpdated else a.datePosted
            )
        }
    }
}
