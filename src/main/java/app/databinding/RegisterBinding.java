/*
 * LoginFormBinding subclass for a registration screen. It maps five slots, the root LinearLayout,
 * an included default toolbar and the email, password and register-button views, and passes the
 * three form views to the superclass. It binds no variables of its own, so executeBindings only
 * clears its flag and flushes the toolbar's pending bindings. Pending state and invalidateAll are
 * forwarded to the toolbar, so both rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class RegisterBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ToolbarBindingBase toolbarBinding;
    private long mDirtyFlags;

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the toolbar include, 2 the email field, 3 the password
        // field and 4 the register button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[3], (AppCompatButton) bindings[4]);
        this.mDirtyFlags = -1L;
        this.toolbarBinding = (ToolbarBindingBase) bindings[1];
        // Registered as contained so the toolbar shares this binding's lifecycle owner.
        this.setContainedBinding(this.toolbarBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // No title is written here; the toolbar binding is only asked to run its own pending work.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending toolbar keeps this binding pending, so flushing the parent reaches the child.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Full invalidation cascades to the toolbar before the parent's rebind is scheduled.
        this.toolbarBinding.invalidateAll();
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
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0's layout includes layout_toolbar_default, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tvBtnRegister, 4);
    }
}
