/*
 * Binds the admin settings screen: five switches share one checked-change listener, and five text
 * views forward taps to the settings fragment. Each setter stores its variable, sets a dirty bit
 * under the object lock and requests a rebind. executeBindings then takes and clears the bits and
 * applies only the parts they cover. The view array from mapBindings feeds the parent constructor
 * and the two views kept here. Click callbacks carry a source id that onClick turns into a
 * fragment call. Nothing is observed, so only setter calls and invalidateAll cause rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import net.mobtown.team11.R;
import com.zentania.dt11.app.fragments.SettingsFragment;

import app.generated.callback.ClickListener;

public class AdminSettingsBinding extends SettingsBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card and container views get fixed slots 11 and 12 in the array that mapBindings
        // fills, and the constructor reads them from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvAdmin, 11);
        sViewsWithIds.put(R.id.llContainer, 12);
    }
    // views
    private final ScrollView scrollView;
    private final TextView showIntroText;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): adminViewModel
        flag 1 (0x2L): checkedListener
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        // Sets only the constant bit 0x4, overwriting any other bits. That is enough for a full
        // pass, because 0x4 lies inside the 0x6 switch mask and is itself the mask for the click
        // listeners.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The read takes the same lock the
        // setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 40 selects the fragment and 46 the listener. Any other id leaves the binding unchanged
        // and returns false, so the caller knows the variable was not taken.
        if (40 == variableId) {
            setSettings((SettingsFragment) variable);
        }
        else if (46 == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(SettingsFragment Settings) {
        // The fragment needs no view update, because onClick reads this field at tap time; a new
        // value applies from the next tap.
        this.settings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener CheckedListener) {
        // Bit 0x2 falls in the 0x6 mask, so the next executeBindings hands this listener, even a
        // null one, to all five switches.
        this.checkedListener = CheckedListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a local field count of zero and nothing is registered, so no field
        // change marks this binding dirty.
        return false;
    }

    public AdminSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns 13 slots, indexed by the layout's binding
        // tags and the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdminSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are the switches and 7 to 10 the text views passed to the parent. Slot 0
        // (the scroll view) and slot 6 (the intro text) stay in this class.
        super(bindingComponent, root, 0
            , (CardView) bindings[11]
            , (LinearLayout) bindings[12]
            , (Switch) bindings[1]
            , (Switch) bindings[3]
            , (Switch) bindings[2]
            , (Switch) bindings[4]
            , (Switch) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.scrollView.setTag(null);
        this.showIntroText = (TextView) bindings[6];
        this.showIntroText.setTag(null);
        this.cricketSwitch.setTag(null);
        this.footballSwitch.setTag(null);
        this.kabaddiSwitch.setTag(null);
        this.newsSwitch.setTag(null);
        this.offersSwitch.setTag(null);
        this.activatePlanText.setTag(null);
        this.logoutText.setTag(null);
        this.manageAdsText.setTag(null);
        this.settingsAdminText.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs last, so the callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each source id matches the callback given to one text view in executeBindings: 1 intro,
        // 2 logout, 3 plan, 4 settings admin, 5 manage ads. With no fragment set, taps are ignored.
        switch(sourceId) {
            case 4: {
                // adminViewModel != null
                boolean adminViewModelJavaLangObjectNull = false;
                SettingsFragment adminViewModel = this.settings;

                adminViewModelJavaLangObjectNull = (adminViewModel) != (null);
                if (adminViewModelJavaLangObjectNull) {
                    adminViewModel.openSettingsAdmin();
                }
                break;
            }
            case 5: {
                // adminViewModel != null
                boolean adminViewModelJavaLangObjectNull = false;
                SettingsFragment adminViewModel = this.settings;

                adminViewModelJavaLangObjectNull = (adminViewModel) != (null);
                if (adminViewModelJavaLangObjectNull) {
                    adminViewModel.openHomeAds();
                }
                break;
            }
            case 2: {
                // adminViewModel != null
                boolean adminViewModelJavaLangObjectNull = false;
                SettingsFragment adminViewModel = this.settings;

                adminViewModelJavaLangObjectNull = (adminViewModel) != (null);
                if (adminViewModelJavaLangObjectNull) {
                    adminViewModel.showLogoutDialog();
                }
                break;
            }
            case 3: {
                // adminViewModel != null
                boolean adminViewModelJavaLangObjectNull = false;
                SettingsFragment adminViewModel = this.settings;

                adminViewModelJavaLangObjectNull = (adminViewModel) != (null);
                if (adminViewModelJavaLangObjectNull) {
                    adminViewModel.openActivatePlan();
                }
                break;
            }
            case 1: {
                SettingsFragment adminViewModel = this.settings;
                // adminViewModel != null
                boolean adminViewModelJavaLangObjectNull = false;

                adminViewModelJavaLangObjectNull = (adminViewModel) != (null);
                if (adminViewModelJavaLangObjectNull) {
                    adminViewModel.openIntro();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        // Mask 0x6 is the listener bit plus the constant bit. For example, after only setSettings,
        // dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so the switches are skipped. The null inverse
        // listener means checked changes reach only the given listener.
        if ((dirtyFlags & 0x6L) != 0) {
                CompoundButtonBindingAdapter.setListeners(this.cricketSwitch, checkedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.footballSwitch, checkedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.kabaddiSwitch, checkedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.newsSwitch, checkedListener, null);
                CompoundButtonBindingAdapter.setListeners(this.offersSwitch, checkedListener, null);
        }
        // The click callbacks never change, so they are attached only on the constant bit, that
        // is, on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.showIntroText.setOnClickListener(mCallback1);
            this.activatePlanText.setOnClickListener(mCallback3);
            this.logoutText.setOnClickListener(mCallback2);
            this.manageAdsText.setOnClickListener(mCallback5);
            this.settingsAdminText.setOnClickListener(mCallback4);
        }
    }

}
