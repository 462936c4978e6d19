/*
 * Binding for a layout whose only resolved view is its root LinearLayout. setVariable routes id 47
 * to setUserStats with an ItemAdapter and id 43 to setUser with a ModelUser, and declines other
 * ids. The dirty mask is set by invalidateAll and cleared by executeBindings, which updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelUser;
import app.ui.adapter.ItemAdapter;

public class UserBindingImpl extends UserBinding {
// Static Code
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // With no includes or id-only views, mapBindings fills a single root slot.
    sIncludes = null;
    sViewsWithIds = null;
  }


  // Instance Code
  private long dirtyFlags;

  private final LinearLayout rootLayout;

  {
    this.dirtyFlags = -1L;
  }

  public UserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean valid;
    if (47 == variableId) {
      // The cast throws ClassCastException if the value is not an ItemAdapter; id 43 likewise
      // requires a ModelUser.
      ItemAdapter inputUserStats = (ItemAdapter) variableValue;
      setUserStats(inputUserStats);
      valid = true;
    } else if (43 == variableId) {
      ModelUser inputUser = (ModelUser) variableValue;
      setUser(inputUser);
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  public void setUser(ModelUser inputUser) {
  }

  public void setUserStats(ItemAdapter inputUserStats) {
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
      // Overwrites the initial -1 with 0x4, so hasPendingBindings stays true until the next
      // executeBindings.
      dirtyFlags = 0x4L;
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

  private UserBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    // With a local field count of 0 no observable is registered, so onFieldChange returns false
    // for every slot.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}
