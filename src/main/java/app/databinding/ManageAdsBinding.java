/*
 * Binds the manage-ads screen: a FrameLayout root holding a LinearLayout that includes a toolbar
 * binding, and a SwipeRefreshLayout that includes a recycler-view binding, plus an upload button.
 * The toolbar is a contained child of this binding and gets its title from a string resource on
 * full invalidation, while the recycler binding is observed in slot 0. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flags and also act on the
 * toolbar child and on errorState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.mobtown.team11.R;

public class ManageAdsBinding extends HomeFabRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final ToolbarBindingBase mboundView01;
    private final LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ManageAdsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    static {
        // Slot 1 includes the toolbar layout at slot 3 and slot 2 includes the recycler layout at
        // slot 4; the count 6 matches mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_default"},
                new int[]{3}, new int[]{R.layout.layout_toolbar_default});
        sIncludes.setIncludes(2, new String[]{"layout_recycler_view_default"},
                new int[]{4}, new int[]{R.layout.layout_recycler_view_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_upload, 5);
    }
    private ManageAdsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 5 is the upload button, slot 4 the included recycler binding and slot 2 the refresh
        // layout; one observer slot is reserved for the recycler binding.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[5]
                , (RecyclerBindingBase) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (ToolbarBindingBase) bindings[3];
        // Makes the toolbar a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView01);
        this.refreshLayout.setTag(null);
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
        // A pending change in either child makes this binding pending too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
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
        mboundView01.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; field id 0 from the recycler binding sets bit 0x1,
                // which executeBindings does not test, but it still forces a pass that runs both
                // children.
                return OnRecyclerChange((RecyclerBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean OnRecyclerChange(final RecyclerBindingBase model, final int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is a fixed string resource, so it is set only when the full bit 0x2 is
        // present, for example on the constructor's first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.manage_ads));
        }
        // Runs any pending bindings of the toolbar and errorState as part of this pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.errorState);
    }

}
