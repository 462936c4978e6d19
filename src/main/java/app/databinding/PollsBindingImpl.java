/*
 * Binds the polls screen: a root frame, a refresh layout, a floating action button and an included
 * recycler layout. setPoll stores the NewsListFragment that the FAB calls openPostNews on, and
 * setFabEnabled sets whether the FAB is visible. Flags collect under a lock and are cleared by
 * executeBindings, which then runs the recycler child. Bits: 1 recycler changed, 2 poll, 4
 * fabEnabled, 8 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentania.dt11.app.fragments.NewsListFragment;

import app.common.ViewBindings;

import net.mobtown.team11.R;

import app.generated.callback.ClickListener;

public class PollsBindingImpl extends PollsBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 root frame, 1 refresh layout, 2 FAB and 3 the included recycler layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The recycler layout is included inside the refresh layout in slot 1.
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{3}, new int[]{R.layout.layout_recycler_view_default});
        sViewsWithIds = null;
    }

    /**
     * The only click callback, used by the FAB.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;
    private final FrameLayout frameRoot;
    private final FloatingActionButton fab;

    public PollsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PollsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the recycler binding observable as local field 0.
        super(bindingComponent, root, 1, (RecyclerBindingBase) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.fab = (FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is created here, but onClick does not check it.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both the 0x8 and 0xc masks, so a full rebind sets the listener and
            // colours and applies the visibility.
            mDirtyFlags = 8;
        }
        // The included recycler is invalidated so it redraws in the same pass.
        this.recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the recycler child keeps the screen pending.
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setPoll((NewsListFragment) variable);
        } else if (42 == variableId) {
            // Unboxes the value, so a null for this variable throws.
            setFabEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoll(NewsListFragment Poll) {
        this.mPoll = Poll;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings; onClick reads mPoll when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setFabEnabled(boolean FabEnabled) {
        this.mFabEnabled = FabEnabled;
        synchronized (this) {
            // Bit 4 is inside the 0xc mask, which updates the FAB's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Field id 0 sets bit 1 and returns true so a rebind follows; other ids return false.
     */
    private boolean onRecyclerChanged(RecyclerBindingBase recyclerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRecyclerChanged((RecyclerBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean fabEnabled = this.mFabEnabled;
        // Only invalidateAll sets bit 8, so the listener and refresh colours are set on a full
        // rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(this.mCallback);
            ViewBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.primary));
        }
        // 0xc is 4 + 8. For example, setFabEnabled(false) gives 4 & 0xc = 4, so the FAB is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setVisible(this.fab, fabEnabled);
        }
        // Runs after this screen's own views so that the child binds last.
        ViewDataBinding.executeBindingsOn(this.recyclerLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the current fragment at click time; taps before setPoll, or after setPoll(null),
        // do nothing.
        NewsListFragment poll = mPoll;
        if (poll != null) {
            poll.openPostNews();
        }
    }
}
