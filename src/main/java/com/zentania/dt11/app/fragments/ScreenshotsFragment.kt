/*
 * Lists the screenshots stored in Firestore for one game and league type, and lets the user post,
 * edit and delete them. The game and league type are read from the fragment arguments in
 * onCreateView and feed every query and every PostScreenshotActivity intent. loadPhotos runs when
 * the view is created, on swipe-to-refresh, after a successful delete and whenever a
 * TAG_IMAGE_POSTED string arrives over EventBus. Each run replaces the adapter contents and then
 * updates the empty-state placeholder. Admins and other users read different query references with
 * different sort orders.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.PostScreenshotActivity
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelPhoto
import app.databinding.ScreenshotsFragmentBinding
import app.ui.adapter.ItemAdapter
import app.callback.ItemClickListener
import app.common.AppUtils
import app.common.NothingState
import app.fragment.BaseFragment2
import net.mobtown.team11.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ScreenshotsFragment : BaseFragment2() {

    private lateinit var adapter: ItemAdapter<ModelPhoto>
    lateinit var binding: ScreenshotsFragmentBinding
    private lateinit var modelGame: ModelGame
    /**
     * Set together with modelGame from the arguments; both are lateinit, so loadPhotos and the
     * intent builders need onCreateView to have found arguments first.
     */
    private lateinit var leagueType: String

    /**
     * Starts a new post: unlike the edit path in onViewCreated, it sends no photo under
     * PUT_EXTRA_BUNDLE, only the game and the league type.
     */
    fun openPostScreen() {
        val intent = Intent(activity, PostScreenshotActivity::class.java)
        intent.putExtra("PUT_EXTRA_GAME", modelGame)
        intent.putExtra("LEAGUE_TYPE", leagueType)
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenshotsFragmentBinding.inflate(inflater, container, false)

        // The post control follows the host's isAdmin flag, the same flag loadPhotos copies onto
        // each photo.
        binding.setPostEnabled(hostActivity.isAdmin)

        if (arguments != null) {
            val bundle = requireArguments()
            // The game arrives here under PUT_EXTRA_BUNDLE, while the intents this fragment builds
            // send it under PUT_EXTRA_GAME.
            modelGame = bundle.get("PUT_EXTRA_BUNDLE") as ModelGame
            leagueType = bundle.get("LEAGUE_TYPE") as String
        }
        binding.setHandler(this)

        //Must register
        EventBus.getDefault().register(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //Must de-register
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers every posted String here while the view exists, between the register in
     * onCreateView and the unregister in onDestroyView; any string other than TAG_IMAGE_POSTED is
     * ignored.
     */
    @Subscribe
    fun onEvent(tag: String) {
        if (tag == "TAG_IMAGE_POSTED")
            loadPhotos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onClick = object : ItemClickListener<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                val photo = item as ModelPhoto

                // Only the edit and delete icons act; a click from any other view id falls through
                // the when and does nothing.
                when (view!!.id) {
                    R.id.ivEdit -> {
                        val intent = Intent(activity, PostScreenshotActivity::class.java)
                        intent.putExtra("PUT_EXTRA_BUNDLE", photo)
                        intent.putExtra("PUT_EXTRA_GAME", modelGame)
                        intent.putExtra("LEAGUE_TYPE", leagueType)
                        startActivity(intent)
                    }
                    R.id.ivDelete -> {
                        // Nothing is deleted from the click itself; the delete only runs from the
                        // listener passed to the confirm dialog.
                        AppUtils.getInstance().showConfirmDialog(activity, getString(R.string.delete_contest), getString(R.string.msg_delete_contest),
                                getString(R.string.yes), getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialog, which -> onDeleteConfirmed(photo) }).show()
                    }
                }
            }
        }

        adapter = object : ItemAdapter<ModelPhoto>(R.layout.row_screenshot, ArrayList(), onClick) {
            override fun onBindViewHolder(holder: ItemAdapter.BindingHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                // The image keeps the photo's stored height until it is loaded
                val imageView = holder.itemView.findViewById(R.id.imageView) as ImageView
                // The item is looked up by adapter position, and its stored height is converted to
                // an Int to serve as the image view's minimum height.
                val finalHeight = adapter.items[position].getFinalHeight()
                imageView.minimumHeight =
                        finalHeight.toInt()
            }
        }
        binding.recyclerView.adapter = adapter

        loadPhotos()
        binding.swipeRefresh.setOnRefreshListener { reloadPhotos() }
    }

    private fun onDeleteConfirmed(photo: ModelPhoto) {
        deletePhoto(photo)
    }

    private fun reloadPhotos() {
        loadPhotos()
    }

    /**
     * This calls the base class hideProgress, not this class's override, so it closes the progress
     * that deletePhoto opened with super.showProgress rather than the swipe indicator.
     */
    private fun hideRefresh() {
        super.hideProgress()
    }

    /**
     * Runs after every load, whether it succeeded or failed; after a failure the adapter still
     * holds its previous items, so the placeholder reflects those.
     */
    private fun refreshEmptyState() {
        if (adapter.itemCount == 0)
            NothingState.showNothingText(binding.root, getString(R.string.no_screenshots), null, R.drawable.ic_placeholder_screenshot)
        else
            NothingState.hideNothing(binding.root)
    }

    override fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun deletePhoto(photo: ModelPhoto) {

        super.showProgress()

        // The document is deleted from getScreenshotsRef, the same reference the admin query reads.
        FirestoreUrls.getInstance().getScreenshotsRef(modelGame.gameType, modelGame.id)
                .document(photo.id)
                .delete()
                .addOnCompleteListener(object : OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {
                        // A callback arriving after detachment is dropped, since it needs the host.
                        if (context == null) return
                        hideRefresh()

                        // The task goes to the host's handleError whatever its outcome; only a
                        // successful delete shows the toast and reloads the list.
                        hostActivity.handleError(ScreenshotsFragment::class.java, task)

                        if (task.isSuccessful) {
                            showToast(getString(R.string.deleted_successfully))
                            // The list is re-queried instead of the row being removed locally, so
                            // both the rows and the empty state come from a fresh query.
                            reloadPhotos()
                        }
                    }
                })
    }

    private fun loadPhotos() {
        showProgress()

        val ref: Query
        // Admins query getScreenshotsRef sorted by packageName, while other users query
        // queryScreenshots newest first by timeStamp.
        if (hostActivity.isAdmin) {
            ref =
                    FirestoreUrls.getInstance().getScreenshotsRef(modelGame.gameType, modelGame.id)
                            .whereEqualTo("leagueType", leagueType)
                            .orderBy("packageName")
        } else {
            ref = FirestoreUrls.getInstance().queryScreenshots(modelGame.gameType, modelGame.id)
                    .whereEqualTo("leagueType", leagueType)
                    .orderBy("timeStamp", Query.Direction.DESCENDING)
        }

        ref.get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
            override fun onComplete(task: Task<QuerySnapshot>) {

                // If the fragment has detached, nothing below runs, so binding, adapter and
                // hostActivity are never touched.
                if (context == null) return

                hideProgress()

                if (task.isSuccessful) {

                    // Each document is mapped to a ModelPhoto, and each photo receives the host's
                    // admin flag before it reaches the adapter.
                    val photos = task.result!!.toObjects(ModelPhoto::class.java)
                    for (photo in photos) {
                        photo.admin = hostActivity.isAdmin
                    }
                    // Clearing first makes every load a full replacement, so a refresh never
                    // duplicates rows.
                    adapter.clear()
                    adapter.addItems(photos)
                } else {
                    App.getInstance().logException(task.exception, ScreenshotsFragment::class.java, true)
                }

                refreshEmptyState()
            }
        })
    }

}
