package com.zentania.dt11.app.models

import android.text.TextUtils
import androidx.databinding.Bindable
import com.zentania.dt11.app.App
import app.model.BaseObservableModel
import net.mobtown.team11.R

/**
 * Supplies a three-state prompt's text to data binding, driven only by step. Setting step notifies
 * four binding ids so bound title and button text re-read; each getter then picks a string
 * resource by step, with steps beyond 1, and negative steps, sharing the else branch. rate_title
 * and rate_message carry no notification, so they must be set before step changes to show up.
 */
class ModelRateDialog : BaseObservableModel() {

    var step = 0
        set(value) {
            field = value
            // data-binding field ids
            notifyPropertyChanged(54)
            notifyPropertyChanged(56)
            notifyPropertyChanged(3)
            notifyPropertyChanged(4)
        }

    var rate_title :String?= null
    var rate_message :String?= null

    // the getter depends on the step; a value that was set is stored but not returned
    @get:Bindable
    var title: String? = null
        get() {
            return when (step) {
                0   -> {
                    // TextUtils.isEmpty is true for both null and "", so either falls back to the
                    // enjoying_dt11 resource.
                    if (!TextUtils.isEmpty(rate_title)) rate_title
                    else App.getAppResources().getString(R.string.enjoying_dt11)
                }
                1   -> {
                    // At step 1 the title shows rate_message when it is set, otherwise the
                    // msg_rate_playstore resource.
                    if (!TextUtils.isEmpty(rate_message)) rate_message
                    else App.getAppResources().getString(R.string.msg_rate_playstore)
                }
                else -> App.getAppResources().getString(R.string.would_you_mind_giving_us_some_feedback)
            }
        }

    @get:Bindable
    var btnPositive: String? = null
        get() {
            // As with title, a value assigned here is stored but never returned; step 0 gives yes,
            // and every other step gives ok_sure.
            return when (step) {
                0   -> App.getAppResources().getString(R.string.yes)
                1   -> App.getAppResources().getString(R.string.ok_sure)
                else -> App.getAppResources().getString(R.string.ok_sure)
            }
        }

    @get:Bindable
    var btnNegative: String? = null
        get() {
            // Step 0 gives not_really, and every other step gives no_thanks; any assigned value is
            // ignored by this getter.
            return when (step) {
                0   -> App.getAppResources().getString(R.string.not_really)
                1   -> App.getAppResources().getString(R.string.no_thanks)
                else -> App.getAppResources().getString(R.string.no_thanks)
            }
        }
}
