/*
 * Holds an item's id, nullable title, body and image, and a timeStamp in epoch milliseconds. Both
 * getters rebuild text from timeStamp through the shared DateFormatter on each call, and @Exclude
 * keeps them out of Firestore writes.
 */
package com.zentania.dt11.app.models

import com.google.firebase.firestore.Exclude
import java.util.Date
import app.model.BaseObservableModel
import app.common.DateFormatter

class ModelNews : BaseObservableModel() {

    var id = ""

    var timeStamp = 0L

    var title: String? = null

    var body: String? = null

    var image: String? = null

    @Exclude
    fun getTimePosted(): String {
        return DateFormatter.getInstance().formatDateTime(Date(timeStamp))
    }

    @Exclude
    fun getTimeRelative(): String {
        val relativeTime = DateFormatter.getInstance().getRelativeTime(Date(timeStamp))
        return relativeTime.toString()
    }
}
