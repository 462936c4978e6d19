/*
 * Binds a loading layout made of a container, a progress bar and a progress text view. There are
 * no variables, so its one dirty bit only tracks whether the first bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class LoadingBindingImpl extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids place the progress bar in slot 1 and the progress text in slot 2; slot 0 is the
     * root container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.tvDefaultProgress, 2);
    }

    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the three views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives all three views, so this class keeps no view fields of its own.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[2]);

        // Only the container is reached by its tag, so only its tag is cleared; the other two were
        // found by id.
        this.container.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind; nothing else ever sets this flag.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localResId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state; there are no values to push to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
