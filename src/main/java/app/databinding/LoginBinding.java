/*
 * Binds the login screen layout, a ScrollView with two text fields and six tappable views, purely
 * to hand those views to LoginBindingBase; no variables or observed fields exist, so no view is
 * written. The constructor resolves eight id-mapped views into slots 1 to 8 of a nine-slot array
 * and passes them on in the base constructor's parameter order, then invalidates. mDirtyFlags only
 * tracks whether a pass is pending and is cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class LoginBinding extends LoginBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvBtnForgotPassword, 3);
        sViewsWithIds.put(R.id.tvBtnLogin, 4);
        sViewsWithIds.put(R.id.tvBtnRegister, 5);
        sViewsWithIds.put(R.id.tvBtnFacebook, 6);
        sViewsWithIds.put(R.id.tvBtnGoogle, 7);
        sViewsWithIds.put(R.id.tvBtnSkip, 8);
    }
    public LoginBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Observed-field count 0. The slot order differs from the parameter order: leftIcon
        // receives slot 6 (tvBtnFacebook), rightIcon slot 7 (tvBtnGoogle) and forgotPasswordButton
        // slot 3, so reordering sViewsWithIds needs these casts changed together.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                );
        this.mboundView0 = (ScrollView) bindings[0];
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
                // 0x1 is the only flag this binding uses; it just marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
