/*
 * Edits an HTML string passed in the "DETAIL" extra. A switch toggles between the raw text field
 * and a WebView preview. Save returns the trimmed text under the same key, together with every
 * extra the activity was started with, so the caller gets its own keys back.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.databinding.EditDetailBinding
import app.ui.base.ToolbarActivity
import net.mobtown.team11.R

class ActivityEditHtml : ToolbarActivity() {
	private lateinit var binding: EditDetailBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_html)
		binding.editText.setText(intent.getStringExtra("DETAIL"))
		binding.webView.webViewClient = EditHtmlWebViewClient()
		binding.previewSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
			binding.editText.visibility = if (isChecked) View.GONE else View.VISIBLE
			binding.webView.visibility = if (isChecked) View.VISIBLE else View.GONE
			if (isChecked) {
				// The preview is re-rendered each time it is switched on, so it always shows the
				// latest edits.
				renderHtml()
			}
		}
		binding.saveButton.setOnClickListener {
			val intent = Intent()
			if (getIntent() != null) {
				if (getIntent().getExtras() != null) {
					// Copying the incoming extras first lets the caller recognise what was edited.
					// The "DETAIL" entry is then overwritten with the edited text.
					intent.putExtras(getIntent().extras!!)
				}
			}
			intent.putExtra("DETAIL", getTrimmedText(binding.editText))
			setResult(RESULT_OK, intent)
			finish()
		}
	}

	private fun renderHtml() {
		// With no base URL given, relative links and resources in the HTML have nothing to resolve
		// against.
		binding.webView.loadDataWithBaseURL(null, getTrimmedText(binding.editText), "text/html", "UTF-8", null)
	}
}
