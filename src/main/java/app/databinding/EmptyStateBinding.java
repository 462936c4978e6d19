/*
 * Abstract binding for a placeholder screen that shows a title, a message, an image, a progress
 * bar and a button inside a frame, all under a LinearLayout container. The constructor stores the
 * seven views a subclass finds in the layout and declares no variables. Callers therefore control
 * what is shown by working with these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatButton buttonView, FrameLayout frameLayoutView, ImageView imageViewView, LinearLayout containerView, ProgressBar progressBarView,
                                TextView messageViewView, TextView titleViewView) {
        super(bindingComponent, root, localFieldCount);
        this.button = buttonView;
        this.frameLayout = frameLayoutView;
        this.imageView = imageViewView;
        this.container = containerView;
        this.progressBar = progressBarView;
        this.messageView = messageViewView;
        this.titleView = titleViewView;
    }
}
