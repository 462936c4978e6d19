/*
 * Concrete EmptyStateBinding with no variables. It maps seven slots, the root container plus the
 * six views registered by id in the static block, and passes all of them to the superclass. Its
 * single dirty bit only records that a rebind was requested, because executeBindings clears it
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mobtown.team11.R;

public class EmptyStateContentBinding extends EmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public EmptyStateContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root, which has no id entry, and 1 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmptyStateContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 6 is the button, 2 the frame, 4 the image, 0
        // the container, 1 the progress bar, 5 the message and 3 the title.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (FrameLayout) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        // All bits start set, and invalidateAll below replaces them with 1 straight away.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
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

        // Schedules executeBindings, which here only clears the flag.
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
        sViewsWithIds.put(R.id.pbNothing, 1);
        sViewsWithIds.put(R.id.flParentNothing, 2);
        sViewsWithIds.put(R.id.tvTitleNothing, 3);
        sViewsWithIds.put(R.id.ivNothing, 4);
        sViewsWithIds.put(R.id.tvMsgNothing, 5);
        sViewsWithIds.put(R.id.btnNothing, 6);
    }
}
