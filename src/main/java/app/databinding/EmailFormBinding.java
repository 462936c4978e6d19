/*
 * Abstract binding for an email entry screen that exposes the email field and the submit button to
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class EmailFormBinding extends ViewDataBinding {

    public final EditText emailField;
    public final AppCompatButton submitButton;

    /**
     * Subclasses pass both views in from the array that mapBindings resolved.
     */
    protected EmailFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailField, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.submitButton = submitButton;
    }

}
