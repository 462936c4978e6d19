/*
 * Binds a layout whose root is a ScrollView holding a web view, a progress bar and a linear
 * container, and hands those three views to GameBindingBase. The constructor resolves the views
 * into a four-slot array with mapBindings, passes slots 3, 1 and 2 to the base, then marks
 * everything dirty. mDirtyFlags is the only state the methods share: invalidateAll and
 * OnGameChange set bits in it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public class GameBinding2 extends GameBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the 0x2 bit.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 1);
        sViewsWithIds.put(R.id.pbNothing, 2);
        sViewsWithIds.put(R.id.llContainer, 3);
    }
    public GameBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Slot numbers come from sViewsWithIds; slot 0 is the root ScrollView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LollipopFixedWebView) bindings[1]
                , (ProgressBar) bindings[2]
                );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only variable id 44 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (44 == variableId) {
            setGame((ModelGame) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only: no observer is registered and no dirty bit is set, so
     * hasPendingBindings is not affected by this call.
     */
    public void setGame(final ModelGame Game) {
        this.mGame = Game;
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
                return OnGameChange((ModelGame) object, fieldId);
        }
        return false;
    }

    private boolean OnGameChange(final ModelGame model, final int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
