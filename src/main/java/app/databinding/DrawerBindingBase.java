/*
 * Gives a navigation drawer layout's views direct, lookup-free references held in final fields. A
 * subclass passes every view into the protected constructor, which stores each one, and the base
 * ViewDataBinding then owns rebinding for the root. The one nested binding, the header, is also
 * linked into this binding so that both take part in the same rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * Drawer views and a contained card binding for the navigation header.
 */
public abstract class DrawerBindingBase extends ViewDataBinding {

    public final AppCompatImageView menuButton;

    public final DrawerLayout drawerLayout;

    public final CardBinding header;
    public final AppCompatImageView logoImage;


    public final View adDivider;
    public final NavigationView navigationView;

    public final RecyclerView adRecycler;

    public final RecyclerView menuRecycler;

    public final AppCompatButton logoutButton;


    public final TextView versionText;
    protected DrawerBindingBase( Object bindingComponent,  View root, 
        int localFieldCount, 
        AppCompatImageView menuButton, 
        DrawerLayout drawerLayout, 
        CardBinding header,
        AppCompatImageView logoImage, 
        View adDivider, NavigationView navigationView, 
         RecyclerView adRecycler, 
         RecyclerView menuRecycler,
        AppCompatButton logoutButton, 
        TextView versionText

    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
         
        this.header = header;
        // Sets this binding as the header's containing binding, so a rebind requested by the
        // header card goes through this binding. Without this call the card would rebind on its
        // own, outside the drawer's cycle.
        setContainedBinding(header);
        this.logoImage = logoImage;
        this.adDivider = adDivider;
        this.navigationView = navigationView;
        this.adRecycler=adRecycler;
         
        this.menuRecycler=menuRecycler;
        this.logoutButton = logoutButton;
        this.versionText=versionText;
    }

}
