/*
 * Holds the three image views a photo item exposes, plus the two protected values the subclass
 * binds: the current photo model and the click listener. The views are final and set once in the
 * constructor. The model and listener stay null until the subclass setters assign them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;
import com.zentania.dt11.app.models.ModelPhoto;

public abstract class PhotoItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView image;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView favoriteButton;
    protected ModelPhoto photo;
    protected ItemClickListener listener;
    protected PhotoItemBindingBase( Object bindingComponent,  View root, int localFieldCount,
        AppCompatImageView image,
        AppCompatImageView shareButton,
        AppCompatImageView favoriteButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
    }

}
