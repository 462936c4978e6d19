/*
 * Abstract binding for a screen with a toolbar include, an empty-state include, two RecyclerViews
 * and a SwipeRefreshLayout inside a LinearLayout. The constructor stores these views and registers
 * both includes as contained bindings of this one. Two variables, postEnabled and item, are
 * declared for subclasses to store and bind. The static inflate methods create an instance from
 * the fragment_home_game_child layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentania.dt11.app.fragments.HomeGameFragment;

import net.mobtown.team11.R;

public abstract class GameChildBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RateDialogBinding toolbar;
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView nestedRecyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    protected boolean postEnabled;
    protected HomeGameFragment item;

    protected GameChildBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerView, RateDialogBinding toolbarView,
      EmptyStateBinding emptyStateView, RecyclerView recyclerViewView, RecyclerView nestedRecyclerViewView, SwipeRefreshLayout refreshLayoutView) {
        super(bindingComponent, root, localFieldCount);
        this.container = containerView;
        this.toolbar = toolbarView;
        // Marks the toolbar binding as a child of this one, so a lifecycle owner set here reaches
        // it too.
        this.setContainedBinding(this.toolbar);
        this.emptyState = emptyStateView;
        this.setContainedBinding(this.emptyState);
        this.recyclerView = recyclerViewView;
        this.nestedRecyclerView = nestedRecyclerViewView;
        this.refreshLayout = refreshLayoutView;
    }

    /**
     * Subclasses must mark postEnabled dirty and rebind.
     */
    public abstract void setPostEnabled(boolean postEnabled);

    /**
     * Stores the fragment bound to this layout; null is allowed.
     */
    public abstract void setItem(@Nullable HomeGameFragment Item);

    @NonNull
    public static GameChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Passes the app-wide default component, which can be null when none has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the library's binding for fragment_home_game_child to extend
        // GameChildBinding; any other type throws ClassCastException.
        return (GameChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_game_child, root, attachToRoot, bindingComponent);
    }
}
