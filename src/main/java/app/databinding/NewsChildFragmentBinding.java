/*
 * Abstract binding for the home news child screen. It exposes the content layout, the recycler,
 * the swipe-refresh layout and an included empty state, and holds a HomeNewsFragment and a post
 * flag as variables. The static inflate methods inflate fragment_home_news_child and return its
 * binding cast to this type; subclasses implement the two setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentania.dt11.app.fragments.HomeNewsFragment;

import net.mobtown.team11.R;

public abstract class NewsChildFragmentBinding extends ViewDataBinding {

    // views
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyStateBinding emptyState;
    // variables
    protected HomeNewsFragment newsViewModel;
    /**
     * Read by subclasses to decide whether the post button is visible.
     */
    protected boolean postEnabled;

    protected NewsChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, EmptyStateBinding emptyState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        // The empty-state binding is registered as a child right away, so subclasses get its
        // lifecycle wiring without doing it themselves.
        setContainedBinding(emptyState);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Implementations store the fragment and mark it dirty; the fragment is used for click
     * actions.
     */
    public abstract void setViewModel(HomeNewsFragment viewModel);

    public abstract void setPostEnabled(boolean postEnabled);

    /**
     * Inflates and binds a view with the default binding component.
     */
    public static NewsChildFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view with the given binding component.
     */
    @Deprecated
    public static NewsChildFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout's binding class is this type or a subclass; otherwise
        // it throws ClassCastException.
        return (NewsChildFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_news_child, root, attachToRoot, bindingComponent);
    }

}
