/*
 * Base binding for a layout with two buttons. It stores the buttons it is given as public final
 * fields and leaves the click handler to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final AppCompatButton btnPrimary;

    public final AppCompatButton btnSecondary;

    /**
     * The handler is a protected field with no setter here, so subclasses decide how it is set.
     */
    protected ItemClickListener mHandler;

    protected ButtonsBinding(Object _bindingComponent, View _root, int localFieldCount, AppCompatButton btnPrimary, AppCompatButton btnSecondary) {
        super(_bindingComponent, _root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }
}
