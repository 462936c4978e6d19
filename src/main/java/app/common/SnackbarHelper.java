/*
 * Shows Material snackbars anchored to the activity's content view, with a chainable duration and
 * background color. Defaults are filled in lazily on the first show: the primary color and
 * bottom-center gravity. showError swaps in the error color for a single call and then puts back
 * whatever was set before.
 */
package app.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;

import com.google.android.material.snackbar.Snackbar;
import com.zentania.dt11.app.App;

import net.mobtown.team11.R;

public class SnackbarHelper {

    private View anchor;
    /**
     * A duration of -1 is Snackbar.LENGTH_SHORT, the default; 0 is Snackbar.LENGTH_LONG.
     */
    private int duration = Snackbar.LENGTH_SHORT, backgroundColor = 0, gravity;

    public SnackbarHelper(Activity activity) {
        this.anchor = activity.findViewById(android.R.id.content);
    }

    public void showError(String message) {
        // Saves the current color so the error color does not persist for later show() calls.
        int color = backgroundColor;
        backgroundColor = R.color.snackbar_error;
        show(message);
        backgroundColor = color;
    }

    public SnackbarHelper setBackgroundColor(@ColorRes int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SnackbarHelper setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Show snackbar with given data
     *
     * @param message Message to display
     */
    public void show(String message) {
        if (anchor == null) return;
        // A null or empty message, or an activity without a content view, shows nothing.
        if (message == null || message.isEmpty()) return;

        // use default snack background color
        if (backgroundColor == 0) backgroundColor = R.color.primary;
        // use default snack gravity value
        if (gravity == 0) gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        Snackbar snackbar = Snackbar.make(anchor, message, duration);
        View view = snackbar.getView();

        // Requires the snackbar view's layout params to be FrameLayout params, since the cast
        // throws otherwise. Only the gravity is changed before the params are set back.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
        // backgroundColor holds a color resource id, not a color, so it is resolved through the
        // app's resources here.
        view.setBackgroundColor(App.getAppResources().getColor(backgroundColor));
        snackbar.show();
    }
}
