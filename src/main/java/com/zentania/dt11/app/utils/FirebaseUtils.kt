/*
 * Reports a failed Task: every failure that carries an exception is logged, then either an error
 * alert or a generic toast tells the user. The JvmName lets Java call it as
 * FirebaseUtils.handleFirebaseException(task, context, errorClass, showMessage).
 */
@file:JvmName("FirebaseUtils")

package com.zentania.dt11.app.utils

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.zentania.dt11.app.App
import app.ui.base.ToolbarActivity
import app.common.AppUtils
import net.mobtown.team11.R

fun Task<*>.handleFirebaseException(context: Context, errorClass: Class<*>?, showMessage: Boolean) {
    // Successful tasks and failures without an exception return here without logging.
    if (isSuccessful || exception == null) {
        return
    }

    App.getInstance().logException(exception, errorClass, true)

    // A non-empty message becomes an alert only for a resumed ToolbarActivity with showMessage
    // true; an empty or null message shows the toast whatever showMessage is.
    if (!TextUtils.isEmpty(exception!!.message)) {
        if (context is ToolbarActivity && showMessage) {
            if (context.isActivityResumed) {
                // The alert is posted to the UI thread because the task callback may run on
                // another thread.
                context.runOnUiThread {
                    AppUtils.getInstance().showAlert(
                        context,
                        App.getAppResources().getString(R.string.error),
                        exception!!.message)
                        .show()
                }
            }
        }
    } else {
        App.getInstance().showToast(App.getAppResources().getString(R.string.unexpected_error))
    }
}
