/*
 * Binds one poll card in a list. The card shows an image, a title and a relative time taken from a
 * ModelPolls object, and it forwards taps on the card to an ItemClickListener. setModel registers
 * the model as observable local field 0, so a change to the model's field 0 sets the same dirty
 * bit as a new model. executeBindings then reads the title, image and time again and updates the
 * views. The handler is stored without redrawing anything; onClick reads it when the tap happens.
 * Bits: 1 model, 2 handler, 4 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelPolls;
import com.zentania.dt11.defaultClasses.views.VectorTextView;

import app.common.ViewBindings;
import app.callback.ItemClickListener;
import app.generated.callback.ClickListener;

public class MyPollsItemBinding extends PollsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView rootCard;
    private final ImageView imageView;
    private final VectorTextView titleText;
    private final TextView timeText;
    // listeners
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public MyPollsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots (card, image, title, time) with no includes or id lookups, so every view is
        // found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyPollsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setModel's updateRegistration uses to
        // observe the model.
        super(bindingComponent, root, 1);

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (VectorTextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);

        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 triggers the one-time card click listener and, through the 5 mask, a full text
            // and image update.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 47 routes to setHandler and id 43 to setModel; any other id returns false.
        if (47 == variableId) {
            setHandler((ItemClickListener) variable);
        } else if (43 == variableId) {
            setModel((ModelPolls) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(ModelPolls Model) {
        // Swaps the observed object in local slot 0, dropping the old model's listener before the
        // new model is watched.
        this.updateRegistration(0, Model);
        this.polls = Model;
        synchronized (this) {
            // Bit 1 is the model bit tested by the 5 mask in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setHandler(ItemClickListener Handler) {
        this.presenter = Handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 2; the handler is read only when the card is
            // tapped.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localResId, Object object, int fieldId) {
        switch (localResId) {
            case 0 :
                return onChangeModel((ModelPolls) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Snapshots both fields so a concurrent setter can't change them between the null check
        // and the call.
        final ItemClickListener presenter = this.presenter;
        final ModelPolls polls = this.polls;
        final boolean hasPresenter = (presenter != null);
        if (hasPresenter) {
            // polls may still be null here if a handler was set without a model.
            presenter.onItemClick(callbackArg, polls);
        }
    }

    @Override
    protected void executeBindings() {
        // tag for dirty flag
        long dirtyFlag;

        // Copies and clears the flags under the lock so that setter bits arriving later trigger
        // another pass.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ModelPolls polls = this.polls;
        // model changed or full rebind
        final long modelDirty = dirtyFlag & 5L;
        boolean hasImage = false;
        String modelTitle = null;
        String modelImage = null;
        String modelTimeRelative = null;
        if (modelDirty != 0L) {
            // With a null model, the title, image and time all stay null, which blanks the texts
            // and hides the image.
            if (polls != null) {
                modelTitle = polls.getTitle();
                modelImage = polls.getImage();
                modelTimeRelative = polls.getTimeRelative();
            }
            // For example, a model whose getImage returns null leaves hasImage false, so the image
            // view is hidden and loadImage gets null.
            hasImage = modelImage != null;
        }

        // Bit 4 appears only after invalidateAll, so the listener is attached once.
        if ((dirtyFlag & 4L) != 0L) {
            this.rootCard.setOnClickListener(this.clickListener);
        }
        if (modelDirty != 0L) {
            ViewBindings.setVisible(this.imageView, hasImage);
            ViewBindings.loadImage(this.imageView, modelImage, null, null);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.timeText, modelTimeRelative);
        }
    }

    private boolean onChangeModel(final ModelPolls model, final int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
