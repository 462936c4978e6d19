/*
 * Holds one game record mapped from Firestore and presents it to data-binding layouts. Stored
 * properties carry the two teams, the game type, epoch-millisecond times, a status and many raw
 * detail strings. Every detail-string setter, and the date setter, stores the value and then
 * notifies two binding ids so bound views re-read it. The @Bindable @Exclude getters build display
 * values (formatted dates, Spanned details, the game name and a placeholder drawable) on every
 * call and are left out when Firestore writes the object.
 */
package com.zentania.dt11.app.models

import android.text.Spanned
import androidx.databinding.Bindable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.zentania.dt11.app.App
import com.zentania.dt11.app.utils.AppUtils
import java.util.Date
import app.model.BaseObservableModel
import app.common.DateFormatter
import net.mobtown.team11.R

/**
 * Document fields with no matching property are skipped when Firestore maps a document onto this
 * class.
 */
@IgnoreExtraProperties
class ModelGame : BaseObservableModel() {

    var id = ""

    var team1 = ModelTeam()

    var team2 = ModelTeam()

    var gameType = ""

    /**
     * Read as milliseconds since the epoch by getDateText, so the default 0 formats as the epoch
     * instant.
     */
    var date = 0L
        set(value) {
            // Stored before notifying, so a view that re-reads during the callback sees the new
            // value.
            field = value
            // data-binding field ids
            notifyPropertyChanged(6)
            notifyPropertyChanged(7)
        }

    @Bindable
    @Exclude
    fun getPlaceholderImage(): Int {
        // Any unlisted value, the empty default included, falls to the kabaddi placeholder; for
        // example "tennis" or "" gives R.drawable.ic_placeholder_kabaddi.
        return when (gameType) {
            "hockey" -> R.drawable.ic_placeholder_hockey
            "cricket" -> R.drawable.ic_cricket_dark_bg
            "football" -> R.drawable.ic_placeholder_football
            "basketball" -> R.drawable.ic_placeholder_basketball
            "others" -> R.drawable.ic_placeholder_others
            else -> R.drawable.ic_placeholder_kabaddi
        }
    }

    /**
     * Unlike date, neither datePosted nor dateUpdated notifies on change, so their formatted text
     * is refreshed only when bindings are re-evaluated for another reason.
     */
    var datePosted = 0L

    var dateUpdated = 0L

    @Bindable
    @Exclude
    fun getDateText(): String? {
        // Wraps the stored milliseconds in a new Date and formats it on every call; nothing is
        // cached.
        return DateFormatter.getInstance().formatDate(Date(date))
    }

    @Bindable
    @Exclude
    fun getDatePostedOnText(): String? {
        return DateFormatter.getInstance().formatDateTime(Date(datePosted))
    }

    @Bindable
    @Exclude
    fun getDateUpdatedOnText(): String? {
        return DateFormatter.getInstance().formatDateTime(Date(dateUpdated))
    }

    /**
     * Each details property below follows one pattern: the setter keeps the raw string and
     * notifies two ids, and the matching get...Text() getter converts it with AppUtils.toSpanned
     * on every read.
     */
    var details = ""
        set(value) {
            field = value
            notifyPropertyChanged(10)
            notifyPropertyChanged(33)
        }

    var detailsCircleBoss = ""
        set(value) {
            field = value
            notifyPropertyChanged(13)
            notifyPropertyChanged(14)
        }

    var detailsGl = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
            notifyPropertyChanged(20)
        }

    var detailsBaaziBro = ""
        set(value) {
            field = value
            notifyPropertyChanged(11)
            notifyPropertyChanged(12)
        }

    var detailsFreeTeams = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
            notifyPropertyChanged(18)
        }

    var detailsHalaChamps = ""
        set(value) {
            field = value
            notifyPropertyChanged(21)
            notifyPropertyChanged(22)
        }

    var detailsDreamExperts = ""
        set(value) {
            field = value
            notifyPropertyChanged(15)
            notifyPropertyChanged(16)
        }

    var detailsMd11 = ""
        set(value) {
            field = value
            notifyPropertyChanged(23)
            notifyPropertyChanged(26)
        }

    var detailsMd112 = ""
        set(value) {
            field = value
            notifyPropertyChanged(24)
            notifyPropertyChanged(25)
        }

    var detailsPredictionTeams = ""
        set(value) {
            field = value
            notifyPropertyChanged(27)
            notifyPropertyChanged(28)
        }

    var detailsSuperGoal = ""
        set(value) {
            field = value
            notifyPropertyChanged(29)
            notifyPropertyChanged(30)
        }

    var detailsTeam11 = ""
        set(value) {
            field = value
            notifyPropertyChanged(31)
            notifyPropertyChanged(32)
        }

    var detailsWin11 = ""
        set(value) {
            field = value
            notifyPropertyChanged(34)
            notifyPropertyChanged(35)
        }

    /**
     * These Spanned getters hold no state of their own, so they stay current only because the
     * setters above notify.
     */
    @Bindable
    @Exclude
    fun getDetailsHalaChampsText(): Spanned {
        return AppUtils.toSpanned(detailsHalaChamps)
    }

    @Bindable
    @Exclude
    fun getDetailsGlText(): Spanned {
        return AppUtils.toSpanned(detailsGl)
    }

    @Bindable
    @Exclude
    fun getDetailsMd112Text(): Spanned {
        return AppUtils.toSpanned(detailsMd112)
    }

    @Bindable
    @Exclude
    fun getDetailsCircleBossText(): Spanned {
        return AppUtils.toSpanned(detailsCircleBoss)
    }

    @Bindable
    @Exclude
    fun getDetailsBaaziBroText(): Spanned {
        return AppUtils.toSpanned(detailsBaaziBro)
    }

    @Bindable
    @Exclude
    fun getDetailsSuperGoalText(): Spanned {
        return AppUtils.toSpanned(detailsSuperGoal)
    }

    @Bindable
    @Exclude
    fun getDetailsFreeTeamsText(): Spanned {
        return AppUtils.toSpanned(detailsFreeTeams)
    }

    @Bindable
    @Exclude
    fun getDetailsDreamExpertsText(): Spanned {
        return AppUtils.toSpanned(detailsDreamExperts)
    }

    @Bindable
    @Exclude
    fun getDetailsPredictionTeamsText(): Spanned {
        return AppUtils.toSpanned(detailsPredictionTeams)
    }

    @Bindable
    @Exclude
    fun getDetailsTeam11Text(): Spanned {
        return AppUtils.toSpanned(detailsTeam11)
    }

    @Bindable
    @Exclude
    fun getDetailsMd11Text(): Spanned {
        return AppUtils.toSpanned(detailsMd11)
    }

    @Bindable
    @Exclude
    fun getDetailsWin11Text(): Spanned {
        return AppUtils.toSpanned(detailsWin11)
    }

    @Bindable
    @Exclude
    fun getDetailsText(): Spanned {
        return AppUtils.toSpanned(details)
    }

    @Bindable
    @Exclude
    fun getGameName(): String {
        // Built on each call from the current team names with the localized R.string.vs text
        // between them, joined by single spaces, so empty names leave leading or trailing spaces.
        return "${team1.name} ${App.getAppResources().getString(R.string.vs)} ${team2.name}"
    }

    /**
     * Setting status sends no notification.
     */
    var status = ""

    @Bindable
    @Exclude
    fun getStatusOneLine(): String {
        // Only line-feed characters are removed and nothing replaces them, so "Live\nNow" becomes
        // "LiveNow" and any carriage returns stay.
        return status.replace("\n", "")
    }

    /**
     * Follows the same store-then-notify-two-ids pattern as the details properties, read through
     * getPaidDetailsText.
     */
    var paidDetails = ""
        set(value) {
            field = value
            notifyPropertyChanged(48)
            notifyPropertyChanged(49)
        }

    var claps = 0
        set(value) {
            notifyPropertyChanged(5)
            field = value
        }

    @Bindable
    @Exclude
    fun getPaidDetailsText(): Spanned {
        return AppUtils.toSpanned(paidDetails)
    }

    /**
     * Defaults to false and has no custom setter, so assigning it sends no change notification.
     */
    @Bindable
    @Exclude
    var isAdView: Boolean = false
}
