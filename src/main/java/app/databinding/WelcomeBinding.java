/*
 * DummyActivityBinding subclass that shows a fixed remote image in an ImageView and passes the
 * bound position to the image loader. setPosition stores the Integer, sets dirty bit 1 and
 * requests a rebind. invalidateAll sets bit 4, and executeBindings calls ViewBindings.loadImage
 * whenever either bit is set. The activity variable is stored but not read in this class, so
 * setting it causes no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ViewBindings;

import com.zentania.dt11.app.activities.ActivityDummy;

public class WelcomeBinding extends DummyActivityBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView imageView;
    // bit 1: position, bit 4: full rebind
    private long mDirtyFlags;

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the image view; no include or id table is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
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

        Integer position = this.mPosition;

        // Mask 5 is bit 1 or bit 4. For example, setPosition on a clean binding gives flags 1, and
        // 1 & 5 is 1, so the image reloads with the new position.
        if ((dirtyFlags & 5L) != 0) {
            // The image address is constant; only the position argument, which may be null,
            // changes between calls.
            ViewBindings.loadImage(imageView,"https://www.akc.org/wp-content/themes/akc/component-library/assets/img/welcome.jpg", position, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 41 is the position and id 1 the activity; any other id returns false.
        if (41 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setActivity((ActivityDummy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ActivityDummy Activity) {
        // Only stores the activity and sets no dirty bit, since executeBindings does not use it.
        this.mActivity = Activity;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn about the new position before the rebind is scheduled.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
