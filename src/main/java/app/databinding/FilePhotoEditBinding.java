/*
 * Binds one FilePhoto to an editable row: the image view shows the photo's file, and an
 * AppCompatEditText shows and edits its title. setModel registers the photo as observable slot 0,
 * sets dirty bit 1 and requests a rebind. executeBindings then copies the title and file into the
 * views, while the inverse listener copies typed text back into the model through setTitle. Bit 4
 * is set only by invalidateAll, and it also attaches the text watcher, so the watcher is installed
 * once per full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ItemClickListener;
import app.common.ViewBindings;

import com.zentania.dt11.app.models.FilePhoto;

public class FilePhotoEditBinding extends FilePhotoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AppCompatEditText titleEdit;
    // Writes the edited title back into the bound photo
    private InverseBindingListener titleListener = new InverseBindingListener() {
        // Runs on each text change; when no model is bound, the null check skips setTitle and the
        // typed text is not stored.
        @Override
        public void onChange() {
            String titleString = TextViewBindingAdapter.getTextString(FilePhotoEditBinding.this.titleEdit);
            FilePhoto filePhotoObj = FilePhotoEditBinding.this.filePhoto;
            boolean filePhotoNotNull = false;
            if (filePhotoObj != null) {
                filePhotoNotNull = true;
            }

            if (filePhotoNotNull) {
                filePhotoObj.setTitle(titleString);
            }
        }
    };
    // bit 1: model, bit 4: full rebind
    private long mDirtyFlags;

    public FilePhotoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 the image view and 2 the title field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilePhotoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model slot that updateRegistration(0, ...) observes.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleEdit = (AppCompatEditText) bindings[2];
        this.titleEdit.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        String titleEditTitle = null;
        Object imageViewUrl = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FilePhoto model = this.filePhoto;
        // Mask 5 covers bit 1 (model) and bit 4 (full rebind). For example, after invalidateAll
        // the flags are 4 and 4 & 5 is 4; after setModel alone they are 1 and 1 & 5 is 1. In both
        // cases the views are written, and a null model leaves the title and url null.
        if ((dirtyFlags & 5L) != 0 && model != null) {
            titleEditTitle = model.getTitle();
            imageViewUrl = model.getFile();
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewBindings.loadImage(this.imageView, imageViewUrl, null, null);
            TextViewBindingAdapter.setText(this.titleEdit, titleEditTitle);
        }

        // Only a full rebind attaches the watcher, so a plain setModel (flags 1) keeps the
        // listener already in place.
        if ((dirtyFlags & 4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, this.titleListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((FilePhoto) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(FilePhoto model, int fieldId) {
        // Only field id 0 marks the model dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 47 selects the presenter and id 43 the model; any other id returns false to show it
        // was not handled.
        if (47 == variableId) {
            this.setPresenter((ItemClickListener) variable);
        } else if (43 == variableId) {
            this.setModel((FilePhoto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ItemClickListener Presenter) {
    }

    public void setModel(@Nullable FilePhoto Model) {
        // Registering before storing moves observation from the old model to the new one, so later
        // changes on the old photo no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.filePhoto = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of this binding are told that variable 43 changed before the rebind is
        // scheduled.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
