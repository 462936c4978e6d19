package com.zentania.dt11.app.models

import java.util.Date
import app.model.BaseObservableModel
import lib.shared.app.base.util.UtilDate

class ModelPolls : BaseObservableModel() {

    var id: String = ""

    var title: String? = null

    var timeStamp: Long = 0

    var image: String? = null

    public fun getTimePosted(): String {
        return UtilDate.getInstance().formatDateTime(Date(timeStamp))
    }

    public fun getTimeRelative(): String {
        val relativeTime = UtilDate.getInstance().getRelativeTime(Date(timeStamp))
        return relativeTime.toString()
    }

}
