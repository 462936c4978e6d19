/*
 * Binds a layout whose root is a linear layout holding two buttons, and sends clicks on both to
 * the handler given to setHandler. Dirty bits drive rebinding. Bit 0x2 comes from invalidateAll
 * and makes executeBindings attach the two click listeners. Bit 0x1 comes from setHandler and
 * changes no view. The listeners read mHandler only when a click happens, so swapping the handler
 * takes effect without reattaching them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import app.generated.callback.ClickListener;

public class ButtonsBindingImpl extends ButtonsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Every bit is set at the start, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout root;

    public ButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 slots: slot 0 is the root layout, and slots 1 and 2 are
        // the primary and secondary buttons, as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
        );
        // The tags on the captured views are cleared, then setRootTag marks the root view with
        // this binding.
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The numbers come back to onClick as sourceId. Callback 1 goes on the primary button and
        // callback 2 on the secondary, as executeBindings attaches them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2 alone.
            mDirtyFlags = 2;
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
        // Id 47 is the handler, and any other id returns false so the caller knows it was not
        // taken. A non-null value of another type throws ClassCastException at the cast.
        if (47 == variableId) {
            setHandler((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // A rebind is requested, but executeBindings acts only on bit 0x2, so a handler change
        // alone leaves the views as they are.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set by another thread during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPrimary.setOnClickListener(this.mCallback1);
            this.btnSecondary.setOnClickListener(this.mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both ids behave the same way: if a handler is set, it gets the clicked view and null;
        // otherwise the click is dropped.
        switch(sourceId) {
            case 1: {
                ItemClickListener Handler = mHandler;
                boolean HandlerJavaLangObjectNull = false;
                if ((Handler) != (null)) {
                    HandlerJavaLangObjectNull = true;
                }
                if (HandlerJavaLangObjectNull) {
                    Handler.onItemClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                ItemClickListener Handler = mHandler;
                boolean HandlerJavaLangObjectNull = false;
                if ((Handler) != (null)) {
                    HandlerJavaLangObjectNull = true;
                }
                if (HandlerJavaLangObjectNull) {
                    Handler.onItemClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
