/*
 * Abstract binding for a contest list item. It exposes two buttons and two images and holds the
 * contest and a click callback, which subclasses bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelContest;

import app.callback.ItemClickListener;

public abstract class ItemContestBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonPrimary;
    @NonNull
    public final AppCompatButton buttonSecondary;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageRight;

    /**
     * Both fields are for subclasses to set and use; this class itself reads neither of them.
     */
    protected ModelContest contest;
    protected ItemClickListener callback;

    protected ItemContestBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton buttonPrimary, AppCompatButton buttonSecondary,
        AppCompatImageView imageLeft, AppCompatImageView imageRight) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

}
