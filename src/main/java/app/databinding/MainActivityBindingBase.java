/*
 * Gives public final access to the main screen's two app bars, coordinator layout, tab strip and
 * pager, each set once from the subclass constructor. idAppBar and appBar arrive as separate
 * constructor arguments, so they need not be the same view.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;

public abstract class MainActivityBindingBase extends ViewDataBinding {

    public final AppBarLayout idAppBar;
    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;
    protected MainActivityBindingBase( Object bindingComponent,  View root, int localFieldCount,
        AppBarLayout idAppBar,
        AppBarLayout appBar,
        CoordinatorLayout coordinatorLayout,
        TabLayout tabLayout,
        CustomViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idAppBar = idAppBar;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
