/*
 * Binds the home news child screen: a refresh layout, a post button, a floating action button and
 * an included empty state. setViewModel stores the fragment that both buttons call openPostNews
 * on, and setPostEnabled sets whether the post button is visible. Setters and empty-state changes
 * OR bits into mDirtyFlags under a lock and request a rebind. executeBindings takes the flags,
 * applies what the set bits call for and then runs the empty-state binding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentania.dt11.app.fragments.HomeNewsFragment;

import app.common.ViewBindings;
import app.generated.callback.ClickListener;

import net.mobtown.team11.R;

public class NewsChildFragmentBindingImpl extends NewsChildFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Eight slots: 0 root frame, 1 refresh layout, 2 content container, 3 post button, 4 FAB, 5
     * empty-state include, and 6 and 7 found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The empty state is included inside the container in slot 2.
        sIncludes.setIncludes(2, new String[]{"layout_nothing_to_display"}, new int[]{5}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 6);
        sViewsWithIds.put(R.id.rvDefault, 7);
    }

    // views
    private final FrameLayout rootFrame;
    private final LinearLayout contentContainer;
    private final FloatingActionButton fabButton;
    private final AppCompatButton postButton;
    // listeners
    private final View.OnClickListener postClickListener;
    private final View.OnClickListener fabClickListener;

    /**
     * Bits: 0 empty state changed, 1 view model, 2 postEnabled, 3 full rebind.
     */
    private long mDirtyFlags = -1L;

    public NewsChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's contentLayout comes from the llContainer id (slot 6), which is a
        // different view from contentContainer in slot 2. A local field count of 1 makes the empty
        // state observable local field 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (EmptyStateBinding) bindings[5], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[1]);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.fabButton = (FloatingActionButton) bindings[4];
        this.fabButton.setTag(null);
        this.postButton = (AppCompatButton) bindings[3];
        this.postButton.setTag(null);
        // The superclass holds the refresh layout, so its tag is cleared through that field.
        this.swipeRefresh.setTag(null);

        this.setRootTag(root);
        // listeners
        this.postClickListener = new ClickListener(this, 1);
        this.fabClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is inside the 0xc mask, so a full rebind also redraws the post button's
            // visibility.
            mDirtyFlags = 8L;
        }
        // The empty state is invalidated before the rebind request so it redraws in the same pass.
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen stays pending while the empty state has unbound changes.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 40 and 42 are the generated ids for viewModel and postEnabled; other ids return
        // false.
        if (40 == variableId) {
            this.setViewModel((HomeNewsFragment) variable);
        } else if (42 == variableId) {
            // Unboxes the value, so a null for postEnabled throws.
            this.setPostEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(HomeNewsFragment viewModel) {
        this.newsViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; the fragment is read only when a click
            // arrives.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setPostEnabled(boolean postEnabled) {
        this.postEnabled = postEnabled;
        synchronized (this) {
            // Bit 2 falls inside the 0xc mask, so a new value shows or hides the post button on
            // the next pass.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localResId, Object object, int fieldId) {
        switch (localResId) {
            case 0 :
                return onChangeEmptyState((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A click with no view model set does nothing, whichever button it came from.
        switch (sourceId) {
            case 1 : {
                final HomeNewsFragment newsViewModel = this.newsViewModel;
                final boolean hasFragment = newsViewModel != null;
                if (hasFragment) {
                    newsViewModel.openPostNews();
                }
                break;
            }
            case 2 : {
                final HomeNewsFragment newsViewModel = this.newsViewModel;
                final boolean hasFragment = newsViewModel != null;
                if (hasFragment) {
                    newsViewModel.openPostNews();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // tag for dirty flag
        long dirtyFlag;

        // The flags are taken and cleared atomically, so bits set while this pass runs are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final boolean postEnabled = this.postEnabled;

        // Bit 8 is set only by invalidateAll, so the listeners and refresh colours are set on a
        // full rebind only.
        if ((dirtyFlag & 8L) != 0L) {
            this.postButton.setOnClickListener(this.postClickListener);
            this.fabButton.setOnClickListener(this.fabClickListener);
            ViewBindings.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.primary));
        }
        // postEnabled changed or full rebind
        if ((dirtyFlag & 0xcL) != 0L) {
            ViewBindings.setVisible(this.postButton, postEnabled);
        }
        // Runs the included empty state last, after this screen's own views.
        executeBindingsOn(this.emptyState);
    }

    /**
     * Field id 0 sets bit 1 and returns true, which schedules a rebind; other ids are ignored.
     */
    private boolean onChangeEmptyState(final EmptyStateBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
