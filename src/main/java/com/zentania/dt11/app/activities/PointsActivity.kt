/*
 * Opens a screen that only inflates the activty_points layout and casts its binding to
 * MainActivityBindingBase, with no other logic.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MainActivityBindingBase
import app.ui.base.ToolbarActivity
import net.mobtown.team11.R

class PointsActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activty_points) as MainActivityBindingBase
    }
}
