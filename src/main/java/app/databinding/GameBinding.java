/*
 * Abstract binding base that carries a ModelGame and an ItemClickListener for a game layout. It
 * declares no views or setters, and its constructor only passes its arguments on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;
import app.callback.ItemClickListener;

public abstract class GameBinding extends ViewDataBinding {
  // Instance Code
  protected ModelGame game;
  protected ItemClickListener gameStats;
  protected GameBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
