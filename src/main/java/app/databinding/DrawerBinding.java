/*
 * Binds a drawer layout that includes a toolbar layout and a header layout, plus id-located views
 * such as the drawer menu list, the ad list, a logout button and a version label. The private
 * constructor takes views from a 14-slot array. It passes most of them to the superclass and keeps
 * the main, content and footer layouts and the toolbar binding itself. invalidateAll,
 * hasPendingBindings and executeBindings each also act on both nested bindings, so the whole tree
 * refreshes and reports pending work together. The class takes no variables, so header changes and
 * full invalidations are its only sources of work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.mobtown.team11.R;

public class DrawerBinding extends DrawerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 14 slots. View 1 includes the toolbar layout into slot 4, and view 3
        // includes the header navigation layout into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_default"}, new int[]{4}, new int[]{R.layout.layout_toolbar_default});
        sIncludes.setIncludes(3, new String[]{"layout_header_navigation"}, new int[]{5}, new int[]{R.layout.layout_header_navigation});
        // Views with these ids go into slots 6 to 13, the same indexes the private constructor
        // casts them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDrawer, 6);
        sViewsWithIds.put(R.id.navigation_view, 7);
        sViewsWithIds.put(R.id.rvDrawerMenu, 8);
        sViewsWithIds.put(R.id.lineAdDrawer, 9);
        sViewsWithIds.put(R.id.rvDrawerAd, 10);
        sViewsWithIds.put(R.id.tvBtnLogout, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.tvVersion, 13);
    }

    /**
     * Every bit is set at the start, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout layoutMain;
    private final ToolbarBindingBase toolbarBinding;
    private final FrameLayout frameContent;
    private final LinearLayout layoutFooter;

    public DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the header binding, reported as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[6]
                , (DrawerLayout) bindings[0]
                , (CardBinding) bindings[5]
                , (AppCompatImageView) bindings[12]
                , (View) bindings[9]
                , (NavigationView) bindings[7]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[8]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[13]
        );
        this.drawerLayout.setTag(null);
        // Slots 1, 2 and 3 are the main, content and footer layouts. Slot 1 is the parent of the
        // included toolbar, and slot 3 of the included header.
        this.layoutMain = (LinearLayout) bindings[1];
        this.layoutMain.setTag(null);
        this.toolbarBinding = (ToolbarBindingBase) bindings[4];
        // The toolbar binding is registered as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.frameContent = (FrameLayout) bindings[2];
        this.frameContent.setTag(null);
        this.layoutFooter = (LinearLayout) bindings[3];
        this.layoutFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the one-time setup that hides the toolbar and sets its title; bit 0x1
            // is the header change.
            mDirtyFlags = 2;
        }
        // Both nested bindings are invalidated too, so they rebind along with this one.
        this.toolbarBinding.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either nested binding has any.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here, yet every id, even an unknown one, reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The result tells the caller whether the header change marked this binding dirty.
                return onHeaderChanged((CardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(CardBinding Header, int fieldId) {
        // Only field id 0 from the header marks this binding dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only on a full invalidation, not on header changes.
            this.toolbarBinding.setVisibility(View.GONE);
            // The title is read from the root view's resources each time this branch runs.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.app_name_large));
        }
        // The nested bindings are run on every pass whatever bits were set, so a header change
        // marked by bit 0x1 reaches the header's views through this call.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
