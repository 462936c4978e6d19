/*
 * Declares the abstract binding for the fragment_ask_me layout. It keeps the included toolbar
 * binding in a public field and leaves setLoading and setAskMe to a concrete subclass. Callers get
 * an instance through inflate, which inflates the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.fragments.AskMeFragment;

import net.mobtown.team11.R;

public abstract class AskMeFragmentBinding extends ViewDataBinding {

	public final RecyclerBindingBase toolbar;

	protected AskMeFragment askMe;

	protected AskMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerBindingBase toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		// Registers the toolbar as a child binding, so its rebind requests go through this
		// binding.
		setContainedBinding(toolbar);
	}

	public abstract void setLoading(boolean loading);

	public abstract void setAskMe(AskMeFragment askMe);

	public static AskMeFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AskMeFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (AskMeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ask_me,
				root, attachToRoot, component);
	}

}
