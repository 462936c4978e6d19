/*
 * Concrete EditDetailBinding that maps the inflated layout into six slots: the root LinearLayout,
 * an included toolbar binding and the four edit views. It has no variables, and its single dirty
 * bit is set only by invalidateAll. When that bit is set, executeBindings writes the edit-detail
 * string into the toolbar title and then runs the toolbar's own pending bindings. Pending state
 * and invalidation are both forwarded to the toolbar, so the two bindings rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public class EditDetailContentBinding extends EditDetailBinding {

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
    public EditDetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: index 0 is the root, 1 is the toolbar include and 2 to 5 are the
        // views listed in sViewsWithIds, which the static block fills before any instance exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order of button, text, web view and switch, so the slots
        // are taken as 5, 2, 3, 4 rather than in increasing order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (EditText) bindings[2], (LollipopFixedWebView) bindings[3], (SwitchCompat) bindings[4]);
        mDirtyFlags = -1L;
        toolbarBinding = (ToolbarBindingBase) bindings[1];
        // Marking the toolbar as contained lets the lifecycle owner set on this binding reach it
        // as well.
        setContainedBinding(toolbarBinding);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 1 is set only by invalidateAll, so the title string is looked up once per full
        // invalidation.
        if ((dirtyFlags & 1L) != 0) {
            toolbarBinding.setTitle(getRoot().getResources().getString(R.string.edit_detail));
        }

        // This runs after the title is set, so the toolbar pushes the new title to its views in
        // the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A toolbar with pending work keeps this binding pending, so flushing the parent also
        // flushes the child.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Invalidating the toolbar makes all of its views rebind, not only the title it receives
        // from here.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id gets true without anything being stored.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0's layout includes layout_toolbar_default, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et, 2);
        sViewsWithIds.put(R.id.myWebView, 3);
        sViewsWithIds.put(R.id.switchPreview, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
}
