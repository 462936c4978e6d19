/*
 * Base binding for a layout with two buttons. It also holds a home ad model and a click handler as
 * protected variables for subclasses, and its constructor stores the two buttons it is given as
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import com.zentania.dt11.app.models.HomeAd;

public abstract class HomeAdBinding extends ViewDataBinding {

    public final AppCompatButton btnPrimary;

    public final AppCompatButton btnSecondary;

    protected ItemClickListener mHandler;
    protected HomeAd mHomeAd;

    protected HomeAdBinding(Object _bindingComponent, View _root, int localFieldCount, AppCompatButton btnPrimary, AppCompatButton btnSecondary) {
        super(_bindingComponent, _root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }
}
