/*
 * Binds one list row to an image item: the row shows the item's image and name plus a fixed exit
 * icon. Taps on the row go to the click handler together with the clicked view and the current
 * item. The item is registered as an observable at local field 0, so its change notices mark it
 * dirty just like a setter call. executeBindings applies item data when the item bit or the
 * constant bit is set, and loads the fixed icon and row listener only on the constant bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.mobtown.team11.R;

import app.common.ViewBindings;
import app.callback.ItemClickListener;
import app.model.ImageItem;
import app.generated.callback.ClickListener;

public class ContestItemBinding2 extends ListItemBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final AppCompatImageView iconImage;
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the constant bit is set. Masks 0x5 and 0x4 both contain it, so a full pass
                // rebinds the item data and also reattaches the fixed icon and the row listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 selects the click handler and 43 the item; any other id returns false.
        if (47 == variableId) {
            setItemClickHandler((ItemClickListener) variable);
        }
        else if (43 == variableId) {
            setItem((ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ImageItem Item) {
        // Registering at local field 0 replaces any registration on the previous item, so change
        // notices at that id now come from this item.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setItemClickHandler(ItemClickListener ItemClick) {
        // The handler is read only in onClick, so its bit drives no view work; a new handler
        // applies from the next tap.
        this.clickHandler = ItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ImageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ImageItem Item, int fieldId) {
        // Only field id 0, which reports a change to the whole object, sets the item bit. Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ContestItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContestItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, matching the single item registration. Slots 1 and 2 go
        // to the parent's icon and title; slots 0 and 3 stay here.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[3];
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item is passed even when it is null. Without a handler the tap is dropped.
        ItemClickListener clickHandler = this.clickHandler;
        ImageItem viewModel = this.viewModel;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(callbackArg_0, viewModel);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, so a null item clears the image and title instead of leaving
        // the old values.
        String stringViewModelImage = null;
        String stringViewModelName = null;
        ImageItem viewModel = this.viewModel;
        android.graphics.drawable.Drawable iconImageAndroidDrawableIcExitToAppBlack24dp = null;

        // 0x5 is the item bit 0x1 plus the constant bit 0x4. For example, after only setItem, 0x1
        // & 0x5 = 1, so image and name are read while the 0x4 branches are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                stringViewModelImage = viewModel.getImage();
                stringViewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            // The drawable is resolved through the icon view's own context.
            iconImageAndroidDrawableIcExitToAppBlack24dp = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_exit_to_app_black_24dp);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Image and name are applied together whenever either of them may have changed.
                ViewBindings.loadImage(this.icon, stringViewModelImage, null, null);
                TextViewBindingAdapter.setText(this.title, stringViewModelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                ViewBindings.loadImage(this.iconImage, iconImageAndroidDrawableIcExitToAppBlack24dp, null, null);
        }
    }

}
