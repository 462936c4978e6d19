package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentania.dt11.app.fragments.ScreenshotsFragment;

import net.mobtown.team11.R;

/**
 * Base for fragment_screenshots: root, an included empty-state binding, a list and a
 * swipe-to-refresh container.
 */
public abstract class ScreenshotsFragmentBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final EmptyStateBinding toolbar;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;

	protected boolean refreshing;

	protected ScreenshotsFragment viewModel;

	protected ScreenshotsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout rootLayout,
			EmptyStateBinding toolbar,
			RecyclerView recyclerView,
			SwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.toolbar = toolbar;
		// Registered as contained so the include is rebuilt with this binding.
		setContainedBinding(toolbar);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	/**
	 * Subclasses store the flag and schedule a rebind; the refresh indicator follows it.
	 */
	public abstract void setRefreshing(boolean refreshing);

	public abstract void setHandler(ScreenshotsFragment viewModel);

	public static ScreenshotsFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ScreenshotsFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// The cast holds only when the inflated layout is fragment_screenshots.
		return (ScreenshotsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_screenshots, root, attachToRoot, component);
	}

}
