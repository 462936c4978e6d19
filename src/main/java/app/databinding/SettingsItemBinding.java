/*
 * Binds a feedback row: the action container gets a click listener that calls sendFeedbackEmail on
 * the stored fragment. The fragment is read only when a click happens, so setting it marks a bit
 * but changes no views. The listener is attached on a full invalidate. Nothing is observed, so
 * onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;

import com.zentania.dt11.app.fragments.FeedbackFragment;

public class SettingsItemBinding extends FeedbackBinding implements ClickListener.ClickHandler {

    /**
     * Two slots, the header and action containers, both found by tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout actionLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed-field slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
        );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to setFeedback and 42 to setExpanded; the (boolean) cast unboxes, so id 42
        // needs a non-null Boolean.
        if (40 == variableId) {
            setFeedback((FeedbackFragment) variable);
        } else if (42 == variableId) {
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedback(FeedbackFragment Feedback) {
        this.feedback = Feedback;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings; onClick picks up the new fragment at click
            // time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {

    }

    @Override
    public final void onClick(int callbackId, View source) {
        // feedback
        FeedbackFragment feedbackFragment = this.feedback;

        boolean feedbackJavaLangObjectNull = false;

        // When no fragment has been set, the click is ignored.
        feedbackJavaLangObjectNull = (feedbackFragment) != (null);
        if (feedbackJavaLangObjectNull) {
            feedbackFragment.sendFeedbackEmail();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x4 is the full-invalidate bit set by invalidateAll, so the listener is attached after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
