/*
 * Binding for a layout whose only resolved view is its root LinearLayout. It accepts variable 39
 * through setVariable and otherwise only tracks a dirty mask, which invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fragment.DummyFragment;

public class ItemBindingImpl extends ItemBinding {
// Static Code
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // With no includes and no id-only views, mapBindings fills just the single root slot.
    sIncludes = null;
    sViewsWithIds = null;
  }


  // Instance Code
  private long dirtyFlags;

  private final LinearLayout rootLayout;

  {
    this.dirtyFlags = -1L;
  }

  public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean valid;
    // Only id 39 is accepted; the value is cast to DummyFragment, which throws ClassCastException
    // for any other type.
    if (39 == variableId) {
      DummyFragment inputItem = (DummyFragment) variableValue;
      setItem(inputItem);
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  @Override
  public void setItem(DummyFragment inputItem) {
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1 with 0x2, so hasPendingBindings reports true until the next
      // executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * No observable is registered (the local field count is 0), so every change is declined.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    boolean valid;
    switch(localFieldId) {
      default:
        valid = false;
        break;
    }
    return valid;
  }

  private ItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}
