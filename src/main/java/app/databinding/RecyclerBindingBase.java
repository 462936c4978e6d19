/*
 * Abstract base for layouts that pair an included empty-state binding with a RecyclerView, both
 * stored as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final EmptyStateBinding nothingToDisplayBinding;
    public final RecyclerView recyclerView;
    protected RecyclerBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final EmptyStateBinding nothingToDisplayBinding
        , final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nothingToDisplayBinding = nothingToDisplayBinding;
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding; this happens before any subclass constructor body runs.
        setContainedBinding(this.nothingToDisplayBinding);
        this.recyclerView = recyclerView;
    }

}
