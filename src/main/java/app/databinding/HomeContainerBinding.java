/*
 * Concrete HomeBinding with no variables. It maps four slots, the root LinearLayout plus the
 * pager, frame container and bottom navigation found by id, and hands the last three to the
 * superclass. Its single dirty bit only tracks whether a rebind was requested, because
 * executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

import net.mobtown.team11.R;

public class HomeContainerBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags;

    public HomeContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, which has no id entry, and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is navigation, pager, frame, which is why the slots are taken as 3,
        // 1, 2.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[3], (CustomViewPager) bindings[1], (FrameLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, so hasPendingBindings returns false after one
        // run.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is answered with true and ignored.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customViewPager, 1);
        sViewsWithIds.put(R.id.main_frame_container, 2);
        sViewsWithIds.put(R.id.bnv, 3);
    }
}
