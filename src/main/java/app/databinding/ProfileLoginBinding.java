/*
 * CardBinding subclass with no variables that maps a profile card layout: the root RelativeLayout
 * plus an image, a username, a login button, a location and an email view found by id. All of
 * these views go to the superclass constructor. The single dirty bit only records that a rebind is
 * due, because executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class ProfileLoginBinding extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ProfileLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, and 1 to 5 come from the id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 3, 1, 0, 5, 4, 2 to match the superclass parameter order, which
        // differs from the order of the id table.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        // The int -1 widens to a long with all bits set, and invalidateAll replaces it with 1
        // straight away.
        this.mDirtyFlags = -1;
        // itemLayout is inherited from CardBinding; its tag is cleared once mapping is done.
        this.itemLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        sViewsWithIds.put(R.id.civProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.tvLocation, 4);
        sViewsWithIds.put(R.id.tvEmail, 5);
    }
}
