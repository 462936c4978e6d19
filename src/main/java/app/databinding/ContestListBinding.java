/*
 * Binds the screenshots screen: a swipe-refresh list with an empty-state include, and a post
 * button whose visibility follows postEnabled and whose click calls openPostScreen on the handler
 * fragment. Setters mark dirty bits and request a rebind. executeBindings consumes the bits; it
 * attaches the click listener and refresh colours only on a full rebind, and re-applies visibility
 * when postEnabled or everything changed. Clicks go through a ClickListener with id 1, which calls
 * back onClick.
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

import app.generated.callback.ClickListener;
import app.common.ViewBindings;
import com.zentania.dt11.app.fragments.ScreenshotsFragment;

import net.mobtown.team11.R;

/**
 * Binding for the screenshots list. Dirty bits: 0x1 means the empty-state include changed, 0x2
 * means the handler was set, 0x4 means postEnabled was set, and 0x8 means a full rebind.
 */
public class ContestListBinding extends ScreenshotsFragmentBinding implements ClickListener.ClickHandler {

    private  static  final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots; the content container in slot 2 includes the empty-state layout as slot 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2, new String[]{"layout_nothing_to_display"}, new int[]{4}, new int[] {
                        R.layout.layout_nothing_to_display});
        viewIdMap = new SparseIntArray();
        // Views with ids but no binding expression are found by id: the list goes to slot 5 and
        // the inner container to slot 6.
        viewIdMap.put(R.id.rvDefault, 5);
        viewIdMap.put(R.id.llContainer, 6);
    }
    private final FrameLayout rootFrame;
    private final LinearLayout contentContainer;
    private final AppCompatButton postButton;
    /**
     * Created once in the constructor, so each full rebind re-attaches the same listener object.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts all-ones, but the constructor's invalidateAll resets it to 0x8.
     */
    private long dirtyFlags = -1L;
    public ContestListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    /**
     * Handles local field 0. Only the whole-object id sets a bit; any other field id returns false
     * and causes no rebind.
     */
    private boolean onEmptyStateChange(EmptyStateBinding emptyStateBinding, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 40 is the handler and id 42 is postEnabled. A null object for 42 fails when it is
        // unboxed.
        if (40 == variableId) {
            setHandler((ScreenshotsFragment) object);
        }
        else if (42 == variableId) {
            setPostEnabled((Boolean) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setHandler(ScreenshotsFragment handler) {
        // No mask in executeBindings tests 0x2. The handler is read only inside onClick, so a new
        // value takes effect on the next click.
        this.viewModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPostEnabled(boolean postEnabled) {
        // The next executeBindings pass applies the stored value to the button's visibility.
        this.postEnabled = postEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        ScreenshotsFragment viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no handler set, a click does nothing. sourceId is not checked because this
        // binding's only ClickListener uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openPostScreen();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // postEnabled is read outside the lock, so a value set after the snapshot waits for the
        // next pass.
        boolean postEnabled = this.postEnabled;
        if (((dirtyFlags & 0x8L) != 0)) {
            // Full rebind only: attach the shared click listener and tint the refresh spinner with
            // the primary colour.
            this.postButton.setOnClickListener(this.clickListener);
            ViewBindings.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.primary));
        }
        // 0xc is 0x4 | 0x8, so the button visibility follows postEnabled on its change and on a
        // full rebind.
        if (((dirtyFlags & 0xcL) != 0)) {
            ViewBindings.setVisible(this.postButton, postEnabled);
        }
        // The empty-state include is rebound on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this layout has unprocessed bits or the empty-state include has its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces any older bits, and the include is invalidated along
            // with this layout.
            this.dirtyFlags = 0x8L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChange((EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private ContestListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which onFieldChange routes to the empty-state handler. Slot 1
        // is the swipe refresh layout; the superclass stores it, and the code below reads it back
        // as swipeRefresh.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (EmptyStateBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        // initialize fields
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.postButton = (AppCompatButton) bindings[3];
        this.postButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass has a listener to attach.
        this.clickListener = new ClickListener(this, 1);
        // rebind dependencies
        invalidateAll();
    }
}
