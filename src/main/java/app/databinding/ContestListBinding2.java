/*
 * Binds the contest list screen, which embeds an empty-state layout whose binding it owns and
 * drives. invalidateAll and hasPendingBindings cover both this binding and the included one, and
 * every executeBindings pass ends by running the included binding's pending work. A tap on the
 * post button goes to the fragment stored by setContestCode, read at tap time. setPostEnabled
 * applies visibility straight to the button without a rebind. The constant bit attaches the click
 * listener and sets the refresh colors on each full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.mobtown.team11.R;
import com.zentania.dt11.app.fragments.ContestCodeFragment;

import app.common.ViewBindings;
import app.generated.callback.ClickListener;

/**
 * Binds the contest list screen: the post button opens contest posting through the presenter, and
 * the refresh spinner is tinted.
 */
public class ContestListBinding2 extends ContestCodeBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The empty-state layout is included inside the view at slot 2, and
        // its binding is stored at slot 4, where the constructor reads it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                2, new String[]{"layout_nothing_to_display"}, new int[]{4}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        // The list and the container are reached through this id map, at slots 5 and 6.
        sViewsWithIds.put(R.id.rvDefault, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
    }

    // views
    private final FrameLayout rootFrame;
    private final LinearLayout contentLayout;
    private final AppCompatButton postButton;
    // listeners
    private final View.OnClickListener mCallback1;

    public ContestListBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ContestListBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the observed-field count, for the included binding, which reports changes through
        // onFieldChange at local id 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (EmptyStateBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.postButton = (AppCompatButton) bindings[3];
        this.postButton.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        // The callback must exist before invalidateAll schedules the first pass, which attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the constant bit 0x8 and also invalidates the included binding, so a full pass
            // refreshes both.
            mDirtyFlags = 0x8L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since executeBindings runs it.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setContestCode((ContestCodeFragment) variable);
        } else if (42 == variableId) {
            // The value is cast to Boolean and unboxed, so it must not be null.
            setPostEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContestCode(ContestCodeFragment ContestCode) {
        // The fragment is read only in onClick, so bit 0x2 needs no view work; a new value applies
        // from the next tap.
        this.contestCode = ContestCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The post-enabled value shows or hides the post button.
     */
    @Override
    public void setPostEnabled(boolean postEnabled) {
        // Applied at once without dirty bits, so neither invalidateAll nor executeBindings
        // reapplies it.
        ViewBindings.setVisible(this.postButton, postEnabled);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(EmptyStateBinding include, int fieldId) {
        // Only a whole-object change (field id 0) in the included binding sets bit 0x1. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The post button is the only click source, so sourceId is not checked.
        ContestCodeFragment presenter = this.contestCode;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.openPostContest();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constant bit 0x8 enters this branch, so the listener and colors are set on the
        // first pass and after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                this.postButton.setOnClickListener(this.mCallback1);
                // setRefreshColors
                ViewBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout,
                R.color.primary));
        }
        // Runs on every pass, even when none of this binding's own bits were set, so pending
        // changes inside the empty-state layout are applied.
        ViewDataBinding.executeBindingsOn(includeBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
