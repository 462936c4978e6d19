/*
 * Lists the contest codes for one game, newest first by "timeStamp", with copy, join, edit and
 * delete actions on each row. The game is read from the fragment arguments and supplies gameType
 * and id for every Firestore path, so loadContests, deleteContest and openPostContest all depend
 * on it being set in onCreateView. loadContests runs when the view is created, on swipe refresh,
 * after a successful delete, and when a "NEW_CONTEST_ADDED" string arrives on EventBus. Each run
 * replaces the adapter contents and updates the empty placeholder. The swipe layout's refreshing
 * flag serves as the progress indicator.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ContestCodeBinding
import app.ui.adapter.ItemAdapter
import app.callback.ItemClickListener
import app.common.AppUtils
import app.common.NothingState
import app.fragment.BaseFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.PostContestActivity
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelContest
import com.zentania.dt11.app.models.ModelGame
import net.mobtown.team11.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ContestCodeFragment : BaseFragment() {
    lateinit var binding: ContestCodeBinding
    private lateinit var modelGame: ModelGame
    private lateinit var adapter: ItemAdapter<ModelContest>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContestCodeBinding.inflate(inflater, container, false)
        binding.setPostEnabled(hostActivity.isAdmin())
        // The arguments must carry a ModelGame under "PUT_EXTRA_BUNDLE". modelGame is lateinit, so
        // if it is never assigned here, any later read of it throws.
        if (arguments != null) modelGame = arguments!!.get("PUT_EXTRA_BUNDLE") as ModelGame
        binding.setContestCode(this)
        // Registering here is paired with unregistering in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // Reloads the list after a contest has been posted
    @Subscribe
    fun onEvent(tag: String) {
        // Any String posted on the default bus reaches this method, but only the exact tag
        // "NEW_CONTEST_ADDED" triggers a reload.
        if (tag == "NEW_CONTEST_ADDED") loadContests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ItemAdapter<ModelContest>(R.layout.row_contest, ArrayList<ModelContest>(), object : ItemClickListener<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                item as ModelContest
                // One listener serves every button in a row, and the clicked view's id tells them
                // apart. Clicks on any other id do nothing.
                when (view!!.id) {
                    R.id.btnCopy -> {
                        AppUtils.copyToClipboard(context, item.contestCode)
                        showToast(getString(R.string.copied_to_clipboard))
                    }
                    R.id.btnJoin -> {
                        AppUtils.openUrl(activity, item.joinLink)
                    }
                    R.id.ivDelete -> {
                        // The contest is deleted only when the user confirms the dialog. The
                        // lambda captures this row's item.
                        AppUtils.getInstance().showConfirmDialog(activity, getString(R.string.delete_contest),
                                getString(R.string.msg_delete_contest), getString(R.string.yes),
                                getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, i -> deleteContest(item) }).show()
                    }
                    // Editing sends both the contest and its game, using the same game extra that
                    // openPostContest sends when creating a new contest.
                    R.id.ivEdit -> startActivity(Intent(activity, PostContestActivity::class.java).putExtra("PUT_EXTRA_BUNDLE", item).putExtra("PUT_EXTRA_GAME", modelGame))
                }
            }
        })
        binding.recyclerView.setAdapter(adapter)
        loadContests()
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadContests()
            }
        })
    }

    private fun deleteContest(modelContest: ModelContest) {
        FirestoreUrls.getInstance().getContestCodesRef(modelGame.gameType, modelGame.id).document(modelContest.id).delete().addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                // A callback arriving after detachment is dropped, as in loadContests.
                if (context == null) return
                // Every result is passed to handleError, whether it succeeded or not. Only a
                // successful delete shows a toast and reloads the list.
                hostActivity.handleError(this@ContestCodeFragment.javaClass, task)
                if (task.isSuccessful) {
                    showToast(getString(R.string.deleted_successfully))
                    loadContests()
                }
            }
        })
    }

    private fun loadContests() {
        showProgress()
        FirestoreUrls.getInstance().getContestCodesRef(modelGame.gameType, modelGame.id).orderBy("timeStamp", Query.Direction.DESCENDING).get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot?> {
            override fun onComplete(task: Task<QuerySnapshot?>) {
                if (context == null) return
                hideProgress()
                if (task.isSuccessful) {
                    // toObjects maps each document by field name. The admin flag is not read from
                    // the store; it is set on every model from hostActivity.isAdmin().
                    val models = task.getResult()!!.toObjects(ModelContest::class.java)
                    for (contest in models) {
                        contest.admin = hostActivity.isAdmin()
                    }
                    adapter.clear()
                    adapter.addItems(models)
                } else {
                    // On failure the previous rows stay in the adapter and the exception is passed
                    // to logException.
                    App.getInstance().logException(task.exception, ContestCodeFragment::class.java, true)
                }
                updateEmptyState()
            }
        })
    }

    fun openPostContest() {
        val intent = Intent(activity, PostContestActivity::class.java)
        intent.putExtra("PUT_EXTRA_GAME", modelGame)
        startActivity(intent)
    }

    private fun updateEmptyState() {
        // When the list is empty, a text-and-image placeholder is shown over the root instead of
        // the default one.
        if (adapter.getItemCount() == 0) NothingState.showNothingText(binding.root, getString(R.string.no_contest_code), null, R.drawable.ic_placeholder_contest)
        else {
            NothingState.hideNothing(binding.root)
        }
    }

    public override fun showProgress() {
        // Loads started from code call this too, so the refresh spinner also shows when the user
        // has not swiped.
        binding.refreshLayout.setRefreshing(true)
    }

    public override fun hideProgress() {
        binding.refreshLayout.setRefreshing(false)
    }
}
