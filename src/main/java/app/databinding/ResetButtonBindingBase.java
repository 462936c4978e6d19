/*
 * Abstract binding that exposes a single reset button to callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ResetButtonBindingBase extends ViewDataBinding {

    // views
    public final AppCompatButton resetButton;

    /**
     * The button is passed in by subclasses from their resolved view array.
     */
    protected ResetButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
    }

}
