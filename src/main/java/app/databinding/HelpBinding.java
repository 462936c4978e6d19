/*
 * Binds the help screen: a ModelHelp's title and body are written into two text views, while the
 * back button is exposed through HelpBindingBase. setHelp, or setVariable with id 44, registers
 * the model in observer slot 0, sets the 0x1 dirty bit and requests a rebind; a change reported by
 * the model comes back through onFieldChange and sets the same bit. executeBindings then takes and
 * clears the flags under the lock and copies both strings when the model bit or the
 * full-invalidation bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelHelp;

import net.mobtown.team11.R;

public class HelpBinding extends HelpBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the back button has an id; slots 1 and 2 are text views that mapBindings finds by
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    public HelpBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setHelp((ModelHelp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelp(final ModelHelp Help) {
        // Registering slot 0 first lets property changes on the new model reach onFieldChange; any
        // previous model is unregistered from that slot.
        updateRegistration(0, Help);
        this.mHelp = Help;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return OnHelpChange((ModelHelp) object, fieldId);
        }
        return false;
    }

    private boolean OnHelpChange(final ModelHelp model, final int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed; other field ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a flag set by another thread after this point
            // triggers a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        final String helpBody;
        String helpTitleString = null;
        final ModelHelp help = mHelp;
        // Mask 0x3 is the model bit plus the full bit. Example: right after setHelp the flags are
        // 0x1, 0x1 & 0x3 is nonzero, so both getters run; with a null model both strings stay null
        // and the text views are cleared.
        if ((dirtyFlags & 0x3L) != 0 && help != null) {
            helpBody = help.getBody();
            helpTitleString = help.getTitle();
        } else {
            helpBody = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, helpTitleString);
            TextViewBindingAdapter.setText(this.mboundView2, helpBody);
        }
    }

}
