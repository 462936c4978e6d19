/*
 * Abstract base binding for the contest-code fragment layout. It holds the container, the list,
 * the refresh layout and the empty-state include, and leaves the fragment and post-enabled setters
 * to a subclass. The static inflate methods create the concrete binding through the data-binding
 * runtime.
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

import com.zentania.dt11.app.fragments.ContestCodeFragment;

import net.mobtown.team11.R;

public abstract class ContestCodeBinding extends ViewDataBinding {
    protected ContestCodeFragment contestCode;
    public final LinearLayout container;
    public final EmptyStateBinding includeBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected ContestCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , EmptyStateBinding includeBinding
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includeBinding = includeBinding;
        // Makes the include a child binding, so it rebinds and reports pending work together with
        // this one.
        setContainedBinding(includeBinding);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setContestCode(ContestCodeFragment contestCode);
    public abstract void setPostEnabled(boolean postEnabled);
    /**
     * Uses the app-wide default binding component; the four-argument form does the same with an
     * explicit component.
     */
    public static ContestCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContestCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_contest_code and returns its binding, which is cast to
        // this base type.
        return (ContestCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contest_code, root, attachToRoot, component);
    }
}
