/*
 * Declares the toolbar's public view fields and the six protected values a subclass binds.
 * Abstract setters let code that holds only this type, such as MainActivityBinding, change those
 * values. The values start at Java defaults: null strings, visibility 0 and false flags, until a
 * setter runs. The views are final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    protected String title;
    protected int visibility;
    protected boolean showLeftIcon;
    protected boolean showRightIcon;
    protected boolean showMenuIcon;
    protected String subtitle;

    public final AppCompatImageView backButton;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * giftIcon is exposed, but no value or setter here drives it.
     */
    public final AppCompatImageView giftIcon;
    public final AppCompatImageView menuIcon;


    public final LinearLayout toolbarLayout;
    public final Toolbar toolbar;

    public final TextView subtitleView;
     
    public final TextView titleView;
    protected ToolbarBindingBase( Object bindingComponent,  View root, int localFieldCount,
        AppCompatImageView backButton,
        AppCompatImageView leftIcon,
        AppCompatImageView rightIcon,
        AppCompatImageView giftIcon,
        AppCompatImageView menuIcon,
        LinearLayout toolbarLayout,
        Toolbar toolbar,  
        TextView subtitleView, 
        TextView titleView    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.giftIcon = giftIcon;
        this.menuIcon = menuIcon;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
         
        this.subtitleView = subtitleView;
        this.titleView=titleView;
    }
    /**
     * Assigning the protected field directly would skip the dirty bit and rebind that
     * ToolbarBinding's setters add, so the view would not update.
     */
    public abstract void setVisibility(int visibility);

    public abstract void setShowLeftIcon(boolean showLeftIcon);

    public abstract void setShowRightIcon(boolean showRightIcon);

    public abstract void setShowMenuIcon(boolean showMenuIcon);

    public abstract void setSubtitle(String subtitle);

     
    public abstract void setTitle(String title);

}
