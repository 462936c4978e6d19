/*
 * Creates or edits a contest for a match and saves it to Firestore. onCreate binds either the
 * contest passed in for editing or a new one seeded from a game, and the form edits that bound
 * object. submitContest runs validateInputs first, stamps the time, and writes the contest to the
 * collection chosen by its game type and match id. It adds a new document when the contest has no
 * id and overwrites the existing one otherwise. After a successful write it announces the change
 * over EventBus and closes.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.util.Patterns
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelContest
import com.zentania.dt11.app.models.ModelGame
import app.databinding.PostContestBinding
import app.ui.base.ToolbarActivity
import app.common.AppUtils
import app.common.PrefsManager
import net.mobtown.team11.R
import org.greenrobot.eventbus.EventBus

class PostContestActivity : ToolbarActivity() {

    lateinit var binding: PostContestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_contest)
        // With PUT_EXTRA_BUNDLE present, an existing contest is edited; otherwise PUT_EXTRA_GAME
        // must hold a ModelGame, whose gameType and id become the new contest's gameType and
        // matchId.
        val contest = if (intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelContest
        } else {
            val game = intent.getSerializableExtra("PUT_EXTRA_GAME") as ModelGame
            ModelContest().also {
                it.gameType = game.gameType
                it.matchId = game.id
            }
        }
        binding.contest = contest
        binding.setActivity(this)
    }

    /**
     * All errors are cleared first so none from an earlier attempt remains, then the checks stop
     * at the first failure, so at most one field shows an error. A number check fails when its
     * field is blank or its paired contest value is zero; for example, a filled entry fee field
     * still fails when winAmount is 0.
     */
    private fun validateInputs(): Boolean {
        binding.titleInput.error = null
        binding.descriptionInput.error = null
        binding.endDateInput.error = null
        binding.entryFeeInput.error = null
        binding.startDateInput.error = null
        binding.prizeInput.error = null

        if (isEmptyString(binding.contest!!.appName)) {
            showEmptyError(binding.titleInput)
            return false
        }
        if (isEmptyString(binding.contest!!.contestCode)) {
            showEmptyError(binding.descriptionInput)
            return false
        }

        if (isTextBlank(binding.endDateInput)) {
            showEmptyError(binding.endDateInput)
            return false
        }
        if (isTextBlank(binding.entryFeeInput) || binding.contest!!.winAmount == 0) {
            showError(
                binding.entryFeeInput,
                getString(R.string.invalid_entry)
            )
            return false
        }

        if (isTextBlank(binding.startDateInput) || binding.contest!!.contestSize == 0) {
            showError(
                binding.startDateInput,
                getString(R.string.invalid_entry)
            )
            return false
        }
        if (isTextBlank(binding.prizeInput) || binding.contest!!.totalWinners == 0) {
            showError(
                binding.prizeInput,
                getString(R.string.invalid_entry)
            )
            return false
        }
        // The join link is checked for a URL form only when one is entered
        if (!isTextBlank(binding.rulesInput)) {
            if (!Patterns.WEB_URL.matcher(binding.contest!!.joinLink).matches()) {
                showError(binding.rulesInput, getString(R.string.invalid_entry))
                return false
            }
        }
        return true
    }

    fun submitContest() {
        if (!validateInputs()) return
        // Set before either branch, so saving an edit refreshes the timestamp too.
        binding.contest!!.timeStamp = System.currentTimeMillis()
        showProgress()
        val contestCollection = FirestoreUrls.getInstance().getContestCodesRef(binding.contest!!.gameType, binding.contest!!.matchId)
        if (isEmptyString(binding.contest!!.id)) {
            // Gets a new document id and stores the contest under it
            binding.contest?.let { contest ->
                val doc = contestCollection.document()
                // The id is copied into the contest before toMap, so the stored document carries
                // its own id, and a later submit of the same object takes the overwrite branch.
                contest.id = doc.id
                // PrefsManager must hold a user at this point, since its uid is read with !!.
                contest.userId = PrefsManager.getInstance().user!!.uid
                doc.set(AppUtils.toMap(binding.contest))
                    .addOnCompleteListener(object : OnCompleteListener<Void> {
                        override fun onComplete(task: Task<Void>) {
                            // Progress is hidden and handleError runs for every outcome; only a
                            // successful write posts NEW_CONTEST_ADDED and closes, so after a
                            // failure the form stays open for another try.
                            hideProgress()
                            handleError(this@PostContestActivity.javaClass, task)
                            if (task.isSuccessful) {
                                showToast(getString(R.string.contest_posted))
                                EventBus.getDefault().post("NEW_CONTEST_ADDED")
                                finish()
                            }
                        }
                    })
            }

        } else {
            // Overwrites the existing document
            val doc = contestCollection.document(binding.contest!!.id)
            doc.set(AppUtils.toMap(binding.contest))
                .addOnCompleteListener(object : OnCompleteListener<Void> {
                    // Same completion handling as the new-document branch.
                    override fun onComplete(task: Task<Void>) {
                        hideProgress()
                        handleError(this@PostContestActivity.javaClass, task)
                        if (task.isSuccessful) {
                            showToast(getString(R.string.contest_posted))
                            EventBus.getDefault().post("NEW_CONTEST_ADDED")
                            finish()
                        }
                    }
                })
        }


    }
}
