/*
 * Shows a list of help articles read from Firestore, sorted by their "id" field, and opens a
 * detail screen for the one the user taps. onCreateView inflates the binding and then calls
 * onSetupView, which builds the adapter and starts loadHelp. When the query completes, the
 * callback fills the adapter and calls updateEmptyState to show either the list or a placeholder.
 * showProgress, hideProgress and the empty state all act on the same root view through
 * NothingState, so each call replaces whatever state the previous one set. sendEmail is a separate
 * path that opens an email app addressed to the support address.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AskMeFragmentBinding
import app.ui.adapter.ItemAdapter
import app.ui.base.ToolbarActivity
import app.callback.ItemClickListener
import app.common.NothingState
import app.fragment.TrackedFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.FaqDetailActivity
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelHelp
import net.mobtown.team11.R

class AskMeFragment : TrackedFragment() {

    val logTag = javaClass.simpleName
    lateinit var binding: AskMeFragmentBinding
    private lateinit var adapter: ItemAdapter<ModelHelp>

    override fun onSetupView() {
        super.onSetupView()
        // The click handler logs a "read_faq" analytics event with the article id under the key
        // "method", then passes the whole item to FaqDetailActivity under "PUT_EXTRA_BUNDLE". The
        // cast assumes the adapter holds only ModelHelp items.
        adapter = ItemAdapter<ModelHelp>(R.layout.row_help, ArrayList<ModelHelp>(), object : ItemClickListener<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                item as ModelHelp
                val bundle = Bundle()
                bundle.putString("method", item.id)
                hostActivity.analytics.logEvent("read_faq", bundle)
                startActivity(Intent(activity, FaqDetailActivity::class.java).putExtra("PUT_EXTRA_BUNDLE", item))
            }
        })
        binding.toolbar.recyclerView.setAdapter(adapter)
        loadHelp()
    }

    private fun loadHelp() {
        showProgress()
        FirestoreUrls.getInstance().getArticlesRef().orderBy("id", Query.Direction.ASCENDING).get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
            override fun onComplete(task: Task<QuerySnapshot>) {
                // If the fragment has been detached by the time the query finishes, the callback
                // returns before it touches the binding or the adapter.
                if (context == null) return
                // Progress is cleared before the result is checked, so it also clears when the
                // query fails. On a first load that fails, hideNothing runs, the item count is
                // still 0, and updateEmptyState shows the default placeholder.
                hideProgress()
                if (task.isSuccessful) {
                    val models = ArrayList<ModelHelp>()
                    for (document in task.getResult()!!) {
                        Log.d(logTag, document.id + " => " + document.data)
                        // Documents are mapped to the model through a JSON round trip
                        val gson = Gson()
                        val json = gson.toJson(document.data)
                        val modelHelp = gson.fromJson(json, ModelHelp::class.java)
                        // The document id is not one of the document's fields, so it is copied
                        // onto the model after mapping. The click handler then logs this id.
                        modelHelp.id = document.id
                        models.add(modelHelp)
                    }
                    // The adapter is cleared before the new items are added, so a reload replaces
                    // the list instead of appending to it.
                    adapter.clear()
                    adapter.addItems(models)
                } else {
                    Log.w(logTag, "Error getting documents.", task.exception)
                }
                // This runs on both success and failure. On failure the adapter keeps its previous
                // items, so an earlier list stays on screen.
                updateEmptyState()
            }
        })
    }

    private fun updateEmptyState() {
        if (adapter.getItemCount() == 0) NothingState.showNothingDefault(binding.root)
        else {
            NothingState.hideNothing(binding.root)
        }
    }

    public override fun showProgress() {
        NothingState.showLoading(binding.root)
    }

    fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.help))
        emailIntent.data = Uri.parse("mailto:" + ToolbarActivity.getSupportEmail())
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can handle the mailto intent, startActivity throws. The exception is logged
        // and the user sees a toast instead of a crash.
        try {
            startActivity(emailIntent)
        } catch (ex: Exception) {
            App.getInstance().logException(ex, AskMeFragment::class.java, true)
            showToast(getString(R.string.msg_no_email_client))
        }
    }

    public override fun hideProgress() {
        NothingState.hideNothing(binding.root)
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.ask_me)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAskMe(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before onSetupView is called, because onSetupView reaches
        // binding.toolbar.recyclerView.
        binding = AskMeFragmentBinding.inflate(inflater, container, false)
        binding.setLoading(hostActivity.isAdmin())
        onSetupView()
        return binding.getRoot()
    }
}
