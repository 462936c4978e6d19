/*
 * Binds a layout whose only view is its root LinearLayout and which declares no variables. The
 * dirty flag goes from one to zero on each rebind, so the only thing it tracks is whether the
 * first bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseBindingImpl extends BaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;

    /**
     * Starts non-zero so the binding reports pending work at once; the constructor's invalidateAll
     * then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public BaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with no includes and no id lookups, so slot 0 can
        // only be the root container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view carries no binding
        // marker after setup.
        this.container.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; executeBindings clears it and applies nothing.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
