/*
 * Start-up screen that makes sure settings are cached before routing onward. With no cached
 * settings and a network available, it fetches the settings document, caches it and navigates at
 * once. Otherwise, or if the fetch fails, it waits splashDelayMillis and then navigates.
 * Navigating starts IronSource from the cached settings and opens home or login depending on
 * whether a user is stored. onDestroy removes the pending runnable so it cannot fire after the
 * activity is gone.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.common.AppUtils
import app.common.PrefsManager
import app.ui.base.BaseRateActivity
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelSettings
import net.mobtown.team11.R

class ActivitySplash : BaseRateActivity() {

    private val handler = Handler()
    private val splashRunnable = Runnable { navigateToNextScreen() }
    /**
     * A one-second wait, used whenever settings are not fetched here.
     */
    private var splashDelayMillis: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Cached settings are never refreshed here; they are fetched only when absent.
        if (PrefsManager.getInstance().settings == null && AppUtils.getInstance().isNetworkAvailable(this)) {
            fetchSettings()
        } else {
            scheduleSplashDelay()
        }
    }

    private fun fetchSettings() {
        showProgress()
        FirestoreUrls.getInstance().getSettingsRef().get().addOnCompleteListener { task ->
            hideProgress()
            if (task.isSuccessful && task.result != null) {
                // Records when the settings were last fetched.
                PrefsManager.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System
                        .currentTimeMillis())
                val gson = Gson()
                // Round-tripping the Firestore data map through JSON lets Gson fill the
                // ModelSettings fields by name.
                val settings = gson.fromJson(gson.toJson(task.result!!.data),
                        ModelSettings::class.java)
                PrefsManager.getInstance().setSettings(settings)
                navigateToNextScreen()
            } else {
                handleError(javaClass, task)
                // As when offline, the app goes on without settings after the delay.
                scheduleSplashDelay()
            }
        }

    }

    private fun scheduleSplashDelay() {
        handler.postDelayed(splashRunnable, splashDelayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(splashRunnable)
    }

    private fun navigateToNextScreen() {
        initAds()
        hideProgress()
        var intent = Intent(this@ActivitySplash, ActivityHome::class.java)
        // With no stored user, the login screen replaces the home screen.
        if (PrefsManager.getInstance().user == null) {
            intent = Intent(this@ActivitySplash, LoginActivityNew::class.java)
        }
        applyClearTopFlags(intent)
        startActivity(intent)
        finish()
    }

    private fun initAds() {
        // The user id is passed to IronSource only when a user is stored.
        if (PrefsManager.getInstance().user != null)
            IronSource.setUserId(PrefsManager.getInstance().user!!.uid)
        val settings = PrefsManager.getInstance().settings
        // Ads start only if a non-empty app key is cached. On a first launch with no settings,
        // they are skipped.
        if (settings != null && !TextUtils.isEmpty(settings.ironsource_app_key)) {
            IronSource.init(this@ActivitySplash,
                    settings.ironsource_app_key,
                    IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.BANNER)
        }
    }


}
