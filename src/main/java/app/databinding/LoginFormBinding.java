/*
 * Abstract binding for a form with email and password fields and a submit button, exposed as
 * public final fields. RegisterBinding is a subclass that finds these views and passes them in;
 * nothing here binds data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final AppCompatButton submitButton;

    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount, EditText emailFieldContract, EditText passwordFieldContract, AppCompatButton submitButtonContract) {
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailFieldContract;
        this.passwordField = passwordFieldContract;
        this.submitButton = submitButtonContract;
    }
}
