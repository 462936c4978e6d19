/*
 * Declares the abstract binding for the fragment_screenshots layout. It exposes the root layout, a
 * contained empty-state binding, the RecyclerView and the SwipeRefreshLayout as public fields.
 * Subclasses implement the postEnabled and handler setters, and inflate is the entry point that
 * inflates the layout and casts the result.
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

import com.zentania.dt11.app.fragments.ScreenshotsFragment;

import net.mobtown.team11.R;

public abstract class ScreenshotsFragmentBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final EmptyStateBinding emptyState;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;

	protected boolean postEnabled;

	protected ScreenshotsFragment viewModel;

	protected ScreenshotsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout rootLayout,
			EmptyStateBinding emptyState,
			RecyclerView recyclerView,
			SwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.emptyState = emptyState;
		// Registers the empty-state binding as a child, so its rebind requests go through this
		// binding.
		setContainedBinding(emptyState);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	/**
	 * Subclasses store the flag and schedule a rebind; the post button follows it.
	 */
	public abstract void setPostEnabled(boolean postEnabled);

	public abstract void setHandler(ScreenshotsFragment viewModel);

	public static ScreenshotsFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component; the four-argument overload does the inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ScreenshotsFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// The cast assumes the binding created for fragment_screenshots is of this type; if it is
		// not, a ClassCastException is thrown.
		return (ScreenshotsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_screenshots, root, attachToRoot, component);
	}

}
