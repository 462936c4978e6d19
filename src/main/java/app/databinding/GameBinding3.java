/*
 * Abstract binding base that holds a game and a click handler for subclasses to read; it only
 * forwards construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;

import app.callback.ItemClickListener;

public abstract class GameBinding3 extends ViewDataBinding {

	protected ModelGame game;

	protected ItemClickListener clickHandler;

	protected GameBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
