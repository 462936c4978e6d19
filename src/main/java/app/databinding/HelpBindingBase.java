/*
 * Abstract base for the help screen binding: holds the back button view and a protected ModelHelp,
 * which concrete bindings must accept through setHelp.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelHelp;

public abstract class HelpBindingBase extends ViewDataBinding {

    public final AppCompatImageView backButton;
    protected ModelHelp mHelp;
    protected HelpBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final AppCompatImageView backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setHelp(final ModelHelp Help);

}
