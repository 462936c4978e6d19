/*
 * Abstract binding for the terms fragment layout. It offers static inflate helpers and exposes the
 * LollipopFixedWebView that shows the content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public abstract class TermsBinding extends ViewDataBinding {
// Static Code

  public static TermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // Inflates R.layout.fragment_terms and casts the result. attachToParent decides whether the
    // view is added to parent.
    return (TermsBinding)inflateInternal(inflater, R.layout.fragment_terms, parent, attachToParent, bindingComponent);
  }

  // Instance Code

  public final LollipopFixedWebView webView;

  /**
   * Stores the web view resolved by the implementation after the base class records the component,
   * the root and the observable count.
   */
  protected TermsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LollipopFixedWebView _webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = _webView;
  }
}
