/*
 * Base binding whose only view is a linear layout, stored by the constructor as the public
 * container field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected SingleLayoutBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
    }

}
