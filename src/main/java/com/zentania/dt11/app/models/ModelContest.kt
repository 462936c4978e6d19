/*
 * Describes a contest as stored in Firestore, along with display text built from its fields.
 * Getters marked @Exclude are left out of Firestore mapping. admin is excluded on both get and
 * set, so it is never read from or written to a document. The time strings format timeStamp as
 * epoch milliseconds. The money texts join the rupee_symbol string, a space and the whole-number
 * amount.
 */
package com.zentania.dt11.app.models

import app.common.DateFormatter
import app.model.BaseObservableModel
import com.google.firebase.firestore.Exclude
import com.zentania.dt11.app.App
import java.util.Date
import net.mobtown.team11.R

class ModelContest : BaseObservableModel() {
    var id: String = ""

    var matchId: String = ""
    var userId: String = ""

    var gameType: String = ""

    var joinLink: String? = null
    var contestCode: String = ""
    var appName: String? = null

    @get:Exclude
    @set:Exclude
    var admin: Boolean = false

    var timeStamp: Long = 0

    var contestSize: Int = 0
    var entryFees: Int = 0
    var winAmount: Int = 0
    var totalWinners: Int = 0
    var multipleJoin: Boolean = false

    val timePosted: String
        @Exclude
        get() = DateFormatter.getInstance().formatDateTime(Date(timeStamp))


    val timeRelative: String
        @Exclude
        get() = DateFormatter.getInstance().getRelativeTime(Date(timeStamp)).toString()

    @Exclude
    fun getEntryFeesText(): String {
        // E.g. entryFees 50 gives the rupee_symbol string followed by " 50".
        return App.getInstance().getString(R.string.rupee_symbol) + " " + entryFees
    }

    @Exclude
    fun getWinAmountText(): String {
        return App.getInstance().getString(R.string.rupee_symbol) + " " + winAmount
    }
}
