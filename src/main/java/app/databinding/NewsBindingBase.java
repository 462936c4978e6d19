/*
 * Abstract base with no views of its own: it only holds a protected ItemClickListener and
 * ModelNews for subclasses and forwards its construction arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import com.zentania.dt11.app.models.ModelNews;

public abstract class NewsBindingBase extends ViewDataBinding {

    protected ItemClickListener mListener;
    protected ModelNews mNews;
    protected NewsBindingBase(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
