/*
 * Binds the email form layout: a root LinearLayout, an included default toolbar, an email field
 * and a submit button. The included toolbar is a child binding, so invalidation, pending checks
 * and execution each pass through to it after this binding's own single dirty bit is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class EmailFormBindingImpl extends EmailFormBinding {

    /**
     * Four slots: 0 is the root container, 1 the included toolbar, 2 the email field and 3 the
     * submit button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the container in slot 0 includes layout_toolbar_default, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.tvBtnSubmit, 3);
    }

    // views
    private final ToolbarBindingBase includedToolbar;
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public EmailFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all four slots from the inflated root before the private constructor casts
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (AppCompatButton) bindings[3]);

        this.includedToolbar = (ToolbarBindingBase) bindings[1];
        // Registers the toolbar as a child so it shares this binding's lifecycle.
        setContainedBinding(this.includedToolbar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the toolbar dirty too, so a full rebind also redraws it.
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The form counts as pending while its toolbar still has work, even once its own flag is
        // clear.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        // This binding has no values of its own to set, so the only work left is to run the
        // toolbar's bindings.
        executeBindingsOn(this.includedToolbar);
    }
}
