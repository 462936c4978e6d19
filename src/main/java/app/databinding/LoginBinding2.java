/*
 * Binds the login screen's views to fields but holds no data variables. The public constructor
 * maps the view tree into an array, and the private one casts each slot into the fields of the
 * base class. Because setVariable, onFieldChange and executeBindings update no views, the dirty
 * flag only records whether a rebind pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class LoginBinding2 extends LoginBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 2 to 9 here must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before any pass. The
     * constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvBtnFacebook, 2);
        viewsWithIds.put(R.id.tvBtnGoogle, 3);
        viewsWithIds.put(R.id.etEmail, 4);
        viewsWithIds.put(R.id.etPassword, 5);
        viewsWithIds.put(R.id.tvBtnForgotPassword, 6);
        viewsWithIds.put(R.id.tvBtnLogin, 7);
        viewsWithIds.put(R.id.tvBtnRegister, 8);
        viewsWithIds.put(R.id.tvBtnSkip, 9);
    }

    public LoginBinding2( DataBindingComponent bindingComponent,  View root) {
        // The array size 10 must cover the highest slot, 9, used in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private LoginBinding2( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // root view.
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
                dirtyFlags = 1;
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
        // Reports success for every variable id, even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so after one rebind hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
