/*
 * Abstract binding that holds a click presenter and a ModelPolls for subclasses to set and bind;
 * it declares no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import com.zentania.dt11.app.models.ModelPolls;

public abstract class PollsBinding extends ViewDataBinding {
    protected ItemClickListener presenter;
    protected ModelPolls polls;

    protected PollsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
