/*
 * Binds a layout whose root LinearLayout includes the empty-state layout as a child binding and
 * holds a RecyclerView, both exposed through RecyclerBindingBase. The layout declares no
 * variables, so its dirty bits only drive refreshes of the included binding: invalidateAll resets
 * its own flags and invalidates the child, hasPendingBindings asks the child too, and
 * executeBindings clears its flags then runs the child's pending bindings. Changes of the child
 * observed in slot 0 set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mobtown.team11.R;

public class ListBinding extends RecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    static {
        // Root slot 0 includes the empty-state layout at slot 1; the size 3 matches the number of
        // binding slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_nothing_to_display"},
                new int[]{1}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDefault, 2);
    }
    private ListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyStateBinding) bindings[1]
                , (RecyclerView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings below
        // runs the child's bindings as part of this binding's pass.
        if (nothingToDisplayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here is needed because setting this binding's full bit does not
        // by itself mark the child dirty.
        nothingToDisplayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return OnNothingChange((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean OnNothingChange(final EmptyStateBinding model, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.nothingToDisplayBinding);
    }

}
