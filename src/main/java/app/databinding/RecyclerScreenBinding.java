/*
 * Binds the ask-me screen: a scroll view whose header container includes the default recycler
 * layout, and a list container whose click calls sendEmail on the fragment. Setters set dirty bits
 * and request a rebind. executeBindings attaches the click listener only on a full rebind and then
 * runs the toolbar binding that the superclass holds. Clicks arrive through a ClickListener with
 * id 1, which calls back onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.zentania.dt11.app.fragments.AskMeFragment;

import net.mobtown.team11.R;

public class RecyclerScreenBinding extends AskMeFragmentBinding implements ClickListener.ClickHandler {

    private  static  final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots; the header container in slot 1 includes the recycler layout as slot 3, which
        // the superclass receives.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{3}, new int[] {
                        R.layout.layout_recycler_view_default});
        // No id-only views; every view comes from a binding tag.
        viewIdMap = null;
    }
    private final NestedScrollView scrollView;
    private final LinearLayout headerContainer;
    private final LinearLayout listContainer;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 include changed, 0x2 fragment set, 0x8 full rebind. The value starts all-ones
     * until invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private boolean onIncludeChanged(RecyclerBindingBase recyclerBinding, int fieldId) {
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
        // Id 40 takes the fragment. Id 42 takes a Boolean that is unboxed for setLoading, so a
        // null object for 42 throws. Any other id returns false.
        if (40 == variableId) {
            setAskMe((AskMeFragment) object);
        }
        else if (42 == variableId) {
            setLoading((Boolean) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setAskMe(AskMeFragment askMe) {
        // The fragment is read only in onClick, and no mask in executeBindings tests 0x2, so the
        // new value takes effect on the next click.
        this.askMe = askMe;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // askme
        AskMeFragment askme = this.askMe;
        // askme != null
        boolean askmeJavaLangObjectNull = false;



        // With no fragment set, the click does nothing; sourceId is not checked because only id 1
        // is used.
        askmeJavaLangObjectNull = (askme) != (null);
        if (askmeJavaLangObjectNull) {




            askme.sendEmail();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Full rebind only; the same listener object is reused on every such pass.
        if (((dirtyFlags & 0x8L) != 0)) {
            this.listContainer.setOnClickListener(this.clickListener);
        }
        // The superclass's toolbar binding runs its own pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces any older bits, and the toolbar binding is invalidated
            // too.
            this.dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((RecyclerBindingBase) object, fieldId);
        }
        return false;
    }
    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which onFieldChange treats as the included recycler binding.
        super(bindingComponent, root, 1
                , (RecyclerBindingBase) bindings[3]
        );
        // initialize fields
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass can attach it to the list
        // container.
        this.clickListener = new ClickListener(this, 1);
        // rebind dependencies
        invalidateAll();
    }
}
