/*
 * Binds the toolbar layout to six plain values. Each setter stores its value, ORs in its own dirty
 * bit and schedules a rebind. executeBindings then updates only the views whose bit, or the
 * full-invalidation bit 0x40, is set. The bits are 0x1 visibility, 0x2 menu icon, 0x4 right icon,
 * 0x8 left icon, 0x10 title and 0x20 subtitle. No observable objects are tracked, so changes
 * arrive only through the setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ViewBindings;
import net.mobtown.team11.R;

public class ToolbarBinding extends ToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
     
    private long dirtyFlags = -1;

    static {
        // Only these two views are looked up by id. The array size 9 passed to mapBindings covers
        // the highest slot, 8.
        viewsWithIds.put(R.id.llToolbar, 7);
        viewsWithIds.put(R.id.iv_gift, 8);
    }

    public ToolbarBinding( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ToolbarBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 is the subtitle
        // view and slot 2 the title view.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[0]
            , (TextView) bindings[3]
            
            , (TextView) bindings[2])
            ;
        this.backButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.toolbar.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
         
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies outside all six setter bits and is part of every mask in
                // executeBindings, so it forces a full pass.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Unboxing means a null Integer or Boolean here throws NullPointerException; title and
            // subtitle accept null.
            setVisibility((Integer) variable);
        } else if (52 == variableId) {
            setShowMenuIcon((Boolean) variable);
        } else if (36 == variableId) {
            setShowRightIcon((Boolean) variable);
        } else if (9 == variableId) {
            setShowLeftIcon((Boolean) variable);
        }
        else if (58 == variableId) {
            setTitle((String) variable);
        }
         
        else if (57 == variableId) {
            setSubtitle((String) variable);
        }  else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every setter follows this shape; only the field, the bit and the property id differ.
        this.visibility = visibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowLeftIcon(boolean showLeftIcon) {
        this.showLeftIcon = showLeftIcon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setShowMenuIcon(boolean showMenuIcon) {
        this.showMenuIcon = showMenuIcon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter called during the pass
        // schedules a new rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        int visibility = this.visibility;
        boolean showMenuIcon = this.showMenuIcon;
        boolean showRightIcon = this.showRightIcon;
        boolean showLeftIcon = this.showLeftIcon;
         
        String title = this.title;
        String subtitle = this.subtitle;

        // Example: after setShowLeftIcon(true) alone the flags are 0x8, so only the 0x48 block
        // runs and the other views keep their state.
        if ((dirtyFlags & 0x41L) != 0) {

            // The value is passed straight to View.setVisibility, so it should be VISIBLE,
            // INVISIBLE or GONE; the field's default 0 equals VISIBLE.
            this.backButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            ViewBindings.setVisible(this.leftIcon, showLeftIcon);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            ViewBindings.setVisible(this.rightIcon, showRightIcon);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            ViewBindings.setVisible(this.menuIcon, showMenuIcon);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // A null subtitle hides its view, while the title view's visibility is never changed
            // here.
            ViewBindings.setVisible(this.subtitleView, subtitle != null);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
