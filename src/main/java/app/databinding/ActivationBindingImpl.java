/*
 * Binds a ModelActivation to the activation layout in both directions. executeBindings pushes the
 * start time, email, days and end time into text views, and two inverse listeners copy edited days
 * and email text back into the model. A long bitmask records what is stale: setActivation,
 * property changes from the observed model and invalidateAll set bits and then request a rebind.
 * executeBindings takes a copy of the mask and clears it under the lock before it touches any
 * view. The included toolbar binding is invalidated, checked and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelActivation;
import app.common.InputBindings;

import net.mobtown.team11.R;

public class ActivationBindingImpl extends ActivationBinding {
// Static Code
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // There are nine binding slots. Slot 0 includes the default toolbar layout, whose binding
    // lands in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar_default"}, new int[] { 5}, new int[] { R.layout.layout_toolbar_default });
    // Views that have ids but no expressions go to slots 6, 7 and 8, so the constructor can cast
    // them from those positions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBtnStart, 6);
    sViewsWithIds.put(R.id.llBtnEnd, 7);
    sViewsWithIds.put(R.id.btn, 8);
  }

  /**
   * Runs when the days field text changes, once executeBindings has attached it. It writes the
   * text into the current activation and does nothing while no activation is set.
   */
  private InverseBindingListener daysWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of activation.getDays()
      String days = TextViewBindingAdapter.getTextString(daysInput);

      ModelActivation activation = ActivationBindingImpl.this.activation;
      if (activation != null) {
        activation.setDays(days);
      }
    }
  };

  /**
   * Same pattern as the days watcher, for the email field and setEmail.
   */
  private InverseBindingListener emailWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of activation.getEmail()
      String email = TextViewBindingAdapter.getTextString(emailInput);

      ModelActivation activation = ActivationBindingImpl.this.activation;
      if (activation != null) {
        activation.setEmail(email);
      }
    }
  };

  // Instance Code
  // Dirty bits: 0x1 activation, 0x2 refreshes days, 0x4 refreshes the end time, 0x8 initial bind
  private long dirtyFlags;

  private final ToolbarBindingBase toolbarBinding;
  private final LinearLayout rootLayout;
  private final TextView startTimeText;

  {
    // Starts fully dirty. The constructor's invalidateAll then narrows the mask to 0x8, which
    // still forces every view branch because each update mask includes 0x8.
    this.dirtyFlags = -1L;
  }

  public ActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Turns a property change on the observed activation into a dirty bit: field 0 (the whole
   * object) sets 0x1, field 8 sets 0x2 and field 38 sets 0x4. Any other field returns false, so no
   * rebind is requested.
   */
  private boolean onActivationChanged(ModelActivation activation, int fieldId) {
    boolean valid;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      valid = true;
    } else if (fieldId == 8) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      valid = true;
    } else if (fieldId == 38) {
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean valid;
    // Only variable id 44 is accepted. Other ids return false so the caller can look elsewhere.
    if (44 == variableId) {
      ModelActivation inputActivation = (ModelActivation) variableValue;
      setActivation(inputActivation);
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  @Override
  public void setActivation(ModelActivation inputActivation) {
    // Moves the slot 0 observation to the new model, so its later property changes reach
    // onFieldChange.
    updateRegistration(0, inputActivation);
    activation = inputActivation;

    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Notify the view (for data binding) of a property change
    notifyPropertyChanged(44);
    // NOTE: Data binding will automatically trigger `executeBindings()`
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyInputActivation;

    String startTimeString;
    String endTimeString;
    String email;
    String days;

    // The mask is copied and cleared under the lock, so a change that arrives during the view
    // updates sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyInputActivation = dirtyFlags;
      dirtyFlags = 0L;
    }
    ModelActivation inputActivation = this.activation;

    // Each value is read only if its mask matches. For example, flags 0x2 (days changed) satisfy
    // 0xb but neither 0x9 nor 0xd, so only getDays is called and only daysInput is rewritten.
    boolean needsData = (dirtyInputActivation & 0xfL) != 0L;
    if (needsData) {
      startTimeString = (dirtyInputActivation & 0x9L) != 0 ? (inputActivation != null ? inputActivation.getStartTimeString() : null) : null;
      email = (dirtyInputActivation & 0x9L) != 0 ? (inputActivation != null ? inputActivation.getEmail() : null) : null;
      endTimeString = (dirtyInputActivation & 0xdL) != 0 ? (inputActivation != null ? inputActivation.getEndTimeString() : null) : null;
      days = (dirtyInputActivation & 0xbL) != 0 ? (inputActivation != null ? inputActivation.getDays() : null) : null;
    } else {
      startTimeString = null;
      endTimeString = null;
      email = null;
      days = null;
    }

    // Listeners and the toolbar title are set up only on the initial bind. A plain setActivation
    // (0x1) does not attach them again.
    if ((0x8L & dirtyInputActivation) != 0) {
      // Set up view bindings
      InputBindings.bindEnterSubmit(daysInput, submitButton);
      TextViewBindingAdapter.setTextWatcher(daysInput, null, null, null, daysWatcher);
      TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);

      toolbarBinding.setTitle(getRoot().getResources().getString(R.string.activate_plan));
    }

    if ((dirtyInputActivation & 0xbL) != 0) {
      TextViewBindingAdapter.setText(daysInput, days);
    }
    if ((dirtyInputActivation & 0x9L) != 0) {
      TextViewBindingAdapter.setText(emailInput, email);
      TextViewBindingAdapter.setText(startTimeText, startTimeString);
    }

    if ((dirtyInputActivation & 0xdL) != 0) {
      TextViewBindingAdapter.setText(statusText, endTimeString);
    }

    // If our data binding has another binding (i.e. a data binding can depend on other data bindings), we need to get those bindings here
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If our data binding has another binding (i.e. a data binding can depend on other data bindings), we need to check those bindings here
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The mask is replaced rather than ORed, so pending 0x1, 0x2 or 0x4 bits are dropped. 0x8
      // alone still covers them, since every update mask includes it.
      dirtyFlags = 0x8L;
    }
    // Reflect the `invalidateAll()` on child data bindings as well
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Only local slot 0, the activation registered in setActivation, is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    ModelActivation incomingActivation;
    boolean valid;
    switch(localFieldId) {
      case 0 :
        incomingActivation = (ModelActivation) observable;
        valid = onActivationChanged(incomingActivation, fieldId);
        break;
      default:
        valid = false;
        break;
    }
    return valid;
  }

  private ActivationBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    // The local field count of 1 matches the single registration slot. The casts follow the slot
    // layout from mapBindings, where slots 1 to 4 hold the expression-bound views.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[8]
        , (AppCompatEditText) bindings[2]
        , (AppCompatEditText) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
    );
    this.daysInput.setTag(null);
    this.emailInput.setTag(null);
    this.toolbarBinding = (ToolbarBindingBase) bindings[5];
    setContainedBinding(this.toolbarBinding);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.startTimeText = (TextView) bindings[3];
    this.startTimeText.setTag(null);

    this.statusText.setTag(null);

    setRootTag(root);
    // invalidateAll runs last, so the first rebind finds every field already assigned.
    invalidateAll();
  }
}
