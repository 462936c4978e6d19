/*
 * Shows news entries from the Firestore updates collection in a pull-to-refresh list, with a
 * banner ad inside the content layout. onCreateView inflates the binding, onViewCreated builds the
 * adapter and runs the first loadNews, and each swipe calls loadNews again. loadNews replaces the
 * adapter contents and then shows or hides the empty-state placeholder. Tapping a row opens
 * NewsDetailActivity with that ModelNews as an extra. A new banner loader is built on each
 * onResume, its IronSource banner is torn down in onPause, and the loader is destroyed along with
 * the view.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.NewsChildFragmentBinding
import app.ui.adapter.ItemAdapter
import app.callback.ItemClickListener
import app.common.NothingState
import app.fragment.BaseFragment2
import com.facebook.ads.AdSize
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import com.ironsource.mediationsdk.ISBannerSize
import java.util.ArrayList
import net.mobtown.team11.R

class HomeNewsFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView, so every other member that touches the layout may only run from
     * then on.
     */
    lateinit var binding: NewsChildFragmentBinding
    val logTag: String = javaClass.simpleName
    private lateinit var adapter: ItemAdapter<ModelNews>
    private var listenerRegistration: ListenerRegistration? = null
    private var adManager: BannerAdLoader? = null

    override fun onDestroyView() {
        super.onDestroyView()
        listenerRegistration?.remove()
        adManager?.destroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsChildFragmentBinding.inflate(inflater, container, false)
        // The post control is enabled only when the host activity reports an admin, and
        // setViewModel hands this fragment to the layout as its variable.
        binding.setPostEnabled(hostActivity.isAdmin)
        binding.setViewModel(this)
        return binding.root
    }

    fun openPostNews() {
        startActivity(Intent(activity, PostNewsActivity::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener is typed on Any, so the item is cast back to ModelNews before it is
        // put into the detail screen's intent.
        adapter = ItemAdapter(R.layout.row_news, arrayListOf(), ItemClickListener<Any> { view, item ->
            startActivity(
                    Intent(activity, NewsDetailActivity::class.java)
                            .putExtra("PUT_EXTRA_BUNDLE", item as ModelNews)
            )
        })

        binding.recyclerView.adapter = adapter
        // The first load runs only here, after the adapter exists, because loadNews writes its
        // results into it.
        loadNews()

        binding.swipeRefresh.setOnRefreshListener { loadNews() }
    }

    override fun onResume() {
        super.onResume()
        // setupAds runs on every resume, which pairs with the banner teardown in onPause.
        setupAds()
    }

    override fun onPause() {
        super.onPause()
        adManager?.destroyIronSourceBanner()
    }

    private fun setupAds() {
        adManager = BannerAdLoader(this, binding.contentLayout)
        // All three network sizes are set before loadPlacement, so whichever network serves the
        // NEWS placement already has its size.
        adManager!!.setFacebookSize(AdSize.BANNER_HEIGHT_50)
        adManager!!.setIronSourceSize(ISBannerSize.LARGE)
        adManager!!.setAdMobSize(com.google.android.gms.ads.AdSize.SMART_BANNER)

        println("---- loaded ad" + javaClass.simpleName)
        adManager!!.loadPlacement(AdPlacement.NEWS)
    }

    private fun loadNews() {
        showProgress()
        // Fetches once with the highest timeStamp first, and nothing listens for later changes, so
        // new entries appear only after a swipe or another load.
        FirestoreUrls.getInstance().updatesRef.orderBy("timeStamp", Query.Direction.DESCENDING).get().addOnCompleteListener { task ->
            if (context == null) return@addOnCompleteListener
            // The context check above drops results that arrive after the fragment has detached,
            // since getString and the binding need a live fragment, and the spinner stops on both
            // success and failure.
            hideProgress()
            if (task.isSuccessful) {
                val newsList = ArrayList<ModelNews>()
                for (document in task.result!!) {
                    Log.d(logTag, document.id + " => " + document.data)
                    val gson = Gson()
                    // Each document's field map goes through JSON so Gson can fill a ModelNews,
                    // and the document id is not among those fields, so it is copied in
                    // separately.
                    val json = gson.toJson(document.data)
                    val modelNews = gson.fromJson(json, ModelNews::class.java)
                    modelNews.id = document.id
                    newsList.add(modelNews)
                }
                // Clearing first makes a refresh replace the rows instead of appending, so two
                // documents always give exactly two rows.
                adapter.clear()
                adapter.addItems(newsList)
            } else {
                // On failure the previous rows stay on screen and the error goes to the app's
                // exception logger.
                App.getInstance().logException(task.exception, this.javaClass, true)
            }
            // Runs after success and failure alike, so a failed first load, which leaves zero
            // rows, shows the placeholder.
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            NothingState.showNothingText(
                    binding.root,
                    getString(R.string.title_nodata_news),
                    getString(R.string.msg_nodata_news),
                    R.drawable.ic_placeholder_news
            )
        } else {
            NothingState.hideNothing(binding.root)
        }
    }

    /**
     * Both overrides drive the swipe spinner, so loads started in code and by pull-to-refresh
     * share one indicator.
     */
    override fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }
}
