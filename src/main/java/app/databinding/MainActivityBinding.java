/*
 * Binds the main screen, including a nested toolbar binding from an included layout, and keeps one
 * observable slot for a history model. The constructor maps the view tree, hands views to the base
 * class and links the toolbar as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each also reach the toolbar, so the two bindings rebind together. Dirty bit 0x1
 * marks a history change and 0x2 a full invalidation, though executeBindings only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentania.dt11.app.models.ModelPointHistory;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

import net.mobtown.team11.R;

public class MainActivityBinding extends MainActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final ToolbarBindingBase toolbar;
    private final RelativeLayout mainContent;

    private long dirtyFlags = -1;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 is the view that includes the toolbar layout. Its binding lands in slot 2, which
        // the constructor reads as the toolbar.
        includes.setIncludes(1, new String[] {"layout_toolbar_default"}, new int[] {2}, new int[] {R.layout.layout_toolbar_default});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_content, 3);
        viewsWithIds.put(R.id.id_appbar, 4);
        viewsWithIds.put(R.id.tabLayout, 5);
        viewsWithIds.put(R.id.viewPager, 6);
    }

    public MainActivityBinding( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private MainActivityBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 1 gives one observable slot, id 0, which onFieldChange maps to the history model.
        // Slot 4 goes to idAppBar and slot 1 to appBar.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[3]
            , (TabLayout) bindings[5]
            , (CustomViewPager) bindings[6]
            );
        // appBar is assigned inside super, so its tag can be cleared only after that call returns.
        this.appBar.setTag(null);
        this.mainContent = (RelativeLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (ToolbarBindingBase) bindings[2];
        setContainedBinding(this.toolbar);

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
        // A pending toolbar rebind also counts, so anything waiting on this binding also waits for
        // the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistory((ModelPointHistory) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the history bit. Any other property id returns false, and no rebind is
     * requested.
     */
    private boolean onChangeHistory(ModelPointHistory history, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 44 is the only variable accepted. Any other id returns false, so the caller can tell
        // that the variable was not applied.
        if (44 == variableId) {
            setHistory((ModelPointHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistory(ModelPointHistory History) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending toolbar bindings straight after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
