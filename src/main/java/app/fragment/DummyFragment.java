/*
 * Fragment that inflates a bound layout, passes itself to the layout as its item variable, and
 * sets the toolbar title to the app name each time it resumes.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemBinding;

import net.mobtown.team11.R;

public class DummyFragment extends BaseFragment2 {
    ItemBinding binding;
    public View rootView;

    public DummyFragment() {
        // Required empty public constructor
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dummy, container, false);
        // Gives the layout access to this fragment's public members, such as rootView.
        binding.setItem(this);
        rootView = binding.getRoot();

        // Called after rootView is assigned, so an overriding onSetupView can use it.
        onSetupView();

        return rootView;
    }

    @Override
    public void onSetupView() {

    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page restores the title.
        setToolbarTitle(getString(R.string.app_name));
    }
}
