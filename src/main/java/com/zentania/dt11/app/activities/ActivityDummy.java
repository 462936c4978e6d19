/*
 * Inflates a data-bound layout and passes the binding two values: this activity, and a drawable
 * resource id set as its position. It loads no data and has no other behaviour.
 */
package com.zentania.dt11.app.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.DummyActivityBinding;
import app.ui.base.ToolbarActivity;

import net.mobtown.team11.R;

public class ActivityDummy extends ToolbarActivity {

    DummyActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dummy);
        binding.setActivity(this);
        binding.setPosition(R.drawable.ic_cricket_dark_bg);
    }


}
