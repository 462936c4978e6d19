/*
 * Binds a ModelHelp to a clickable row: a TextView shows the model's title, and a click on the
 * container passes the model to an ItemClickListener. setModel observes the model in slot 0 and
 * sets dirty bit 1, setPresenter stores the listener and sets bit 2, and invalidateAll sets bit 4.
 * executeBindings writes the title when bit 1 or bit 4 is set and attaches the click callback only
 * on bit 4. onClick reads the listener and the model at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ItemClickListener;
import app.generated.callback.ClickListener;

import com.zentania.dt11.app.models.ModelHelp;

public class HelpItemBinding extends HelpScreenBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    /**
     * A single ClickListener with source id 1 forwards container clicks to onClick below.
     */
    private final View.OnClickListener clickCallback;
    // bit 1: model, bit 2: presenter, bit 4: full rebind
    private long mDirtyFlags;

    public HelpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HelpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observable model slot.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a callback to attach.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String titleTextTitle = null;
        ModelHelp model = this.mHelp;
        // Example: a new model alone gives flags 1, and 1 & 5 is 1, so the title is read; a null
        // model clears the text.
        if ((dirtyFlags & 5L) != 0 && model != null) {
            titleTextTitle = model.getTitle();
        }

        // The callback object never changes, so it is attached once per full invalidation.
        if ((dirtyFlags & 4L) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }

        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((ModelHelp) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ModelHelp model, int fieldId) {
        // Any property id other than 0 is ignored, so only field id 0 triggers a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setPresenter((ItemClickListener) variable);
        } else if (43 == variableId) {
            this.setModel((ModelHelp) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(ModelHelp Model) {
        updateRegistration(0, Model);
        this.mHelp = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setPresenter(ItemClickListener Presenter) {
        // Bit 2 is not checked in executeBindings. onClick reads mItemListener directly, so a new
        // listener takes effect on the next click without a rebind.
        this.mItemListener = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Both fields are read at click time. With no listener the click does nothing, and a null
        // model is still passed on.
        ItemClickListener itemListenerObj = this.mItemListener;
        ModelHelp modelObj = this.mHelp;
        boolean itemListenerNotNull = false;
        if (itemListenerObj != null) {
            itemListenerNotNull = true;
        }

        if (itemListenerNotNull) {
            itemListenerObj.onItemClick(callbackArg, modelObj);
        }
    }
}
