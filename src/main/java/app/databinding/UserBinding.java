/*
 * Abstract binding base with no declared views or variables; the constructor only forwards its
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserBinding extends ViewDataBinding {
  // Instance Code

  protected UserBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
