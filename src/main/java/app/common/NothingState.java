package app.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import net.mobtown.team11.R;

/**
 * Shows or hides the empty, error and loading overlay that uses the fixed view ids in
 * NothingViews.
 */
public class NothingState {

    /**
     * Activity, Fragment & View(s) are supported
     *
     * @param host Host object to find nothing state view
     */
    public static void hideNothing(Object host) {
        View rootView = findRootView(host);
        // A host with no view yet, or of an unsupported type, is ignored.
        if (rootView == null) return;
        NothingViews views = new NothingViews(rootView);

        views.linearParent.setVisibility(View.GONE);
        views.progress.setVisibility(View.GONE);
    }

    /**
     * Returns null for unsupported host types or a fragment without a view.
     */
    public static View findRootView(Object host) {
        View rootView = null;
        if (host instanceof View) rootView = (View) host;
        else if (host instanceof Activity) rootView = ((Activity) host).findViewById(android.R.id.content);
        else if (host instanceof Fragment) rootView = ((Fragment) host).getView();
        else if (host instanceof android.app.Fragment) rootView = ((android.app.Fragment) host).getView();
        return rootView;
    }

    /**
     * Activity, Fragment & View(s) are supported
     *
     * @param host Host object to find nothing state view
     */
    public static void showNothingDefault(Object host) {
        // Leaves title and icon as they are in the layout and hides the message and button.
        showNothingText(host, null, null, 0);
    }

    /**
     * Activity, Fragment & View(s) are supported
     *
     * @param host Host object to find nothing state view
     */
    public static void showNothingText(Object host, String title, String message, @DrawableRes int icon) {
        showNothingWithAction(host, title, message, icon, null, null);
    }

    /**
     * Activity, Fragment & View(s) are supported
     *
     * @param host        Host object to find nothing state view
     * @param title       (optional) Title for error view
     * @param caption     (optional) Message for error view
     * @param icon        (optional) Icon for error view
     * @param buttonText  (optional) Action button text
     * @param buttonClick (optional) Action button click listener
     */
    public static void showNothingWithAction(Object host, String title, String caption,
                                             @DrawableRes int icon, String buttonText, View.OnClickListener buttonClick) {

        View rootView = findRootView(host);
        // A host with no view yet, or of an unsupported type, is ignored.
        if (rootView == null) return;
        NothingViews views = new NothingViews(rootView);

        views.linearParent.setVisibility(View.VISIBLE);
        views.frameParent.setVisibility(View.VISIBLE);
        views.progress.setVisibility(View.GONE);

        // An empty title keeps the title text already shown.
        if (!TextUtils.isEmpty(title)) views.title.setText(title);

        if (TextUtils.isEmpty(caption)) views.message.setVisibility(View.GONE);
        else {
            views.message.setVisibility(View.VISIBLE);
            views.message.setText(caption);
        }

        // Icon 0 keeps the icon already shown.
        if (icon != 0) views.icon.setImageResource(icon);

        if (!TextUtils.isEmpty(buttonText)) {
            views.button.setVisibility(View.VISIBLE);
            views.button.setText(buttonText);
            // A null listener keeps any listener set by an earlier call.
            if (buttonClick != null) views.button.setOnClickListener(buttonClick);
        } else views.button.setVisibility(View.GONE);

    }

    public static void showLoading(Object host) {
        View rootView = findRootView(host);
        if (rootView == null) return;
        NothingViews views = new NothingViews(rootView);
        views.linearParent.setVisibility(View.VISIBLE);
        views.progress.setVisibility(View.VISIBLE);
        // Loading hides the message frame but keeps the outer container visible.
        views.frameParent.setVisibility(View.GONE);
    }

    public static class NothingViews {
        ProgressBar progress;
        Button button;
        TextView message, title;
        ImageView icon;
        View linearParent, frameParent;

        /**
         * Each view is null if the layout lacks its id, and the callers do not check.
         */
        public NothingViews(View view) {
            this.progress = view.findViewById(R.id.pbNothing);
            this.button = view.findViewById(R.id.btnNothing);
            this.message = view.findViewById(R.id.tvMsgNothing);
            this.title = view.findViewById(R.id.tvTitleNothing);
            this.icon = view.findViewById(R.id.ivNothing);
            this.frameParent = view.findViewById(R.id.flParentNothing);
            this.linearParent = view.findViewById(R.id.llParentNothing);
        }
    }
}
