/*
 * Base binding for a layout with two buttons. It also holds a settings model and a click handler
 * as protected variables, and its constructor stores the two buttons it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import com.zentania.dt11.app.models.ModelSettings;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppCompatButton btnPrimary;

    public final AppCompatButton btnSecondary;

    /**
     * Neither variable has a setter here, so subclasses decide how they are assigned.
     */
    protected ModelSettings mSettings;
    protected ItemClickListener mHandler;

    protected SettingsBinding(Object _bindingComponent, View _root, int localFieldCount, AppCompatButton btnPrimary, AppCompatButton btnSecondary) {
        super(_bindingComponent, _root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }
}
