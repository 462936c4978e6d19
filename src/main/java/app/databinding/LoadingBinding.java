/*
 * Abstract binding for a loading view made of a LinearLayout container, a ProgressBar and a
 * message TextView. The constructor only stores the three views a subclass finds in the layout; no
 * data variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerContract, ProgressBar progressBarContract, TextView messageViewContract) {
        super(bindingComponent, root, localFieldCount);
        this.container = containerContract;
        this.progressBar = progressBarContract;
        this.messageView = messageViewContract;
    }
}
