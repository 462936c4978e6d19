/*
 * Binds the home game screen: a refresh layout, a post-match button and a floating action button,
 * plus two included layouts (a rate prompt and an empty state) and two recycler views. Two
 * variables drive it. setItem stores the screen object that handles clicks, and setPostEnabled
 * controls whether the post button is shown. Setters and child changes OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes the flags, applies the views the
 * set bits call for, and runs both child bindings. Both buttons share this object as their click
 * handler and are told apart by source id.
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
import com.zentania.dt11.app.fragments.HomeGameFragment;

import app.common.ViewBindings;
import app.generated.callback.ClickListener;

import net.mobtown.team11.R;

public class GameChildBindingImpl extends GameChildBinding implements ClickListener.ClickHandler {

    /**
     * Eleven slots. The two includes take slots 6 and 7, and the id lookups take 8 to 10; the
     * other slots hold tagged views such as the root frame (0) and the refresh layout (1).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The rate prompt is included inside the actions layout (slot 2), and the empty state
        // inside the content layout (slot 4).
        sIncludes.setIncludes(2, new String[]{"layout_rate_ask_home"}, new int[]{6}, new int[]{R.layout.layout_rate_ask_home});
        sIncludes.setIncludes(4, new String[]{"layout_nothing_to_display"}, new int[]{7}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvHomeAd, 8);
        sViewsWithIds.put(R.id.facebookContainer, 9);
        sViewsWithIds.put(R.id.rvDefault, 10);
    }

    // views
    private final FrameLayout rootFrame;
    private final LinearLayout actionsLayout;
    private final LinearLayout contentLayout;
    private final FloatingActionButton fabButton;
    private final AppCompatButton postMatchButton;
    // listeners
    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener postMatchClickListener;

    /**
     * Bits: 0 rate prompt changed, 1 empty state changed, 2 item, 3 postEnabled, 4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public GameChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GameChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 lets the two included bindings be observed as local fields 0
        // and 1, which onFieldChange dispatches on.
        super(bindingComponent, root, 2, (LinearLayout) bindings[9], (RateDialogBinding) bindings[6], (EmptyStateBinding) bindings[7], (RecyclerView) bindings[10], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[1]);
        // Both included bindings are registered as children so invalidation and execution reach
        // them.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.emptyState);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[2];
        this.actionsLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.fabButton = (FloatingActionButton) bindings[5];
        this.fabButton.setTag(null);
        this.postMatchButton = (AppCompatButton) bindings[3];
        this.postMatchButton.setTag(null);
        this.refreshLayout.setTag(null);

        this.setRootTag(root);
        // listeners
        this.fabClickListener = new ClickListener(this, 2);
        this.postMatchClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4. That bit falls inside both masks in executeBindings, so listeners,
            // refresh colours and visibility are all applied.
            mDirtyFlags = 1L << 4L;
        }
        this.toolbar.invalidateAll();
        this.emptyState.invalidateAll();
        // Child bindings are invalidated before the rebind request, so one pass redraws all three.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child keeps this binding pending even when its own flags are
        // zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 40 and 42 are the generated variable ids for item and postEnabled; any other id
        // returns false.
        if (40 == variableId) {
            setItem((HomeGameFragment) variable);
        } else if (42 == variableId) {
            // Unboxes the value, so a null for the postEnabled variable throws.
            setPostEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(HomeGameFragment Item) {
        this.item = Item;
        synchronized (this) {
            // Marks bit 2. No mask in executeBindings tests this bit, because onClick reads item
            // only at click time.
            mDirtyFlags |= 1L << 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setPostEnabled(boolean postEnabled) {
        this.postEnabled = postEnabled;
        synchronized (this) {
            mDirtyFlags |= 1L << 3L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localResId, Object object, int fieldId) {
        switch (localResId) {
            case 0 :
                return onChangeRateAsk((RateDialogBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Both buttons lead to the same action, openPostMatch on the current item.
        switch (sourceId) {
            case 2 : {
                final HomeGameFragment item = this.item;
                // A click that arrives before setItem, or after setItem(null), does nothing.
                final boolean hasListener = (item != null);
                if (hasListener) {
                    item.openPostMatch();
                }
                break;
            }
            case 1 : {
                final HomeGameFragment item = this.item;
                final boolean hasListener = (item != null);
                if (hasListener) {
                    item.openPostMatch();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // tag for dirty flag
        long dirtyFlag;

        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets bits that wait for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        final boolean postEnabled = this.postEnabled;

        // Bit 4 is set only by invalidateAll, so the listeners and refresh colours are applied on
        // a full rebind and not after each setter.
        if ((dirtyFlag & 1L << 4L) != 0L) {
            this.postMatchButton.setOnClickListener(this.postMatchClickListener);
            this.fabButton.setOnClickListener(this.fabClickListener);
            ViewBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.primary));
        }
        // postEnabled changed or full rebind
        if ((dirtyFlag & 0x18L) != 0L) {
            ViewBindings.setVisible(this.postMatchButton, postEnabled);
        }
        // Child bindings run after this one's own views are set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.emptyState);
    }

    /**
     * Field id 0 is the only change that gets recorded; it sets bit 0 and returns true so the
     * change schedules a rebind. Other ids return false.
     */
    private boolean onChangeRateAsk(final RateDialogBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 0L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyState(final EmptyStateBinding binding, final int fieldId) {
        // As with the rate prompt, but the empty state sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 1L;
                return true;
            }
        }
        return false;
    }
}
