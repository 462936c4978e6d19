/*
 * Binds one photo list item. setPhoto and setListener store the model or callback, set a dirty bit
 * and schedule a rebind; executeBindings later loads the image URL, name and title, and shows the
 * name and admin row only for admin photos. Two click callbacks with source ids 1 and 2 are built
 * in the constructor and attached to the favorite and share buttons on full invalidation. onClick
 * hands them to dispatchClick, which calls the listener with the clicked view and the current
 * photo. Bits: 0x1 photo, 0x2 listener, 0x4 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;
import app.common.ViewBindings;
import com.zentania.dt11.app.models.ModelPhoto;

public class PhotoItemBinding extends PhotoItemBindingBase implements app.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView titleView;
    private final LinearLayout adminLayout;
    private final View.OnClickListener downloadClickListener;
    private final View.OnClickListener shareClickListener;
    private long dirtyFlags = -1;

    public PhotoItemBinding( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private PhotoItemBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Slots 6, 5 and 4 become image, shareButton and favoriteButton. The 1 gives observable
        // slot 0 to the photo.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            );
        // These fields are assigned inside super, so they can be used only after it returns.
        this.image.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.adminLayout = (LinearLayout) bindings[3];
        this.adminLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.downloadClickListener = new app.generated.callback.ClickListener(this, 1);
        this.shareClickListener = new app.generated.callback.ClickListener(this, 2);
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
                // 0x4 is the full-invalidation bit, and it satisfies both the 0x5 and the 0x4
                // tests in executeBindings.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoto((ModelPhoto) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change sets the photo bit. Other property ids return false and request
     * no rebind.
     */
    private boolean onChangePhoto(ModelPhoto photo, int fieldId) {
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
        if (43 == variableId) {
            setPhoto((ModelPhoto) variable);
        } else if (47 == variableId) {
            setListener((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhoto(ModelPhoto Photo) {
        // Replaces any earlier registration in slot 0, so changes from the new photo reach
        // onChangePhoto.
        updateRegistration(0, Photo);
        this.photo = Photo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setListener(ItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // The 0x2 bit is in neither mask that executeBindings tests. The listener is read only
            // when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemClickListener listener = this.listener;
        // Read at click time, so the latest item and listener are used.
        ModelPhoto photo = this.photo;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);



        // With no listener, the click does nothing.
        if (listenerJavaLangObjectNull) {


            dispatchClick(listener, callbackArg_0, photo, sourceId);
        }
    }
    /**
     * Both source ids lead to the same onItemClick call, so a listener can tell share from
     * favorite only by the View it receives. An unknown source id does nothing.
     */
    private void dispatchClick(ItemClickListener listener, View callbackArg_0, ModelPhoto photo, int sourceId) {
        switch(sourceId) {
            case 1: {
                listener.onItemClick(callbackArg_0, photo);
                break;
            }
            case 2: {
                listener.onItemClick(callbackArg_0, photo);
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock keeps any change made during the pass
            // for a later rebind.
            this.dirtyFlags = 0;
        }
        // field variables
        ModelPhoto photo = this.photo;

        // Runs when the photo changed or on full invalidation; after setPhoto on a new binding the
        // flags are 0x4 | 0x1 = 0x5.
        if ((dirtyFlags & 0x5L) != 0) {

            app.common.ViewBindings.loadImage(this.image, photo != null ? photo.getImageUrl() : null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, photo != null ? photo.getAppName() : null);
            // A null photo counts as not admin, so the name and admin row are hidden.
            ViewBindings.setVisible(this.nameView, photo != null ? photo.getAdmin() : false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, photo != null ? photo.getTitle() : null);
            ViewBindings.setVisible(this.adminLayout, photo != null ? photo.getAdmin() : false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.shareButton.setOnClickListener(shareClickListener);
            this.favoriteButton.setOnClickListener(downloadClickListener);
        }
    }

}
