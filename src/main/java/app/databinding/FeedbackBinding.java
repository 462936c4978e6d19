/*
 * Abstract binding for the feedback fragment layout. It offers static inflate helpers and a
 * FeedbackFragment variable whose setter the implementation provides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.fragments.FeedbackFragment;

import net.mobtown.team11.R;

public abstract class FeedbackBinding extends ViewDataBinding {
// Static Code

  public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_feedback and attaches it to parent only when
    // attachToParent is true. The cast holds as long as that layout's binding class extends
    // FeedbackBinding.
    return (FeedbackBinding)inflateInternal(inflater, R.layout.fragment_feedback, parent, attachToParent, bindingComponent);
  }

  // Instance Code
  protected FeedbackFragment feedback;


  public abstract void setFeedback(FeedbackFragment inputFeedback);

  protected FeedbackBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
