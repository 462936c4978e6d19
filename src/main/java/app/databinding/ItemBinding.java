/*
 * Abstract binding base that accepts a DummyFragment through setItem, which the implementation
 * defines. The constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.fragment.DummyFragment;

public abstract class ItemBinding extends ViewDataBinding {
  // Instance Code

  public abstract void setItem(DummyFragment inputItem);

  protected ItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
