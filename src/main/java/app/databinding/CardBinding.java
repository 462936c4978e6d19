/*
 * Abstract binding base that exposes six views of a card row (a button, an image, a container and
 * three text views) as public final references. A concrete subclass looks the views up and passes
 * them into the constructor. The constructor stores each one unchanged after ViewDataBinding has
 * been set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.ImageView logoImage;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView detailText;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.ImageView logoImage
        , android.widget.RelativeLayout itemLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
