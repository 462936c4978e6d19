/*
 * Lists news entries from the Firestore updates collection with pull-to-refresh, and also keeps a
 * snapshot listener on that collection. onViewCreated builds the adapter, runs loadNews once and
 * then registers the listener. Every snapshot event, the first one included, calls loadNews again,
 * which re-queries the collection ordered by timeStamp rather than reading the snapshot. loadNews
 * replaces the adapter contents and then shows or hides the empty placeholder. The registration is
 * removed in onDestroyView, which ends the reloads it triggers.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PollsBinding2
import app.ui.adapter.ItemAdapter
import app.callback.ItemClickListener
import app.common.NothingState
import app.fragment.TrackedFragment
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import java.util.ArrayList
import net.mobtown.team11.R

class NewsListFragment : TrackedFragment() {
    lateinit var binding: PollsBinding2
    val logTag: String = javaClass.simpleName
    /**
     * Set by listenForChanges and removed in onDestroyView.
     */
    private var listenerRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        super.onDestroyView()
        listenerRegistration?.remove()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PollsBinding2.inflate(inflater, container, false)
        // The floating action button is enabled only when the host activity reports an admin, and
        // setPoll hands this fragment to the layout.
        binding.setFabEnabled(hostActivity.isAdmin)
        binding.setPoll(this)
        return binding.root
    }

    fun openPostNews() {
        startActivity(Intent(activity, PostNewsActivity::class.java))
    }

    /**
     * Created in onViewCreated, and loadNews and updateEmptyState both read it, so neither may run
     * earlier.
     */
    private lateinit var adapter: ItemAdapter<ModelNews>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is typed on Any, so the item is cast back to ModelNews for the detail
        // screen's intent.
        adapter = ItemAdapter(R.layout.row_news, arrayListOf(), ItemClickListener<Any> { view, item ->
            startActivity(
                    Intent(activity, NewsDetailActivity::class.java)
                            .putExtra("PUT_EXTRA_BUNDLE", item as ModelNews)
            )
        })

        binding.recyclerLayout.recyclerView.adapter = adapter
        loadNews()
        // Registered after the first query has started, so the listener's own initial event starts
        // one more load.
        listenForChanges()

        binding.refreshLayout.setOnRefreshListener { loadNews() }
    }

    // Reloads the whole list whenever the collection changes.
    private fun listenForChanges() {
        listenerRegistration = FirestoreUrls.getInstance().updatesRef.addSnapshotListener(object : EventListener<QuerySnapshot> {

            override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                // A listen error is only logged, and no reload happens for that event.
                if (e != null) {
                    Log.w(logTag, "Listen failed.", e)
                    return
                }

                if (snapshot != null) {
                    Log.d(logTag, "Current data: " + snapshot.documents)
                    // The snapshot's documents are only logged, and the rows come from the fresh
                    // ordered query in loadNews.
                    loadNews()
                } else {
                    Log.d(logTag, "Current data: null")
                }

            }
        })
    }

    private fun loadNews() {
        showProgress()
        FirestoreUrls.getInstance().updatesRef.orderBy("timeStamp", Query.Direction.DESCENDING).get().addOnCompleteListener { task ->
            if (context == null) return@addOnCompleteListener
            // The context check above skips results that arrive after the fragment has detached,
            // because getString and the binding need a live fragment.
            hideProgress()
            if (task.isSuccessful) {
                val newsList = ArrayList<ModelNews>()
                for (document in task.result!!) {
                    Log.d(logTag, document.id + " => " + document.data)
                    val gson = Gson()
                    // Document fields go through JSON so Gson can build a ModelNews, and the id,
                    // which is not a field, is set afterwards from the document.
                    val json = gson.toJson(document.data)
                    val modelNews = gson.fromJson(json, ModelNews::class.java)
                    modelNews.id = document.id
                    newsList.add(modelNews)
                }
                // Clearing before adding makes each reload, whether from a swipe or a snapshot
                // event, replace the rows rather than append them.
                adapter.clear()
                adapter.addItems(newsList)
            } else {
                // On failure only a warning is logged, and the previous rows stay.
                Log.w(logTag, "Error getting documents.", task.exception)
            }
            // Runs on both outcomes, so zero rows after a failed first load shows the placeholder.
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
     * Both overrides drive the refresh spinner, so code-started and swipe-started loads share one
     * indicator.
     */
    override fun showProgress() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        binding.refreshLayout.isRefreshing = false
    }
}
