/*
 * Hosts a bottom navigation bar and swaps a child fragment per sport tab. onCreateView inflates
 * the binding, and onViewCreated builds the tab fragments, hides or shows menu items from saved
 * settings, and wires the selection listener. onResume runs after onViewCreated, so the lateinit
 * fragments exist before it shows the currently selected tab. It also warns with a snackbar when
 * there is no network.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import app.fragment.BaseFragment
import app.fragment.TrackedFragment
import app.common.AppUtils
import app.common.PrefsManager
import app.common.SnackbarHelper
import app.databinding.HomeBinding
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.utils.Navigator
import net.mobtown.team11.R

/**
 * Sports content. Bottom navigation allows to switch Cricket\FootBall and etc
 *
 */
class SportsFragment : TrackedFragment() {

    private val TAG = javaClass.simpleName
    private lateinit var menuItemList: MutableList<MenuItem>

    private var binding: HomeBinding? = null

    lateinit var cricketFrag: BaseFragment
    lateinit var kabaddiFrag: BaseFragment
    lateinit var footballFrag: BaseFragment
    lateinit var newsFrag: HomeNewsFragment

    /**
     * Every game tab is a HomeGameFragment that differs only in the game string passed under
     * "PUT_EXTRA_GAME".
     */
    private fun createTabFragment(game: String): BaseFragment {
        val frag = HomeGameFragment()
        val args = Bundle()
        args.putString("PUT_EXTRA_GAME", game)
        frag.arguments = args
        return frag
    }

    private fun showTab(itemId: Int) {
        // Returns early while the host activity is finishing, so no fragment transaction is
        // started then.
        if (activity?.isFinishing!!) return
        var frag: Fragment
        // Unknown item ids keep this cricket default.
        frag = cricketFrag
        // Hockey, basketball and other tabs fall back to the news fragment
        when (itemId) {
            R.id.action_news -> frag = newsFrag
            R.id.action_cricket -> frag = cricketFrag
            R.id.action_football -> frag = footballFrag
            R.id.action_kabaddi -> frag = kabaddiFrag
            R.id.action_hockey -> frag = newsFrag
            R.id.action_basketball -> frag = newsFrag
            R.id.action_others -> frag = newsFrag
        }

        // The tag is the instance's identity hash, so each fragment object gets its own tag and
        // keeps it across tab switches.
        Navigator.showFragment(childFragmentManager, frag, System.identityHashCode(frag).toString(), frag.getArguments(), true, false, false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.app_name_large)
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            val snackbarHelper = SnackbarHelper(activity)
            snackbarHelper.setDuration(Snackbar.LENGTH_LONG)
            snackbarHelper.showError(getString(R.string.noConnectionError))
        }
        // Re-shows whichever tab the bar already has selected, such as cricket when nothing else
        // was picked.
        showTab(binding!!.bottomNavigation.selectedItemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings: ModelSettings? = PrefsManager.getInstance().settings
        val bottomBarMenu: Map<String, Boolean>? = settings?.bottom_bar_menu

        cricketFrag = createTabFragment("cricket")
        kabaddiFrag = createTabFragment("kabaddi")
        footballFrag = createTabFragment("football")
        createTabFragment("hockey")
        createTabFragment("basketball")
        createTabFragment("others")
        newsFrag = HomeNewsFragment()

        val menu = binding!!.bottomNavigation.menu
        menuItemList = ArrayList()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            menuItemList.add(item)
            // Visibility is matched by item title. A title mapped to false hides its item, and
            // titles absent from the map keep their layout visibility.
            if (bottomBarMenu != null && bottomBarMenu.containsKey(item.title)) {
                item.isVisible = bottomBarMenu[item.title]!!
            }
        }

        binding!!.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            showTab(menuItem.itemId)
            menuItem.isChecked = true
            // Returning false stops the bar from marking the item itself, so the checked state is
            // set by hand just above.
            false
        }
    }
}
