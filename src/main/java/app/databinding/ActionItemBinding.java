/*
 * Abstract binding for a list row that shows an icon and a label. It holds the two views along
 * with a navigation item and a click listener, which subclasses set and read when they bind the
 * row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;
import app.model.NavItem;

public abstract class ActionItemBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView iconView;
    public final TextView labelView;
    // variables
    protected NavItem itemHandler;
    protected ItemClickListener clickHandler;

    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
