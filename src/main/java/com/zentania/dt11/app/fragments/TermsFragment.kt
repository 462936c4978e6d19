/*
 * Shows the terms HTML stored in the PrefsManager settings inside a WebView, loading it once the
 * view exists and setting the toolbar title on each resume.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TermsBinding
import app.common.PrefsManager
import app.fragment.TrackedFragment
import net.mobtown.team11.R

class TermsFragment : TrackedFragment() {

    lateinit var binding: TermsBinding

    /**
     * With no stored settings the WebView stays blank; with a null base URL, relative links in the
     * terms have no base to resolve against.
     */
    override fun onSetupView() {
        val settings = PrefsManager.getInstance().settings
        if (settings != null) {
            binding.webView.loadDataWithBaseURL(null, settings.terms, "text/html", "UTF-8", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TermsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitle(R.string.terms_and_conditions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already inflated when onSetupView uses it.
        onSetupView()
    }

}
