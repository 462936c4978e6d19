/*
 * Holds an activation period for data binding. Setting days works out the end time as now plus
 * that many days. Both setters notify the bound end-time properties. The start time is not stored
 * but formatted from the current moment on each read.
 */
package com.zentania.dt11.app.models

import android.text.TextUtils
import app.common.DateFormatter
import app.model.BaseObservableModel
import com.google.firebase.firestore.Exclude
import java.util.Date
import java.util.concurrent.TimeUnit

class ModelActivation : BaseObservableModel() {
    var email: String? = null

    // The numbers are data binding property ids
    var endTimeMilli: Long = 0
        set(endTimeMilli) {
            field = endTimeMilli
            notifyPropertyChanged(37)
            notifyPropertyChanged(38)
        }

    var days: String? = null
        set(days) {
            field = days

            notifyPropertyChanged(8)

            // E.g. days "30" gives now + 30 × 86,400,000 ms; null or empty gives now, and text
            // that is not a number throws from toLong.
            endTimeMilli = if (days != null && !TextUtils.isEmpty(days)) {
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())
            } else {
                System.currentTimeMillis()
            }
            // The endTimeMilli setter has already sent these, so they fire twice here.
            notifyPropertyChanged(37)
            notifyPropertyChanged(38)
        }

    val startTimeString: String
        get() = DateFormatter.getInstance().formatDate(Date())

    @get:Exclude
    val endTimeString: String
        get() = DateFormatter.getInstance().formatDate(Date(endTimeMilli))
}
