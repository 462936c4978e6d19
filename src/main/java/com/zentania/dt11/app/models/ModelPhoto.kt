/*
 * Holds a picture entry's id, pixel size, URL, epoch-millisecond timestamp and package and league
 * keys, with Gson names matching the property names. Getters derive display values on each call:
 * an app name looked up by packageName, a height scaled to the screen width, and formatted times,
 * all marked @Exclude so Firestore does not store them.
 */
package com.zentania.dt11.app.models

import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.zentania.dt11.app.App
import com.zentania.dt11.app.utils.AppUtils
import java.util.Date
import app.model.BaseObservableModel
import app.common.DateFormatter

class ModelPhoto() : BaseObservableModel() {

    var id: String = ""

    var width = 0

    var height = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("timeStamp")
    var timeStamp = 0L

    var title: String? = null

    @Exclude
    var admin: Boolean = false

    @SerializedName("packageName")
    var packageName = ""

    @SerializedName("screenshotId")
    var screenshotId = ""

    @SerializedName("leagueType")
    var leagueType = ""

    @Exclude
    fun getAppName(): String? {
        // Returns null when packageName has no entry in the map, the empty default included.
        return AppUtils.getAppNames(App.getInstance())[packageName]
    }

    @Exclude
    fun getFinalHeight(): Float {
        val screenWidth =
                App.getInstance().resources.displayMetrics.widthPixels
        // Float division keeps the ratio exact; for example 1080 by 540 gives 2.0, and on a
        // 1440-pixel-wide screen the result is 720. A zero height makes the ratio infinite and the
        // result 0; zero width and height give NaN.
        val aspectRatio = width.toFloat() / height
        return screenWidth / aspectRatio
    }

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
