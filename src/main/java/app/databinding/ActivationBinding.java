/*
 * Abstract base for the activation screen binding. It holds the ModelActivation bound to the
 * layout, and it exposes the submit button, the days and email inputs, the start and end button
 * rows and the status text as final view references. The implementation supplies setActivation and
 * passes the resolved views in through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelActivation;

public abstract class ActivationBinding extends ViewDataBinding {
  // Instance Code
  protected ModelActivation activation;

  public final AppCompatButton submitButton;
  public final AppCompatEditText daysInput;
  public final AppCompatEditText emailInput;
  public final LinearLayout endButtonLayout;
  public final LinearLayout startButtonLayout;
  public final TextView statusText;

  /**
   * Implementations must register the model for observation and mark it dirty so the next rebind
   * refreshes the views.
   */
  public abstract void setActivation(ModelActivation inputActivation);

  public ModelActivation getActivation() {
    return activation;
  }

  /**
   * The views arrive already resolved. This constructor only stores them, after ViewDataBinding
   * has recorded the component, the root and the local observable count.
   */
  protected ActivationBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatButton _submitButton,
      AppCompatEditText _daysInput,
      AppCompatEditText _emailInput,
      LinearLayout _endButtonLayout,
      LinearLayout _startButtonLayout,
      TextView _statusText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = _submitButton;
    this.daysInput = _daysInput;
    this.emailInput = _emailInput;
    this.endButtonLayout = _endButtonLayout;
    this.startButtonLayout = _startButtonLayout;
    this.statusText = _statusText;
  }
}
