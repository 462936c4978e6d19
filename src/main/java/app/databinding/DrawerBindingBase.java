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
 * Drawer views and a contained card binding for the toolbar.
 */
public abstract class DrawerBindingBase extends ViewDataBinding {

    public final AppCompatImageView menuButton;

    public final DrawerLayout drawerLayout;

    /**
     * This is a child binding, not a view; it is registered with setContainedBinding below.
     */
    public final CardBinding toolbar;
    public final AppCompatImageView avatarImage;


    public final View overlayView;
    public final NavigationView navigationView;

    public final RecyclerView menuRecycler;

    public final RecyclerView listRecycler;

    public final AppCompatButton logoutButton;


    public final TextView footerText;
    protected DrawerBindingBase( Object bindingComponent,  View root, 
        int localFieldCount, 
        AppCompatImageView menuButton, 
        DrawerLayout drawerLayout, 
        CardBinding toolbar,
        AppCompatImageView avatarImage, 
        View overlayView, NavigationView navigationView, 
         RecyclerView menuRecycler, 
         RecyclerView listRecycler,
        AppCompatButton logoutButton, 
        TextView footerText

    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
         
        this.toolbar = toolbar;
        // Registering the child lets its rebinds and lifecycle follow this binding. It is done
        // after the field is assigned, so the same object is used.
        setContainedBinding(toolbar);
        this.avatarImage = avatarImage;
        this.overlayView = overlayView;
        this.navigationView = navigationView;
        this.menuRecycler=menuRecycler;
         
        this.listRecycler=listRecycler;
        this.logoutButton = logoutButton;
        this.footerText=footerText;
    }

}
