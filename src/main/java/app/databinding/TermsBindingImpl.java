/*
 * Binding for the terms layout with no variables or expressions. It resolves the root LinearLayout
 * and the web view, and it keeps a dirty mask only so that hasPendingBindings and executeBindings
 * follow the ViewDataBinding protocol.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public class TermsBindingImpl extends TermsBinding {
// Static Code
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    sIncludes = null;
    // myWebView maps to slot 1 of the two slots passed to mapBindings; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myWebView, 1);
  }


  // Instance Code
  private long dirtyFlags;

  private final LinearLayout rootLayout;

  {
    this.dirtyFlags = -1L;
  }

  public TermsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean valid;
    valid = true;

    return valid;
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
      // Replaces the initial -1 with 0x1. executeBindings clears it again without updating any
      // view.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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

  private TermsBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    // With zero local fields nothing is observed, so onFieldChange declines every change.
    super(bindingComponent, root, 0
        , (LollipopFixedWebView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}
