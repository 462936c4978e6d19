/*
 * Binds a rating dialog card: a ModelRateDialog supplies the title and both button labels, and a
 * loading flag sets the card's visibility. setRateDialog (variable id 44) registers the model in
 * observer slot 0, and setLoading (id 53) stores the flag; each sets its own dirty bit and
 * requests a rebind. Property changes from the model arrive in OnModelChange, which maps each
 * field id to a narrower bit, so executeBindings can refresh only the text that changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ViewBindings;

import com.zentania.dt11.app.models.ModelRateDialog;

public class RateDialogBinding2 extends RateDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public RateDialogBinding2(final DataBindingComponent bindingComponent, final View root) {
        // No ids are mapped; the card, title and two buttons are found as slots 0 to 3 by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RateDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        if (44 == variableId) {
            setRateDialog((ModelRateDialog) variable);
        }
        else if (53 == variableId) {
            // The cast unboxes the Boolean, so passing null here throws a NullPointerException.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRateDialog(final ModelRateDialog RateDialog) {
        // Registering slot 0 routes the model's property changes to onFieldChange and drops the
        // previous model's registration.
        updateRegistration(0, RateDialog);
        this.rateDialog = RateDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full bit, included in every mask below, so a full pass rewrites all
                // four views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return OnModelChange((ModelRateDialog) object, fieldId);
        }
        return false;
    }

    private boolean OnModelChange(final ModelRateDialog model, final int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed and sets the model bit, which every text
            // mask includes; the other ids set bits that only one text view tests.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        final ModelRateDialog rateDialog = this.rateDialog;
        final boolean loading = this.loading;
        String btnNegativeString = null;
        final String btnPositiveString;
        final String titleString;
        // flag bits: 0x1 model, 0x2 loading, 0x4 title, 0x8 negative button, 0x10 positive button, 0x20 all
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 is model, positive and full. Example: field id 4 sets 0x10, which passes this
            // mask but fails 0x25 and 0x29, so only the positive label is re-read and reset.
            btnPositiveString = (dirtyFlags & 0x31L) != 0 && rateDialog != null ? rateDialog.getBtnPositive() : null;
            titleString = (dirtyFlags & 0x25L) != 0 && rateDialog != null ? rateDialog.getTitle() : null;
            if ((dirtyFlags & 0x29L) != 0 && rateDialog != null) {
                btnNegativeString = rateDialog.getBtnNegative();
            }
        } else {
            btnPositiveString = null;
            titleString = null;
        }

        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, btnNegativeString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, btnPositiveString);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Visibility is applied to the root card itself from the loading flag.
            ViewBindings.setVisible(this.mboundView0, loading);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleString);
        }
    }

}
