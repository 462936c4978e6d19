/*
 * Abstract binding for a screen with a floating action button, a refresh layout and an included
 * recycler layout that serves as the error state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeFabRefreshBinding extends ViewDataBinding {

    // views
    public final FloatingActionButton fabButton;
    public final RecyclerBindingBase errorState;
    public final SwipeRefreshLayout refreshLayout;

    protected HomeFabRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabButton, RecyclerBindingBase errorState, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabButton = fabButton;
        this.errorState = errorState;
        // Registers the included binding as a child as soon as the field is set, so it follows
        // this binding's lifecycle.
        setContainedBinding(errorState);
        this.refreshLayout = refreshLayout;
    }

}
