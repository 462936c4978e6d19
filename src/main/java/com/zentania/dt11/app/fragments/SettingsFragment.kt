/*
 * Shows notification-topic switches, admin shortcuts, a logout action and a banner ad. Each switch
 * maps to one topic name that serves both as the Firebase Messaging topic and as the PrefsManager
 * key. Because of this, onSetupView restores what checkedListener last saved, and a switch
 * defaults to on. The banner loader is rebuilt in onResume, its IronSource banner is torn down in
 * onPause, and the loader is destroyed along with the view. Logout signs out of Google and
 * Firebase, clears the stored user and admin flag, then restarts the app at the splash screen and
 * finishes the home activity.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.ActivatePlanActivity
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.ActivitySplash
import com.zentania.dt11.app.activities.HomeAdsAdminActivity
import com.zentania.dt11.app.activities.IntroActivity
import com.zentania.dt11.app.activities.SettingsAdminActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdLoader
import com.zentania.dt11.app.utils.AppUtils
import app.databinding.SettingsBinding2
import app.ui.base.GoogleSignInActivity
import app.common.PrefsManager
import app.fragment.TrackedFragment
import com.ironsource.mediationsdk.ISBannerSize
import net.mobtown.team11.R

class SettingsFragment : TrackedFragment() {

    /**
     * Null until the first onResume, and replaced by setupAds on every resume, which is why it is
     * used through safe calls.
     */
    private var adManager: BannerAdLoader? = null
    lateinit var binding: SettingsBinding2

    fun openSettingsAdmin() {
        startActivity(Intent(activity, SettingsAdminActivity::class.java))
    }

    fun openHomeAds() {
        startActivity(Intent(activity, HomeAdsAdminActivity::class.java))
    }

    fun openIntro() {
        startActivity(Intent(activity, IntroActivity::class.java))
    }

    fun openActivatePlan() {
        startActivity(Intent(activity, ActivatePlanActivity::class.java))
    }

    /**
     * The admin card is only ever made visible here and never hidden, so non-admins see whatever
     * visibility the layout sets by default.
     */
    public override fun onSetupView() {
        val prefs = PrefsManager.getInstance()
        binding.cricketSwitch.isChecked =
            prefs.getBooleanWithDefault("cricket", true)
        binding.footballSwitch.isChecked = prefs.getBooleanWithDefault("football", true)
        binding.kabaddiSwitch.isChecked = prefs.getBooleanWithDefault("kabaddi", true)
        binding.newsSwitch.isChecked = prefs.getBooleanWithDefault("update", true)
        binding.offersSwitch.isChecked = prefs.getBooleanWithDefault("offer", true)
        if (hostActivity.isAdmin) {
            binding.cardView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsBinding2.inflate(inflater, container, false)
        binding.setSettings(this)
        binding.setCheckedListener(checkedListener)

        onSetupView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adManager?.destroy()
    }

    /**
     * Only the IronSource banner is released on pause; the loader itself stays until the next
     * setupAds call or onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        adManager?.destroyIronSourceBanner()
    }

    /**
     * Turning a switch on subscribes to its topic, and turning it off unsubscribes, then the value
     * is saved under the same name; for example, turning off switchNews unsubscribes from update
     * and stores update as false.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        var topic = ""
        when (buttonView.id) {
            R.id.switchCricket -> topic = "cricket"
            R.id.switchFootball -> topic = "football"
            R.id.switchKabaddi -> topic = "kabaddi"
            R.id.switchNews -> topic = "update"
            R.id.switchOffers -> topic = "offer"
        }

        // Subscribe to or leave the notification topic and remember the choice
        if (!isEmptyString(topic)) {
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
            PrefsManager.getInstance().putBoolean(topic, isChecked)
        }
    }

    private fun updateLogoutVisibility() {
        if (AppUtils.hasUserEmail())
            binding.logoutText.visibility = View.VISIBLE
        else
            binding.logoutText.visibility = View.GONE
    }

    fun showLogoutDialog() {
        app.common.AppUtils.getInstance().showConfirmDialog(context, getString(R.string.sure_logout), getString(R.string.sure_logout_msg),
                getString(R.string.yes), getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    hostActivity?.analytics?.logEvent("logout", null)
                    // logout casts the activity and starts intents from it, so it is skipped if
                    // the fragment detached while the dialog was open.
                    if (activity != null)
                        logout()
                }).show()
    }

    private fun logout() {
        // A failure in Google sign-out (its client throws while not connected) is logged and does
        // not stop the Firebase sign-out, the local logout or the restart below.
        try {
            // A host that is not a GoogleSignInActivity throws a ClassCastException here, which
            // the same catch logs.
            val googleActivity = context as GoogleSignInActivity
            googleActivity.revokeAccess()
            googleActivity.signOut()
        } catch (e: Exception) {
            App.getInstance().logException(e, SettingsFragment::class.java, true)
        }

        FirebaseAuth.getInstance().signOut()

        // The admin flag and stored user are cleared before the logout row and the home header are
        // refreshed below, so both reflect the signed-out state.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", false)
        PrefsManager.getInstance().setUser(null)

        updateLogoutVisibility()

        (activity as ActivityHome).bindHeaderUser()

        //Restart from the splash screen
        val intent = Intent(activity, ActivitySplash::class.java)
        hostActivity.applyClearTopFlags(intent)
        startActivity(intent)
        (activity as ActivityHome).finish()
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitle(R.string.settings)

        updateLogoutVisibility()
        // A new loader is built on every resume, after the previous one is destroyed.
        setupAds()
    }

    private fun setupAds() {
        // Destroying the old loader first keeps only one loader alive; each ad network gets its
        // size before loadPlacement requests the SETTING placement.
        adManager?.destroy()
        adManager = BannerAdLoader(activity, binding.container)
        adManager!!.setFacebookSize(com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250)
        adManager!!.setIronSourceSize(ISBannerSize.LARGE)
        adManager!!.setAdMobSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
        adManager!!.loadPlacement(AdPlacement.SETTING)
    }

}
