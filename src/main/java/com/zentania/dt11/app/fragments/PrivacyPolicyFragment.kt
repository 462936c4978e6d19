/*
 * Shows the privacy policy page in a WebView, with a progress bar in the embedded toolbar that
 * tracks loading. onCreateView inflates the view, and onViewCreated calls onSetupView, which
 * installs the progress client before starting the load so that the first updates are caught. The
 * toolbar title is set again on every onResume.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding.FragmentPrivacyBinding
import app.ui.base.ToolbarActivity
import app.fragment.TrackedFragment
import net.mobtown.team11.R

class PrivacyPolicyFragment : TrackedFragment() {

    lateinit var binding: FragmentPrivacyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.privacy_policy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupView()
    }

    override fun onSetupView() {
        // The progress container is made visible on every update and hidden once progress reaches
        // 100, so it reappears whenever the page loads again.
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                binding.toolbar.container.visibility = View.VISIBLE
                binding.toolbar.progressBar.progress = progress
                if (progress == 100) {
                    binding.toolbar.container.visibility = View.GONE
                }
            }
        })
        // The address is taken from ToolbarActivity and not from this fragment.
        binding.webView.loadUrl(ToolbarActivity.getPrivacyLink())
    }

}
