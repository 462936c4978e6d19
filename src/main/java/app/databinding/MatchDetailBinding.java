/*
 * Base binding for a match detail screen. It holds a spark button, an included toolbar binding, a
 * bottom layout, a tab layout and a view pager. It declares setters for the activity, game,
 * selected tab and title that subclasses implement, and it offers getters for the game and tab.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.defaultClasses.customViews.CustomViewPager;
import com.varunest.sparkbutton.SparkButton;

public abstract class MatchDetailBinding extends ViewDataBinding {

    public final SparkButton sparkButton;

    public final ToolbarBindingBase header;

    public final LinearLayout layoutBottom;

    public final TabLayout tabLayout;

    public final CustomViewPager viewPager;

    protected MatchDetailActivity mActivity;
    protected ModelGame mGame;
    protected String mTitle;
    protected int mSelectedTab;

    protected MatchDetailBinding(Object _bindingComponent, View _root, int localFieldCount, SparkButton sparkButton, ToolbarBindingBase header, LinearLayout layoutBottom, TabLayout tabLayout, CustomViewPager viewPager) {
        super(_bindingComponent, _root, localFieldCount);
        this.sparkButton = sparkButton;
        this.header = header;
        // The toolbar binding is registered as a child as soon as it is stored.
        setContainedBinding(this.header);
        this.layoutBottom = layoutBottom;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(MatchDetailActivity activity);

    public abstract void setGame(ModelGame game);

    /**
     * This class never assigns mGame, so the value returned depends on the subclass's setGame.
     */
    public ModelGame getGame() {
        return mGame;
    }


    public int getSelectedTab() {
        return mSelectedTab;
    }


    public abstract void setSelectedTab(int selectedTab);

    public abstract void setTitle(String title);
}
