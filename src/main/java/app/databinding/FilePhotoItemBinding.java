/*
 * Abstract base that holds the image view and the FilePhoto model for photo item bindings.
 * FilePhotoEditBinding, for example, stores filePhoto in setModel and reads it during
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.FilePhoto;

public abstract class FilePhotoItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    protected FilePhoto filePhoto;

    protected FilePhotoItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageViewContract) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageViewContract;
    }
}
