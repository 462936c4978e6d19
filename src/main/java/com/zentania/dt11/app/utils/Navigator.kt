/*
 * Swaps the fragment shown in main_frame_container, looked up by tag, and can clear the back stack
 * first. showFragment opens one transaction and returns early if the current fragment already has
 * the tag. Otherwise it picks the reused or the supplied fragment, then commits and runs pending
 * work at once.
 */
package com.zentania.dt11.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zentania.dt11.app.App
import app.fragment.BaseFragment
import net.mobtown.team11.R

object Navigator {
    fun showFragment(
        fm: FragmentManager, fragment: Fragment, tag: String, bundle: Bundle?,
        popBack: Boolean, reuseExisting: Boolean, animate: Boolean
    ) {
        val fragmentTransaction = fm.beginTransaction()

        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        }

        // Already showing a fragment with this tag
        if (App.getInstance().currentFragment != null && App.getInstance().currentFragment.tag.equals(tag)) {
            // The transaction opened above is never committed, so nothing changes on this path.
            return
        }

        // Reusing the fragment already found by tag keeps its state; either choice must be a
        // BaseFragment or the cast throws.
        val targetFragment =
            if (reuseExisting && fm.findFragmentByTag(tag) != null) {
                fm.findFragmentByTag(tag) as BaseFragment
            } else {
                fragment as BaseFragment
            }

        targetFragment.arguments = bundle

        if (popBack) {
            try {
                // A null name with INCLUSIVE pops every back stack entry, so the new fragment
                // becomes the root and is not added to the stack itself.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                App.getInstance().logException(e, Navigator::class.java, true)
            }

        } else {
            fragmentTransaction.addToBackStack(tag)
        }

        fragmentTransaction.replace(R.id.main_frame_container, targetFragment, tag)
        fragmentTransaction.commit()
        // Runs the pop and this commit synchronously before the method returns.
        fm.executePendingTransactions()
    }
}
