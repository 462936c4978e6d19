/*
 * Abstract base that exposes the login screen's email and password fields and six clickable views
 * as public final fields, each assigned once in the constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final EditText emailField;
    public final EditText passwordField;
    /**
     * LoginBinding fills this from the view with id tvBtnFacebook.
     */
    public final AppCompatImageView leftIcon;
    public final TextView forgotPasswordButton;
    /**
     * LoginBinding fills this from the view with id tvBtnGoogle.
     */
    public final AppCompatImageView rightIcon;
    public final TextView loginButton;
    public final TextView registerButton;
    public final TextView skipButton;
    protected LoginBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final EditText emailField
        , final EditText passwordField
        , final AppCompatImageView leftIcon
        , final TextView forgotPasswordButton
        , final AppCompatImageView rightIcon
        , final TextView loginButton
        , final TextView registerButton
        , final TextView skipButton
    ) {
        // The field count passed here sizes ViewDataBinding's observer slots; LoginBinding passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.leftIcon = leftIcon;
        this.forgotPasswordButton = forgotPasswordButton;
        this.rightIcon = rightIcon;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.skipButton = skipButton;
    }

}
