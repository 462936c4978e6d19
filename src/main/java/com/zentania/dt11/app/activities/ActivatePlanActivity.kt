/*
 * Lets an operator set a subscription end date on a user looked up by email in Firestore. Submit
 * checks the bound ModelActivation, queries the users collection for that email, and then either
 * writes the end date at once or, if the user already has a nonzero end date, asks for
 * confirmation first. The date picker, the check and the update all share the ModelActivation held
 * by the binding. That model is created in onCreate, so every other method depends on onCreate
 * having run. A successful write shows a green snackbar.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.common.DateFormatter
import app.common.SnackbarHelper
import app.databinding.ActivationBinding
import app.ui.base.BaseActivity
import app.ui.base.ToolbarActivity
import com.google.firebase.firestore.DocumentSnapshot
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelActivation
import java.util.Calendar
import java.util.Date
import net.mobtown.team11.R

class ActivatePlanActivity : ToolbarActivity() {
    lateinit var binding: ActivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_plan)

        binding.submitButton.setOnClickListener {
            if (isInputValid()) {
                findUserByEmail()
            }
        }
        binding.endButtonLayout.setOnClickListener {
            pickEndDate()
        }


        binding.activation = ModelActivation()
        // Starting at the current time means the zero check in isInputValid passes even if no date
        // is picked, so the saved end date is the moment the screen opened.
        binding.activation!!.endTimeMilli = System.currentTimeMillis()
    }

    private fun pickEndDate() {
        showDatePicker(object : BaseActivity.DateSelectListener {
            override fun onDateSelected(calendar: Calendar) {
                // The picked time goes into the bound model, and activatePlan later reads it from
                // there.
                binding.activation?.endTimeMilli = calendar.timeInMillis
            }
        })
    }


    private fun findUserByEmail() {
        AppUtils.getInstance().hideKeyboard(this)
        showProgressMessage(getString(R.string.finding_user))

        FirestoreUrls.getInstance()
                .getUsersRef()
                .whereEqualTo("email", if (binding.activation != null) binding.activation!!.email else null)
                .get()
                .addOnCompleteListener { task ->
                    hideProgress()
                    handleError(javaClass.javaClass, task)
                    if (task.isSuccessful) {
                        // Only documents[0] is used, so if several users share the email, the
                        // others are ignored.
                        if (!task.result?.isEmpty!!) {
                            // email is present in database
                            val snapshot = task.result!!.documents[0]

                            // The value stays 0 when the field is missing or is neither a String
                            // nor a Number, and that sends the user straight to activatePlan.
                            var endMilli = 0L
                            if (snapshot.get("subscriptionEndDate") != null) {
                                if (snapshot.get("subscriptionEndDate") is String) {
                                    // A stored string of digits such as "1700000000000" is parsed
                                    // into that many milliseconds.
                                    endMilli = (snapshot.get("subscriptionEndDate") as String).toLong()
                                } else if (snapshot.get("subscriptionEndDate") is Number) {
                                    endMilli = snapshot.get("subscriptionEndDate") as Long
                                }
                            }

                            // Any nonzero end date counts as already activated, even one in the
                            // past, so the confirmation dialog is shown instead.
                            if (endMilli == 0L) {
                                activatePlan(snapshot.id)
                            } else {
                                showAlreadyActivatedDialog(snapshot, endMilli)
                            }
                        } else {
                            AppUtils.getInstance().showAlert(this,
                                    getString(R.string.error),
                                    getString(R.string.no_user_found_for_email)).show()
                        }
                    }
                }
    }


    /**
     * The positive button re-runs activatePlan on the same document. Cancel writes nothing.
     */
    private fun showAlreadyActivatedDialog(snapshot: DocumentSnapshot, endTimeInMilli: Long) {

        val dialog = AppUtils.getInstance().showConfirmDialog(
                this,
                getString(R.string.already_activated),
                getString(R.string.msg_already_activated) +
                "\n" +
                DateFormatter.getInstance().formatDate(Date(endTimeInMilli)),
                getString(R.string.reactivate),
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    activatePlan(snapshot.id)
                })
        dialog.show()
    }


    private fun activatePlan(userId: String) {
        showProgressMessage(getString(R.string.activating_plan))

        FirestoreUrls.getInstance()
                .getUsersRef()
                .document(userId)
                .update("subscriptionEndDate", binding.activation!!.endTimeMilli)
                .addOnCompleteListener { task ->
                    hideProgress()
                    handleError(javaClass.javaClass, task)
                    if (task.isSuccessful) {

                        val snackbarHelper = SnackbarHelper(this)
                        snackbarHelper.setBackgroundColor(R.color.green)
                        snackbarHelper.show(getString(R.string.plan_activated_successfully))


                    }
                }
    }


    /**
     * Email is checked before the date. The first failure shows its toast and stops, so only one
     * message appears at a time.
     */
    private fun isInputValid(): Boolean {
        val bean = binding.activation!!

        if (isEmptyString(bean.email)) {
            showToast(getString(R.string.msg_error_invalid_email))
            return false
        }

        if (bean.endTimeMilli == 0L) {
            showToast(getString(R.string.enter_end_date))
            return false
        }

        return true
    }
}
