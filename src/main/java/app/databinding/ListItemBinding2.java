/*
 * Abstract base binding for a list row with an icon and a title view, plus protected slots for an
 * ImageItem and an ItemClickListener; the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;
import app.model.ImageItem;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView title;
    protected ImageItem viewModel;
    protected ItemClickListener clickHandler;
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
