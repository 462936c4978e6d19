/*
 * Exposes the login screen's text inputs and buttons as public final fields, each set once by a
 * subclass constructor that also hands the root and field count to ViewDataBinding. The facebook
 * and google entries are typed as plain View, so callers need a cast to use anything beyond View
 * methods on them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase2 extends ViewDataBinding {

    public final EditText emailInput;
    public final EditText passwordInput;
    public final View facebookButton;
    public final TextView forgotPasswordButton;
    public final View googleButton;
    public final TextView loginButton;
    public final TextView registerButton;
    public final TextView skipButton;
    protected LoginBindingBase2( Object bindingComponent,  View root, int localFieldCount,
        EditText emailInput,
        EditText passwordInput,
        View facebookButton,
        TextView forgotPasswordButton,
        View googleButton,
        TextView loginButton,
        TextView registerButton,
        TextView skipButton
    ) {
        // localFieldCount tells the base class how many observable slots to track; LoginBinding2
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.facebookButton = facebookButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.googleButton = googleButton;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.skipButton = skipButton;
    }

}
