/*
 * Binds a reset screen made of a root LinearLayout, an included default toolbar and a reset
 * button. It has no variables, so its one dirty bit only tracks whether a full rebind is pending.
 * Invalidation, pending checks and execution each pass through to the toolbar child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class ResetButtonBindingImpl extends ResetButtonBindingBase {

    /**
     * Three slots: 0 the root layout, 1 the toolbar include and 2 the reset button found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar layout is included directly in the root layout, and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReset, 2);
    }

    // views
    private final ToolbarBindingBase toolbar;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ResetButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ResetButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no included binding is observed for field changes.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2]);

        this.toolbar = (ToolbarBindingBase) bindings[1];
        // Registers the toolbar as a child so it shares this binding's lifecycle.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it marks a full rebind.
            mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while the toolbar still has unbound work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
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
        // Nothing of this binding's own needs setting, so only the toolbar's bindings are run.
        executeBindingsOn(this.toolbar);
    }
}
