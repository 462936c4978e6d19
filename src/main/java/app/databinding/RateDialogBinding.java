/*
 * Abstract binding for a rate prompt with positive and negative buttons. It holds the prompt model
 * and a loading flag, which subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelRateDialog;

public abstract class RateDialogBinding extends ViewDataBinding {

    // views
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    // variables
    protected ModelRateDialog rateDialog;
    /**
     * Set through setLoading; this class never reads it.
     */
    protected boolean loading;

    protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Returns whatever the last setRateDialog stored, or null before any call.
     */
    public ModelRateDialog getRateDialog() {
        return rateDialog;
    }

    public abstract void setRateDialog(ModelRateDialog rateDialog);

    public abstract void setLoading(boolean Loading);

}
