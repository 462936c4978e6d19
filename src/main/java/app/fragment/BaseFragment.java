/*
 * Base for fragments hosted by a ToolbarActivity. The host is cached on attach, and the toolbar
 * title and progress calls go to it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.base.ToolbarActivity;

public class BaseFragment extends Fragment {
    private ToolbarActivity host;



    public void onSetupView() {

    }

    public void setToolbarTitle(String title) {
        getHostActivity().setToolbarTitle(title);
    }

    public void setToolbarTitle(int titleRes) {
        getHostActivity().setToolbarTitle(titleRes);
    }


    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other context leaves host null until getHostActivity looks the activity up.
        if (context instanceof ToolbarActivity) {
            host = (ToolbarActivity) context;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onDetach() {
        super.onDetach();
        host = null;
    }

    public ToolbarActivity getHostActivity() {
        if (host == null) {
            // The cast throws ClassCastException when the hosting activity is not a
            // ToolbarActivity, and gives null before the fragment is attached.
            host = (ToolbarActivity) getActivity();
        }
        return host;
    }

    public void hideProgress() {
        if (host != null) {
            host.hideProgress();
        }
    }

    public void showProgress() {
        if (host != null) {
            host.showProgress();
        }
    }

    public boolean isEmptyString(String text) {
        return TextUtils.isEmpty(text);
    }
}
