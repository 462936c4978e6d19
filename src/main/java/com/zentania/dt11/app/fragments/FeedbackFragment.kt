/*
 * A feedback screen whose layout is bound to the fragment, so the layout can call
 * sendFeedbackEmail. That method passes the support address and a subject built from the app name
 * and the feedback string to AppUtils.sendEmail.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeedbackBinding
import app.ui.base.ToolbarActivity
import app.fragment.TrackedFragment
import com.zentania.dt11.app.utils.AppUtils
import net.mobtown.team11.R

class FeedbackFragment : TrackedFragment() {
    lateinit var binding: FeedbackBinding

    fun sendFeedbackEmail() {
        // A detached fragment has no activity to start the email from, so the method returns
        // without doing anything.
        if (activity == null) return
        AppUtils.sendEmail(activity!!, ToolbarActivity.getSupportEmail(),
                getString(R.string.app_name) + " " + getString(R.string.feedback_or_bug_report))
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFeedback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedbackBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
}
