/*
 * Abstract binding base that keeps a position and an activity in protected fields and declares
 * setters for both, leaving storage and rebinding to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DummyActivityBinding extends ViewDataBinding {

    protected Integer mPosition;
    protected com.zentania.dt11.app.activities.ActivityDummy mActivity;

    protected DummyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setPosition(Integer Position);
    public abstract void setActivity(com.zentania.dt11.app.activities.ActivityDummy Activity);
}
