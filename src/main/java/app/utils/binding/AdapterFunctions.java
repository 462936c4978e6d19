package app.utils.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.common.ViewBindings;

/**
 * Binding adapters of the post screens.
 */
public class AdapterFunctions {

    /**
     * Loads the picture at url into the view through Glide, with the placeholder while it loads
     * and error (a Drawable or a drawable resource id) if it fails.
     */
    public static void loadPicture(ImageView imageView, String url, Drawable placeholder, Object error) {
        // Delegates unchanged, so posts and poll cards load images the same way.
        ViewBindings.loadImage(imageView, url, placeholder, error);
    }
}
