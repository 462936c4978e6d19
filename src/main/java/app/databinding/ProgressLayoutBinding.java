/*
 * Binds a layout that has no variables of its own. Slot 0 is the root, slot 1 a frame holding the
 * included layout_progressbar, and slot 3 a web view found by id. Its own executeBindings only
 * clears the flags. Its real work is passing pending checks, invalidation and each pass on to the
 * contained toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public class ProgressLayoutBinding extends FragmentPrivacyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout frameWebView;
    private long dirtyFlags = -1L;

    static {
        // Slot 1 holds the include, whose binding is placed in slot 2 and cast to LoadingBinding
        // for the superclass.
        sIncludes.setIncludes(1, new String[]{"layout_progressbar"}, new int[]{2},
                new int[]{R.layout.layout_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 3);
    }

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (LoadingBinding) bindings[2],
                (LollipopFixedWebView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameWebView = (FrameLayout) bindings[1];
        this.frameWebView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 even though executeBindings never tests any bit. What matters is that the
            // flags become nonzero, so hasPendingBindings reports work until the next pass.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onProgressChanged((LoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressChanged(LoadingBinding Progress, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable id by returning true, without storing it.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
