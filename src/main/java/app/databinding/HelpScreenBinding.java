/*
 * Abstract binding base holding a click listener and a help model in protected fields for a
 * subclass to set and bind; it declares no views or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

public abstract class HelpScreenBinding extends ViewDataBinding {

    protected ItemClickListener mItemListener;
    protected com.zentania.dt11.app.models.ModelHelp mHelp;

    protected HelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
