/*
 * Static helpers for Activity-level chores: tearing down a WebView, rendering HTML text, building
 * the app-name map and drawer entries, signing out, opening an email client and setting up a
 * RecyclerView. The object keeps no state of its own. It reads and clears the PrefsManager
 * singleton and the App instance, and passes caught exceptions to App.logException along with the
 * caller's class. logout and signOutQuietly run the same Google and Firebase sign-out steps, but
 * only logout also clears preferences, drops the current fragment and finishes the activity.
 */
package com.zentania.dt11.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.zentania.dt11.app.App
import app.common.PrefsManager
import app.fragment.DrawerPage
import app.model.NavItem
import app.ui.base.GoogleSignInActivity
import app.ui.base.ToolbarActivity

import net.mobtown.team11.R

object AppUtils {
@JvmStatic
fun clearWebView(activity: Activity, webView: WebView, javaClass: Class<*>) {
    // Every view is removed from the activity's content root first, so the WebView is detached
    // before it is blanked and destroyed; a failure at any step skips the rest and is only logged.
    try {
        activity.findViewById<ViewGroup>(android.R.id.content).removeAllViews()
        webView.clearHistory()
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        webView.onPause()
        webView.removeAllViews()
        webView.destroyDrawingCache()
        // NOTE: This pauses JavaScript execution for ALL WebViews,
        // do not use if you have other WebViews still alive.
        // If you create another WebView after calling this method,
        // make sure to call mWebView.resumeTimers().
        webView.pauseTimers()
        // destroy is the final call, and the WebView must not be touched after it.
        webView.destroy()
    } catch (e: Exception) {
        App.getInstance().logException(e, javaClass, true)
    }

}


@JvmStatic
inline fun toSpanned(source: String?): Spanned {
    // On API 24 and newer the two-argument form is used; older devices fall back to the deprecated
    // single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(source)
    }
}

@JvmStatic
fun getAppNames(context: Context): HashMap<String, String> {
    // Keys are app ids and values are display names, both read from string resources. Two
    // different ids map to the same display-name resource in two places, and if two id resources
    // held the same text, the later put would overwrite the earlier one.
    val appNames = HashMap<String, String>()
    appNames[context.getString(R.string.app_id_dt11_free)] = context.getString(R.string.app_name_dt11)
    appNames[context.getString(R.string.app_id_dt11_gl)] = context.getString(R.string.app_name_dt11_gl)
    appNames[context.getString(R.string.app_id_mfantasy)] = context.getString(R.string.app_name_baazibro)
    appNames[context.getString(R.string.app_id_supergoal)] = context.getString(R.string.app_name_supergoal)
    appNames[context.getString(R.string.app_id_halachamps)] = context.getString(R.string.app_name_halachamps)
    appNames[context.getString(R.string.app_id_circleboss)] = context.getString(R.string.app_name_circleboss)
    appNames[context.getString(R.string.app_id_baazibro)] = context.getString(R.string.app_name_baazibro)
    appNames[context.getString(R.string.app_id_win11)] = context.getString(R.string.app_name_win11)
    appNames[context.getString(R.string.app_id_team11)] = context.getString(R.string.app_name_team11)
    appNames[context.getString(R.string.app_id_free_teams)] = context.getString(R.string.app_name_free_teams)
    appNames[context.getString(R.string.app_id_dream_expert)] = context.getString(R.string.app_name_experts)
    appNames[context.getString(R.string.app_id_prediction_teams)] = context.getString(R.string.app_name_prediction_teams)
    appNames[context.getString(R.string.app_id_md11)] = context.getString(R.string.app_name_md11)
    appNames[context.getString(R.string.app_id_md112)] = context.getString(R.string.app_name_md11)
    appNames[context.getString(R.string.app_id_fightadda)] = context.getString(R.string.app_name_fightadda)
    appNames[context.getString(R.string.app_id_circlechamps)] = context.getString(R.string.app_name_circlechamps)
    appNames[context.getString(R.string.app_id_baazihack)] = context.getString(R.string.app_name_baazihack)
    appNames[context.getString(R.string.app_id_cricteam)] = context.getString(R.string.app_name_cricteam)

    return appNames
}

@JvmStatic
fun getDrawerItems(activity: ToolbarActivity): ArrayList<NavItem> {
    // Entries keep the order in which they are added, and each pairs an icon, a label from the App
    // resources and the DrawerPage it opens.
    val items = ArrayList<NavItem>()
    items.add(NavItem(R.drawable.ic_home_black_24dp, App.getAppResources().getString(R.string.home), DrawerPage.FragmentHome))
    items.add(NavItem(R.drawable.ic_ask_me, App.getAppResources().getString(R.string.ask_me), DrawerPage.FragmentAskMe))
    items.add(NavItem(R.drawable.ic_feedback_black_24dp, App.getAppResources().getString(R.string.feedback), DrawerPage.FragmentFeedback))
    items.add(NavItem(R.drawable.ic_settings_black_24dp, App.getAppResources().getString(R.string.settings), DrawerPage.FragmentSettings))
    items.add(NavItem(R.drawable.ic_favorite_heart, App.getAppResources().getString(R.string.invite_a_friend), DrawerPage.FragmentShare))
    items.add(NavItem(R.drawable.ic_note_black_24dp, App.getAppResources().getString(R.string.privacy_policy), DrawerPage.FragmentPrivacy))
    return items
}

@JvmStatic
fun hasUserEmail(): Boolean {
    val modelUser = PrefsManager.getInstance().user
    // True only when a stored user exists and its email is neither null nor empty.
    if (modelUser != null && !TextUtils.isEmpty(modelUser.email)) return true
    return false
}

@JvmStatic
fun logout(context: Activity, javaClass: Class<*>) {
    try {
        // A failed cast also ends up in the catch, so an activity that is not a
        // GoogleSignInActivity is still signed out of Firebase and gets its local state cleared.
        val googleActivity = context as GoogleSignInActivity
        googleActivity.revokeAccess()
        googleActivity.signOut()
    } catch (e: Exception) {
        App.getInstance().logException(e, javaClass, true)
    }
    // Whatever the try block did, Firebase sign-out and clearing all preferences always follow.
    FirebaseAuth.getInstance().signOut()
    PrefsManager.getInstance().clearAll()
    with(App.getInstance()) {
        currentFragment = null
    }
    // Finishing the activity comes last, after all sign-out state has been cleared.
    context.finish()
}

@JvmStatic
fun signOutQuietly(context: Activity, javaClass: Class<out Context>) {
    try {
        val googleActivity = context as GoogleSignInActivity
        googleActivity.revokeAccess()
        googleActivity.signOut()
    } catch (e: Exception) {
        App.getInstance().logException(e, javaClass, true)
    }
    FirebaseAuth.getInstance().signOut()
}

@JvmStatic
fun sendEmail(activity: Activity, email: String, subject: String) {
    // ACTION_SENDTO with a mailto: URI limits the target to email apps; the intent carries only a
    // subject, and the recipient comes from the URI.
    val intent = Intent(Intent.ACTION_SENDTO)

    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Set the URI, just and only send mail
    intent.data = Uri.parse("mailto:" + email)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app can handle the intent, startActivity throws; the error is logged and the user
    // sees a no-email-client toast instead of a crash.
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        App.getInstance().logException(e, activity.javaClass, true)
        App.getInstance().showToast(App.getAppResources().getString(R.string.msg_no_email_client))
    }
}

@JvmStatic
fun initRecyclerView(activity: Activity, recyclerView: RecyclerView) {
    // Sets a vertical linear layout, with the activity as its context, and the default item
    // animator; the adapter is left for the caller to attach.
    recyclerView.layoutManager = LinearLayoutManager(activity)
    recyclerView.itemAnimator = DefaultItemAnimator()
}
}
