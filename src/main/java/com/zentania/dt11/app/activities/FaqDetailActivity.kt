/*
 * Shows one help entry by binding the ModelHelp passed as a Serializable under "PUT_EXTRA_BUNDLE"
 * to the layout; if the extra is absent, null is bound.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.HelpBindingBase
import app.ui.base.ToolbarActivity
import com.zentania.dt11.app.models.ModelHelp
import net.mobtown.team11.R

class FaqDetailActivity : ToolbarActivity() {

	lateinit var binding: HelpBindingBase

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activty_faq_detail)
		binding.setHelp(getIntent().getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelHelp?)
	}
}
