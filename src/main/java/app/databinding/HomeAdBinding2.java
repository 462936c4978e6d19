/*
 * Abstract binding base that exposes the action button and keeps the current HomeAd. Subclasses
 * implement setHomeAd, and getHomeAd returns whatever was last stored in that field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.HomeAd;

public abstract class HomeAdBinding2 extends ViewDataBinding {

	public final AppCompatButton btnAction;

	protected HomeAd homeAd;

	protected HomeAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatButton btnAction) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAction = btnAction;
	}

	public abstract void setHomeAd(HomeAd homeAd);

	public HomeAd getHomeAd() {
		return this.homeAd;
	}

}
