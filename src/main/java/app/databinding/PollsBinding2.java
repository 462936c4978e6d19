/*
 * Base binding for the fragment_polls layout, with a swipe refresh layout and an included recycler
 * binding that the constructor registers as a child. Subclasses implement the setters for the news
 * list fragment and the floating-button flag. The three-argument inflate supplies the default
 * binding component and passes on to the four-argument form, which inflates the layout through
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentania.dt11.app.fragments.NewsListFragment;

import net.mobtown.team11.R;

public abstract class PollsBinding2 extends ViewDataBinding {
    public final RecyclerBindingBase recyclerLayout;

    public final SwipeRefreshLayout refreshLayout;

    protected NewsListFragment mPoll;

    protected boolean mFabEnabled;

    protected PollsBinding2(Object _bindingComponent, View _root, int localFieldCount, RecyclerBindingBase recyclerLayout, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerLayout = recyclerLayout;
        setContainedBinding(this.recyclerLayout);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPoll(NewsListFragment poll);

    public abstract void setFabEnabled(boolean fabEnabled);

    public static PollsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout is fixed to fragment_polls; root and attachToRoot are passed through
        // unchanged.
        return ViewDataBinding.<PollsBinding2>inflateInternal(inflater, R.layout.fragment_polls, root, attachToRoot, component);
    }
}
