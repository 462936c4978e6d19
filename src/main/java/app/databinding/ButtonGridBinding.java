/*
 * Abstract binding holding fourteen AppCompatButton references from a button grid layout, with no
 * bound variables or setters. The implementation resolves the views and passes them through the
 * protected constructor. The constructor stores each view in its matching final field after
 * ViewDataBinding records the component, the root and the observable count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGridBinding extends ViewDataBinding {
  // Instance Code

  public final AppCompatButton buttonOne;
  public final AppCompatButton buttonTwo;
  public final AppCompatButton buttonThree;
  public final AppCompatButton buttonFour;
  public final AppCompatButton buttonFive;
  public final AppCompatButton buttonSix;
  public final AppCompatButton buttonSeven;
  public final AppCompatButton buttonEight;
  public final AppCompatButton buttonNine;
  public final AppCompatButton buttonTen;
  public final AppCompatButton buttonEleven;
  public final AppCompatButton buttonTwelve;
  public final AppCompatButton buttonThirteen;
  public final AppCompatButton buttonFourteen;

  /**
   * The argument order must match the field order: _buttonOne goes to buttonOne, and so on through
   * _buttonFourteen. Swapping two arguments silently swaps the buttons that callers receive,
   * because all of them share one type.
   */
  protected ButtonGridBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatButton _buttonOne,
      AppCompatButton _buttonTwo,
      AppCompatButton _buttonThree,
      AppCompatButton _buttonFour,
      AppCompatButton _buttonFive,
      AppCompatButton _buttonSix,
      AppCompatButton _buttonSeven,
      AppCompatButton _buttonEight,
      AppCompatButton _buttonNine,
      AppCompatButton _buttonTen,
      AppCompatButton _buttonEleven,
      AppCompatButton _buttonTwelve,
      AppCompatButton _buttonThirteen,
      AppCompatButton _buttonFourteen
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = _buttonOne;
    this.buttonTwo = _buttonTwo;
    this.buttonThree = _buttonThree;
    this.buttonFour = _buttonFour;
    this.buttonFive = _buttonFive;
    this.buttonSix = _buttonSix;
    this.buttonSeven = _buttonSeven;
    this.buttonEight = _buttonEight;
    this.buttonNine = _buttonNine;
    this.buttonTen = _buttonTen;
    this.buttonEleven = _buttonEleven;
    this.buttonTwelve = _buttonTwelve;
    this.buttonThirteen = _buttonThirteen;
    this.buttonFourteen = _buttonFourteen;
  }
}
