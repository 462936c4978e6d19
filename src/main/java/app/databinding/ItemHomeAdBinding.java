/*
 * Binds a home ad card: it loads the ad's image, shows an admin-only container, and sends clicks
 * on the card and its two buttons to an item callback along with the current ad. setAd observes
 * the ad in slot 0, and a change to the image property and setCallback each set their own bit,
 * while invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock and
 * refreshes the image and the container from separate masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeAdBinding extends app.databinding.HomeAdBinding implements app.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout adContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener adClickListener;
    @NonNull
    private final android.view.View.OnClickListener imageClickListener;
    @NonNull
    private final android.view.View.OnClickListener cardClickListener;

    /**
     * Bits: 0x1 is the ad, 0x2 the callback, 0x4 the image property and 0x8 a full rebind.
     * Starting at -1 passes every test until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    public ItemHomeAdBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ItemHomeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes btnPrimary and slot 3 btnSecondary; the 1 is the single observable slot,
        // which holds the ad.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                );
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.adContainer = (android.widget.LinearLayout) bindings[2];
        this.adContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.adClickListener = new app.generated.callback.ClickListener(this, 2);
        this.imageClickListener = new app.generated.callback.ClickListener(this, 3);
        this.cardClickListener = new app.generated.callback.ClickListener(this, 1);
        this.invalidateAll();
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
        synchronized (this) {
            // 0x8 is in every mask here, so a full rebind loads the image, sets the container's
            // visibility and attaches all three listeners.
            dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAd((com.zentania.dt11.app.models.HomeAd) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAd(com.zentania.dt11.app.models.HomeAd Ad, int fieldId) {
        // A whole-object change sets 0x1, which both reloads the image and rechecks admin.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // property feeding the image
        else if (fieldId == 41) {
            // 0x4 is only in the image mask 0xd, so this change reloads the image without
            // rechecking isAdmin.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean adPreviewIsAdmin = false;
        com.zentania.dt11.app.models.HomeAd ad = this.mHomeAd;
        java.lang.String adPreviewImage = null;

        // 0xd means ad (0x1), image property (0x4) or full rebind (0x8); a null ad leaves the
        // image string null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (ad != null) {
                    // read ad.image
                    adPreviewImage = ad.getImage();
                }

                // Admin is rechecked only when the ad was replaced or on a full rebind; a null ad
                // counts as not admin and hides the container.
                if ((dirtyFlags & 0x9L) != 0) {

                        // read ad.isAdmin()
                        adPreviewIsAdmin = (ad != null) ? ad.isAdmin() : false;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Source ids as wired: btnPrimary sends 3, btnSecondary 2 and the card 1. They are
            // attached once per full rebind.
            this.btnPrimary.setOnClickListener(imageClickListener);
            this.btnSecondary.setOnClickListener(adClickListener);
            this.cardRoot.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The placeholder drawable is resolved from the image view's context on every reload.
            app.common.ViewBindings.loadImage(this.imageView, adPreviewImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), net.mobtown.team11.R.drawable.image_placeholder), null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.common.ViewBindings.setVisible(this.adContainer, adPreviewIsAdmin);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (43 == variableId) {
            setAd((com.zentania.dt11.app.models.HomeAd) variable);
        }
        else if (47 == variableId) {
            setCallback((app.callback.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAd(@Nullable com.zentania.dt11.app.models.HomeAd Ad) {
        // Moves observation slot 0 to the new ad so that its property changes reach onFieldChange.
        updateRegistration(0, Ad);
        this.mHomeAd = Ad;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // variable handler
        app.callback.ItemClickListener handler = this.mHandler;
        // ad
        com.zentania.dt11.app.models.HomeAd viewModel = this.mHomeAd;
        // handler != null
        boolean variableHandlerJavaLangObjectNull = false;

        variableHandlerJavaLangObjectNull = (handler) != (null);

        // All three ids make the same call with the ad current at click time, so the handler tells
        // the sources apart only by the view. With no callback set a click does nothing, and a
        // null ad is passed on as null.
        switch(sourceId) {
            case 2: {
                if (variableHandlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                if (variableHandlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 1: {
                if (variableHandlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    // callback
    public void setCallback(@Nullable app.callback.ItemClickListener Callback) {
        // Sets only bit 0x2, which no mask in executeBindings contains, because onClick reads
        // mHandler when the click happens.
        this.mHandler = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
