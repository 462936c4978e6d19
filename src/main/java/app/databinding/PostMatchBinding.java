/*
 * Abstract binding for the post-match screen. It holds the ModelGame and PostMatchActivity
 * variables and exposes two buttons, eleven check boxes and an options layout as final view
 * references. Setters for both variables are left to the implementation, and getGame returns
 * whatever the game field holds. The protected constructor stores each resolved view in its field
 * after ViewDataBinding records the component, the root and the local observable count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;

public abstract class PostMatchBinding extends ViewDataBinding {
  // Instance Code
  protected ModelGame game;

  public final AppCompatButton buttonOne;
  public final AppCompatButton buttonTwo;
  public final AppCompatCheckBox checkBoxOne;
  public final AppCompatCheckBox checkBoxTwo;
  public final AppCompatCheckBox checkBoxThree;
  public final AppCompatCheckBox checkBoxFour;
  public final AppCompatCheckBox checkBoxFive;
  public final AppCompatCheckBox checkBoxSix;
  public final AppCompatCheckBox checkBoxSeven;
  public final AppCompatCheckBox checkBoxEight;
  public final AppCompatCheckBox checkBoxNine;
  public final AppCompatCheckBox checkBoxTen;
  public final AppCompatCheckBox checkBoxEleven;
  public final LinearLayout optionsLayout;

  /**
   * Set by the implementation's setActivation. No getter is declared here, so only subclasses read
   * it.
   */
  protected PostMatchActivity activity;

  /**
   * The implementation defines how the game is stored and observed; getGame only returns the
   * protected field.
   */
  public abstract void setGame(ModelGame inputGame);

  public ModelGame getGame() {
    return game;
  }

  public abstract void setActivity(PostMatchActivity inputActivity);

  /**
   * The parameter order is the contract with the implementation: first the two buttons, then check
   * boxes one to eleven, then the options layout. Because all eleven check boxes share one type, a
   * mismatch would hand callers the wrong view without any error.
   */
  protected PostMatchBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatButton _buttonOne,
      AppCompatButton _buttonTwo,
      AppCompatCheckBox _checkBoxOne,
      AppCompatCheckBox _checkBoxTwo,
      AppCompatCheckBox _checkBoxThree,
      AppCompatCheckBox _checkBoxFour,
      AppCompatCheckBox _checkBoxFive,
      AppCompatCheckBox _checkBoxSix,
      AppCompatCheckBox _checkBoxSeven,
      AppCompatCheckBox _checkBoxEight,
      AppCompatCheckBox _checkBoxNine,
      AppCompatCheckBox _checkBoxTen,
      AppCompatCheckBox _checkBoxEleven,
      LinearLayout _optionsLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = _buttonOne;
    this.buttonTwo = _buttonTwo;
    this.checkBoxOne = _checkBoxOne;
    this.checkBoxTwo = _checkBoxTwo;
    this.checkBoxThree = _checkBoxThree;
    this.checkBoxFour = _checkBoxFour;
    this.checkBoxFive = _checkBoxFive;
    this.checkBoxSix = _checkBoxSix;
    this.checkBoxSeven = _checkBoxSeven;
    this.checkBoxEight = _checkBoxEight;
    this.checkBoxNine = _checkBoxNine;
    this.checkBoxTen = _checkBoxTen;
    this.checkBoxEleven = _checkBoxEleven;
    this.optionsLayout = _optionsLayout;
  }
}
