/*
 * Binds a list item layout whose only mapped view is its root linear layout, with no expressions
 * bound to it. Setting and observing the item follow the same dirty-flag pattern as the other
 * bindings. executeBindings has nothing to write, so it only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.BaseObservableModel;

public class ListItemBinding extends BaseLayoutBinding {

    /**
     * There are no includes or id lookups: the one slot holds the root, which is found by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, 0, for the item, handled by onFieldChange.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 44 goes to setItem; other ids return false.
        if (44 == variableId) {
            setItem((BaseObservableModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BaseObservableModel Item) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((BaseObservableModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(BaseObservableModel Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the item sets 0x1, which keeps hasPendingBindings true until the next
            // executeBindings clears it.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the flags here, so the pass only resets them to zero.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; any non-zero value makes the binding count as
                // pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
