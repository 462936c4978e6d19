package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonGridBinding
import app.ui.base.ToolbarActivity
import net.mobtown.team11.R

/**
 * Admin settings screen, opened from the settings admin card: shows the per-app buttons of
 * activity_admin_settings_list.
 */
class SettingsAdminActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not kept, since no variable is set on it.
        DataBindingUtil.setContentView<ButtonGridBinding>(this, R.layout.activity_admin_settings_list)
    }
}
