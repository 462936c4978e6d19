/*
 * Abstract binding for the home layout that holds its bottom navigation bar, a CustomViewPager and
 * a FrameLayout container as public final fields. The static inflate methods inflate fragment_home
 * through the data binding library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

import net.mobtown.team11.R;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final FrameLayout frameContainer;

    protected HomeBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigationContract, CustomViewPager viewPagerContract, FrameLayout frameContainerContract) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigationContract;
        this.viewPager = viewPagerContract;
        this.frameContainer = frameContainerContract;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component, so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast expects the library's binding for fragment_home to extend HomeBinding; any
        // other type throws ClassCastException.
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
}
