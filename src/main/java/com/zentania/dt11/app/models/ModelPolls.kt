/*
 * Holds an id, nullable title and image, and a timeStamp in epoch milliseconds. The two public
 * getters format that timestamp through DateFormatter on each call, so the default 0 yields the
 * epoch instant.
 */
package com.zentania.dt11.app.models

import java.util.Date
import app.model.BaseObservableModel
import app.common.DateFormatter

class ModelPolls : BaseObservableModel() {

    var id: String = ""

    var title: String? = null

    var timeStamp: Long = 0

    var image: String? = null

    public fun getTimePosted(): String {
        return DateFormatter.getInstance().formatDateTime(Date(timeStamp))
    }

    public fun getTimeRelative(): String {
        val relativeTime = DateFormatter.getInstance().getRelativeTime(Date(timeStamp))
        return relativeTime.toString()
    }

}
