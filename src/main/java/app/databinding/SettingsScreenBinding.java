/*
 * Binds a scrolling settings screen made of a toolbar include and fourteen buttons held by the
 * superclass. The constructor maps seventeen slots, passes the buttons found by id to the
 * superclass, and links the toolbar as a contained binding. The only binding work is setting the
 * toolbar title from a string resource on a full invalidate, then running the toolbar's own
 * bindings. There are no variables or observed fields, so setVariable and onFieldChange only
 * return fixed values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class SettingsScreenBinding extends ButtonGridBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the scroll view root, slot 1 the linear layout that includes the toolbar as
        // slot 2, and slots 3 to 16 are the fourteen buttons looked up by id.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(1, new String[]{"layout_toolbar_default"}, new int[]{2}, new int[]{R.layout.layout_toolbar_default});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnDT11, 3);
        viewIds.put(R.id.btnMD11, 4);
        viewIds.put(R.id.btnMD112, 5);
        viewIds.put(R.id.btnWin11, 6);
        viewIds.put(R.id.btnGL, 7);
        viewIds.put(R.id.btnBaaziTeam, 8);
        viewIds.put(R.id.btnCircleBoss, 9);
        viewIds.put(R.id.btnHalaChamps, 10);
        viewIds.put(R.id.btnSuperGoal, 11);
        viewIds.put(R.id.btnCricTeam, 12);
        viewIds.put(R.id.btnPredictionTeams, 13);
        viewIds.put(R.id.btnFreeTeams, 14);
        viewIds.put(R.id.btnDreamExperts, 15);
        viewIds.put(R.id.btnTeam11, 16);
    }
    // views
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout rootLayout;
    private final app.databinding.ToolbarBindingBase toolbarBinding;

    public SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed in the superclass's parameter order, not in slot order, so a new
        // button needs both an entry in viewIds and a matching position in this call.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (app.databinding.ToolbarBindingBase) bindings[2];
        setContainedBinding(this.toolbarBinding);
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, as this binding has no variable fields
        // to set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1 is the only flag bit and is set by invalidateAll, so the title is applied once per
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.settings));
        }
        // The toolbar's own bindings run on every pass, right after its title may have changed.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x1 and invalidates the toolbar too, so both rebind on
                // the next pass.
                dirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed-field slots are registered, so no change is ever reported.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
