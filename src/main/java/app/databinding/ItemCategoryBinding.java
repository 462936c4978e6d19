/*
 * Binds one list row that shows a NavItem's icon and name and reports taps to an
 * ItemClickListener. setItem (variable id 43) registers the item in observer slot 0 and sets bit
 * 0x1; setListener (id 47) only stores the listener and sets 0x2; invalidateAll sets the full bit
 * 0x4. executeBindings redraws icon and label when 0x1 or 0x4 is set and attaches the click
 * callback only on a full pass. A tap on the root then goes through ClickListener to onClick,
 * which passes the current item to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ViewBindings;
import app.callback.ItemClickListener;
import app.model.NavItem;
import app.generated.callback.ClickListener;

public class ItemCategoryBinding extends ActionItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and never replaced, so attaching it once on a full pass is
     * enough.
     */
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // No ids are mapped; the root, icon and label are found as slots 0, 1 and 2 by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Source id 1 is what this callback passes to onClick; onClick does not branch on it
        // because the row has only this callback.
        mCallback1 = new ClickListener(this, 1);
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
        if (47 == variableId) {
            setListener((ItemClickListener) variable);
        }
        else if (43 == variableId) {
            setItem((NavItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final NavItem Item) {
        updateRegistration(0, Item);
        this.itemHandler = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setListener(final ItemClickListener Listener) {
        this.clickHandler = Listener;
        synchronized(this) {
            // The listener bit 0x2 is not tested by any mask in executeBindings, because onClick
            // reads clickHandler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return OnItemChange((NavItem) object, fieldId);
        }
        return false;
    }

    private boolean OnItemChange(final NavItem model, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int id = 0;
        final NavItem itemHandler = this.itemHandler;
        final String nameString;
        // Mask 0x5 is the item bit plus the full bit. With a null item, id stays 0 and the name
        // null, so loadImage receives 0 and the label is cleared.
        if ((dirtyFlags & 0x5L) != 0 && itemHandler != null) {
            id = itemHandler.getId();
            nameString = itemHandler.getName();
        } else {
            nameString = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadImage(this.iconView, id, null, null);
            TextViewBindingAdapter.setText(this.labelView, nameString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ItemClickListener listener = this.clickHandler;
        final NavItem itemHandler = this.itemHandler;
        final boolean hasListener = (listener) != (null);
        if (hasListener) {
            listener.onItemClick(view, itemHandler);
        }
    }

}
