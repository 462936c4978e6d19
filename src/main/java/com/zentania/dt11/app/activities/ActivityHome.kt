/*
 * Hosts the home screen: a navigation drawer with a user header, a menu list and a list of
 * promoted apps, plus a fragment container that opens on a page the launching intent may choose.
 * onCreate first sends users who have not passed the intro to IntroActivity. It then inflates the
 * layout, wires the views through onEmptyResult, shows the start page and syncs push topics.
 * Cached settings and user data in PrefsManager drive the drawer ads, the update prompt and the
 * blocked-account dialog. When either cache is more than 24 hours old, a task posted on the shared
 * handler refetches it from Firestore and stores it again.
 */
package com.zentania.dt11.app.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.sdk.core.setup.SdkSetup
import com.zentania.dt11.app.App
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.remote.RemoteSync
import com.zentania.dt11.app.fragments.SportsFragment
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.models.ModelUser
import com.zentania.dt11.app.utils.Navigator
import app.databinding.DrawerBindingBase
import app.ui.base.GoogleSignInActivity
import app.ui.adapter.ItemAdapter
import app.model.NavItem
import app.model.ImageItem
import app.dialog.BindingDialog
import app.fragment.DrawerPage
import app.callback.ItemClickListener
import app.common.AdCallbacks
import app.common.AppUtils
import app.common.AnalyticsLogger
import app.common.PrefsManager
import app.common.SnackbarHelper
import com.ironsource.mediationsdk.IronSource
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import net.mobtown.team11.R

class ActivityHome : GoogleSignInActivity() {
    /**
     * Bundle passed to the start fragment. readIntentExtras sets it from the PUT_EXTRA_BUNDLE
     * extra, or to null when the intent has extras but not that key.
     */
    private var extraBundle: Bundle? = null
    lateinit var binding: DrawerBindingBase
    /**
     * Stays true for two seconds after a first back press on the sports page, so a second press in
     * that window finishes the activity.
     */
    private var backPressedOnce: Boolean = false

    private lateinit var toolbar: Toolbar
    private lateinit var tvUsername: TextView
    private lateinit var tvLocation: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var profileImage: ImageView
    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    private var blockedDialog: Dialog? = null
    private var updateDialog: BindingDialog? = null
    /**
     * Shared handler for the delayed refetch tasks. The no-argument constructor binds it to the
     * looper of the thread that creates the activity.
     */
    private var handler: Handler? = Handler()
    /**
     * Holds the last task posted by checkSettingsRefresh or checkUserDataRefresh. A later post
     * replaces this reference, but the earlier post stays queued on the handler.
     */
    private var delayedTask: Runnable? = null
    /**
     * Default page. readIntentExtras may replace it with the START_FRAGMENT extra, so that must
     * happen before showFragment runs in onCreate.
     */
    private var startPage = DrawerPage.FragmentHome

    companion object {
        init {
            // Runs once, when the class is loaded, so that vector drawables can be loaded from
            // resources through the compat views.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkIntroShown has already started IntroActivity and called finish, so returning here
        // skips building a screen that will never show.
        if (!checkIntroShown()) return
        //save time of install
        if (PrefsManager.getInstance().getLong("INSTALL_TIME") == 0L)
            // The time is written only while the stored value is 0, so the first recorded install
            // time is kept on later launches.
            PrefsManager.getInstance().putLong("INSTALL_TIME",
                System.currentTimeMillis())

        // The binding must exist before onEmptyResult and bindHeaderUser run, because they read
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Reads the intent extras and sets up the toolbar, drawer, menu and ads. It must run
        // before showFragment so that startPage and extraBundle already come from the intent.
        onEmptyResult()
        showFragment(startPage, extraBundle, true, true)
        subscribeTopics()

        bindHeaderUser()
        binding.header.actionButton.setOnClickListener {
            if (AppUtils.getInstance().isNetworkAvailable(it.context)) {
                startActivity(Intent(this@ActivityHome, LoginActivityNew::class.java))
            }
            else
                AppUtils.getInstance().showAlert(it.context,
                    getString(R.string.no_internet_connection),
                    getString(R.string.msg_check_internet)).show()

        }
        // Shows the version label text followed by 1.0.0, with "-admin" added when isAdmin is
        // true.
        binding.versionText.text = "${getString(R.string.version)} 1.0.0${if (isAdmin) "-admin" else ""}"
        // May post a settings fetch. The update check below uses the settings already cached, not
        // the result of that fetch.
        checkSettingsRefresh()
        val settings = PrefsManager.getInstance().settings
        if (settings!= null)
            showUpdateIfNeeded(settings)
        SdkSetup.register(this)
    }

    override fun onPause() {
        super.onPause()
        // IronSource is told about pause and resume so it can follow the activity lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen can trigger a user-data refetch or
        // show the blocked dialog again.
        checkUserDataRefresh()
        IronSource.onResume(this)
    }

    private fun setupToolbar() {
        hideView(R.id.iv_back)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Both the toolbar container and the toolbar are made transparent so the screen background
        // shows through behind them.
        findViewById<LinearLayout>(R.id.llToolbar).setBackgroundColor(Color.TRANSPARENT)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupAdDrawer(){
        // Each ad's description holds a URL whose "id" query parameter names an app package.
        val adsAdapter = ItemAdapter(R.layout.row_drawer_ad, ArrayList<ImageItem>(), object : ItemClickListener<Any?> {
            override fun onItemClick(v: View?, data: Any?) {
                val adItem = data as ImageItem
                // An ad with no description, or no id parameter, does nothing when tapped.
                if (isEmptyString(adItem.description)) return
                val appPackage = AppUtils.parseQueryParams(adItem.description)["id"] as String?
                if (isEmptyString(appPackage)) return
                // Launches the app if it is already installed. Otherwise the click is logged and
                // the ad URL is opened.
                if (AppUtils.isPackageInstalled(this@ActivityHome, appPackage))
                    AdCallbacks.launchInstalledApp(this@ActivityHome, appPackage)
                else {
                    AnalyticsLogger.logDrawerAdClick(this@ActivityHome, adItem.description)
                    AppUtils.openUrl(this@ActivityHome, adItem.description)
                }
            }
        })
        binding.adRecycler.adapter = adsAdapter

        val adsData = ArrayList<ImageItem>()
        // Builds one item per URL in ad_url, taking the image and name from the same position in
        // the parallel lists.
        PrefsManager.getInstance().settings?.let { settings->
            if (settings.ad_image!= null && settings.ad_url!= null) {
                for (url in settings.ad_url!!) {
                    // indexOf returns the first match. Duplicate URLs therefore reuse the image
                    // and name at the first occurrence's index. ad_image and any ad_name list must
                    // be at least as long as ad_url, or indexing throws; without names the ads
                    // show no name.
                    val index = settings.ad_url!!.indexOf(url)
                    adsData.add(ImageItem(settings.ad_image!![index], settings.ad_name?.get(index), settings.ad_url!![index]))
                }
            }
        }

        // Hides both the list and its divider when there are no stored settings or either list is
        // null.
        if (isEmptyCollection(adsData)) {
            binding.adRecycler.visibility = View.GONE
            binding.adDivider.visibility = View.GONE
        }
        else {
            binding.adRecycler.visibility = View.VISIBLE
            binding.adDivider.visibility = View.VISIBLE
            adsAdapter.addItems(adsData)
        }
    }

    /**
     * setupDrawer assigns drawerLayout, which the menu click listener from setupNavigationMenu
     * later reads.
     */
    override fun onEmptyResult() {
        readIntentExtras()
        profileImage = findViewById(R.id.civProfileImage)
        tvLocation = findViewById(R.id.tvLocation)
        tvUsername = findViewById(R.id.tvUsername)

        findClickableView(R.id.tvBtnLogout)
        setupToolbar()
        setupDrawer()
        setupNavigationMenu()
        setupAdDrawer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the fragment that App records as current, if there is one.
        App.getInstance().getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        // An open drawer takes the back press first. Fragment-specific handling applies only when
        // the drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START)
        else {
            val fragment = App.getInstance().getCurrentFragment()
            // Only SportsFragment needs a double press to exit. Any other fragment gets the
            // default back behaviour.
            if (fragment is SportsFragment) {
                if (backPressedOnce) {
                    finish()
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                } else {
                    backPressedOnce = true
                    SnackbarHelper(this).show(getString(R.string.press_again_to_exit))
                    // Clears the flag after 2000 ms. For example, a second press 2.5 seconds after
                    // the first only shows the snackbar again.
                    Handler().postDelayed({ backPressedOnce = false }, 2000)
                }
            }
            else
                super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears App's fragment reference so that it no longer points into this destroyed
        // activity.
        App.getInstance().setCurrentFragment(null)
        // Removing the pending tasks prevents them from running against a destroyed activity.
        if (handler != null && delayedTask != null)
            // Passing null removes every pending callback and message on this handler, not just
            // delayedTask.
            handler!!.removeCallbacksAndMessages(null)
        updateDialog?.dismiss()
        blockedDialog?.dismiss()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.tvBtnLogout-> logout()
        }
    }

    /**
     * The progress hooks do nothing on this screen. fetchRemoteSettings still calls hideProgress.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Returns the OPENED_SECOND_TIME flag. When the flag is false, it first starts IntroActivity
     * with clear-top flags and finishes this activity.
     */
    private fun checkIntroShown(): Boolean {
        val openFlag = PrefsManager.getInstance().getBoolean("OPENED_SECOND_TIME")
        if (!openFlag) {
            val intent = Intent(this, IntroActivity::class.java)
            applyClearTopFlags(intent)
            startActivity(intent)
            finish()
        }
        return openFlag
    }

    fun showFragment(fragmentName: DrawerPage, bundle: Bundle?, addToBackStack: Boolean, replace: Boolean) {
        // Does nothing while the activity is finishing, for example right after checkIntroShown
        // has redirected to the intro.
        if (isFinishing) return
        Navigator.showFragment(supportFragmentManager, fragmentName.createFragment(), fragmentName.key, bundle, addToBackStack, false, true)
        AppUtils.getInstance().hideKeyboard(this)
        updateTitle(fragmentName)
    }

    fun updateTitle(fragmentName: DrawerPage) {
        setToolbarTitle(fragmentName.titleRes)
    }

    private fun navigateToFragment(fragmentName: DrawerPage, addToBackStack: Boolean) {
        showFragment(fragmentName, null, false, addToBackStack)
    }

    private fun showUpdateDialog(b : ModelSettings) {
        // The dialog is bound to the settings model. Clicking the cancel button dismisses it, and
        // any other click logs the event and opens the rate dialog.
        updateDialog = BindingDialog(this, R.layout.dialog_ask_update, b, object : ItemClickListener<Any?> {
            override fun onItemClick(v: View?, data: Any?) {
                v?.let {
                    if (it.id == R.id.btnCancel) {
                        updateDialog!!.dismiss()
                        analytics.logEvent("ask_update_cancel", null)
                        // critical_update is nullable, so null counts as false. Only a true value
                        // sends the user to the launcher and finishes this activity.
                        if (b.critical_update!= null && b.critical_update!!) {
                            val homeIntent = Intent(Intent.ACTION_MAIN)
                            homeIntent.addCategory(Intent.CATEGORY_HOME)
                            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(homeIntent)
                            finish()
                        }
                    }
                    else {
                        analytics.logEvent("ask_update_yes", null)
                        showRateDialog()
                    }
                }
            }
        })
        // Not cancelable, so only its own buttons can close the dialog.
        updateDialog!!.setCancelable(false)
        updateDialog!!.show()
    }

    private fun setupDrawer() {
        drawerLayout = findViewById(R.id.drawer)
        // The drawer button toggles the drawer at the start edge.
        findViewById<ImageView>(R.id.btnDrawer).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawer(GravityCompat.START)
            else
                drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    private fun setupNavigationMenu() {
        val adapter = ItemAdapter(R.layout.row_navigation_drawer, com.zentania.dt11.app.utils.AppUtils.getDrawerItems(this), object : ItemClickListener<NavItem?> {
            override fun onItemClick(v: View?, data: NavItem?) {
                val navItem = data as NavItem
                val category = navItem.category
                // Every menu tap logs the page key as an analytics event and closes the drawer
                // before acting.
                analytics.logEvent(category.key, null)
                drawerLayout.closeDrawers()
                when (category) {
                    // Points has no return here, so after PointsActivity starts, control reaches
                    // the createFragment check below. A fragment is also shown if that page
                    // creates one.
                    DrawerPage.FragmentPoints -> startActivity(Intent(this@ActivityHome, PointsActivity::class.java))
                    DrawerPage.FragmentShare -> {
                        var message = getString(R.string.msg_share_app)
                        message += "\n"
                        AdCallbacks.getInstance().shareText(this@ActivityHome, null,
                            message + "https://play.google.com/store/apps/details?id=net.mobtown.team11")
                        // Share and Rate return early so that no fragment is navigated to.
                        return
                    }
                    DrawerPage.FragmentRate -> {
                        showRateDialog()
                        return
                    }
                    else -> {}
                }
                // Pages whose createFragment returns null only perform the action above.
                if (category.createFragment() != null) navigateToFragment(category, true)
            }

        })
        val recyclerView = findViewById<RecyclerView>(R.id.rvDrawerMenu)
        com.zentania.dt11.app.utils.AppUtils.initRecyclerView(this, recyclerView)
        recyclerView.adapter = adapter
    }

    fun bindHeaderUser() {
        val user = PrefsManager.getInstance().user
        val header = binding.header
        // Email and number stay hidden unless the stored user has them. Without a stored user, the
        // header shows the app name.
        header.subtitleText.visibility = View.GONE
        header.titleText.visibility = View.GONE
        if (user!= null) {
            if (!isEmptyString(user.name)) {
                header.detailText.text = user.name
            } else
                header.detailText.text = ""
            if (!isEmptyString(user.number)) {
                header.subtitleText.text = user.number
                header.subtitleText.visibility = View.VISIBLE
            }
            if (!isEmptyString(user.email)) {
                header.titleText.text = user.email
                header.titleText.visibility = View.VISIBLE
            }
        }
        else
            header.detailText.text = getString(R.string.app_name)
        // The sign-in button is hidden once hasUserEmail reports an email.
        header.actionButton.visibility = if (com.zentania.dt11.app.utils.AppUtils.hasUserEmail()) View.GONE else View.VISIBLE
    }

    private fun subscribeTopics() {
        val topics = arrayOf("cricket", "kabaddi", "update", "football", "offer")
        for (topic in topics) {
            // Each topic preference defaults to true, so a fresh install subscribes to all five. A
            // topic switched off is unsubscribed on the next launch.
            val value = PrefsManager.getInstance().getBooleanWithDefault(topic, true)
            if (value) FirebaseMessaging.getInstance().subscribeToTopic(topic)
            else FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
    }

    private fun checkSettingsRefresh() {
        val previousTime = PrefsManager.getInstance().getLong("LAST_SETTING_API_CALL_TIME")
        val currentTime = System.currentTimeMillis()
        // toHours truncates, so diff > 24 needs at least 25 whole hours. For example, 24 h 59 min
        // gives 24 and skips the fetch. A stored 0 gives a huge diff and always fetches.
        val diff = TimeUnit.MILLISECONDS.toHours(currentTime - previousTime)

        if (diff > 24) {
            delayedTask = Runnable { fetchRemoteSettings() }
            handler!!.postDelayed(delayedTask!!, 1000)
        }
        else {
            // When the settings are recent, home ads are fetched only if the ad cache is empty.
            if (isEmptyCollection(PrefsManager.getInstance().getHomeAds()))
                RemoteSync.fetchHomeAds()
        }
    }

    private fun checkUserDataRefresh() {
        val previousTime = PrefsManager.getInstance().getLong("LAST_USER_DATA_API_CALL_TIME")
        val currentTime = System.currentTimeMillis()
        val diff = TimeUnit.MILLISECONDS.toHours(currentTime - previousTime)
        // Applies only to users with an email. Stale data is refetched after one second, and
        // fetchUserData then shows the dialog. Otherwise the cached user is checked right away.
        if (com.zentania.dt11.app.utils.AppUtils.hasUserEmail()) {
            if (diff > 24) {
                delayedTask = Runnable {
                    // currentUser must be non-null by this time. The !! throws when the task runs
                    // if it is not.
                    fetchUserData(currentUser!!.uid)
                }
                handler!!.postDelayed(delayedTask!!, 1000)
            }
            else
                showBlockedDialog()
        }
    }

    private fun refreshAdsIfOutdated(remoteSettings: ModelSettings, previousSettings: ModelSettings) {
        // Ads are refetched only when the new home_ads_version is higher than the cached one.
        if (remoteSettings.home_ads_version > previousSettings.home_ads_version)
            RemoteSync.fetchHomeAds()
    }

    private fun showUpdateIfNeeded(remoteSettings: ModelSettings) {
        // Prompts when app_version_code is above 1. For example, 2 shows the dialog, while 0 or 1
        // do not.
        if (remoteSettings.app_version_code!= 0 && remoteSettings.app_version_code > 1)
            showUpdateDialog(remoteSettings)
    }

    private fun showBlockedDialog() {
        // The !! expects a stored user to exist whenever hasUserEmail is true.
        if (com.zentania.dt11.app.utils.AppUtils.hasUserEmail() && PrefsManager.getInstance().user!!.isBlocked) {
            blockedDialog = AppUtils.getInstance().buildAlertDialog(this,
                getString(R.string.title_user_blocked),
                getString(R.string.msg_user_blocked), getString(R.string.exit),
                getString(R.string.email_us), DialogInterface.OnClickListener { _, _ ->
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addCategory(Intent.CATEGORY_HOME)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(homeIntent)
                    // The exit button opens the launcher and then ends the whole process. The
                    // other button starts an email to the support address with a help subject
                    // line.
                    exitProcess(0)
                }, DialogInterface.OnClickListener { _, _ ->
                    com.zentania.dt11.app.utils.AppUtils.sendEmail(this@ActivityHome, getSupportEmail(),
                        getString(R.string.app_name) + " " + getString(R.string.help_disabled_account))
                })
            blockedDialog?.setCancelable(false)
            blockedDialog?.show()
        }
    }

    private fun readIntentExtras() {
        if (intent.extras!= null) {
            if (intent.extras!!.containsKey("START_FRAGMENT")) {
                // The as cast throws if START_FRAGMENT holds anything other than a DrawerPage.
                startPage = intent.extras!!["START_FRAGMENT"] as DrawerPage
            }
            if (intent.extras!!.containsKey("PUT_EXTRA_BUNDLE")) {
                extraBundle = intent.extras!!.getBundle("PUT_EXTRA_BUNDLE")
            }
            else extraBundle = null
        }

    }

    private fun fetchRemoteSettings() {
        FirestoreUrls.getInstance().getSettingsRef().get().addOnCompleteListener { task ->
            if (isFinishing) return@addOnCompleteListener
            hideProgress()
            if (task.isSuccessful && task.result!= null) {
                // The timestamp is updated only on success, so a failed fetch is tried again on
                // the next launch.
                PrefsManager.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
                val remoteSettings = task.result!!.toObject(ModelSettings::class.java)
                // The previous settings are read before being overwritten so that their ad
                // versions can be compared.
                val previousSettings = PrefsManager.getInstance().getSettings()
                PrefsManager.getInstance().setSettings(remoteSettings)
                if (remoteSettings!= null && previousSettings!= null) {
                    refreshAdsIfOutdated(remoteSettings, previousSettings)
                }
            }
            else App.getInstance().logException(task.exception, this@ActivityHome::class.java, true)
        }
    }

    private fun fetchUserData(userId: String) {
        FirestoreUrls.getInstance().getUsersRef().document(userId).get().addOnCompleteListener { task ->
            handleError(this@ActivityHome::class.java, task)

            if (task.isSuccessful && task.result!= null) {
                val document = task.result
                // A document with no data leaves the timestamp unchanged, so the fetch repeats on
                // the next resume.
                if (document!!.data != null) {
                    PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME",
                        System.currentTimeMillis())
                    val user: ModelUser? = document.toObject(ModelUser::class.java)
                    // The stored user is replaced before showBlockedDialog, which reads it back
                    // from PrefsManager.
                    PrefsManager.getInstance().setUser(user)

                    //show blocked dialog if blocked
                    showBlockedDialog()
                }
            }
        }
    }

    /**
     * Delegates to the shared logout helper, passing this activity's class.
     */
    private fun logout() = com.zentania.dt11.app.utils.AppUtils.logout(this, ActivityHome::class.java)
}
