/*
 * Binds a HomeAd to an edit form in both directions: an image preview, three text inputs (image
 * path, ad URL, priority), an active switch and an included toolbar. Setters and observed field
 * changes set bits in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the matching values into the views. The inverse listeners are
 * attached once, on a full rebind, and write user edits straight back into the current HomeAd. The
 * private constructor ends in invalidateAll, so the first pass is always a full one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ViewBindings;
import com.zentania.dt11.app.models.HomeAd;

import net.mobtown.team11.R;

public class AdEditBinding extends HomeAdBinding2 {

    private  static  final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Eight bound slots: the root layout in slot 0 includes the default toolbar layout, and
        // that included binding lands in slot 6.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{6}, new int[] {
                        R.layout.layout_toolbar_default});
        viewIdMap = new SparseIntArray();
        // The post button has an id but no binding tag, so it is found by id and placed in slot 7,
        // which the private constructor hands to the superclass.
        viewIdMap.put(R.id.btnPost, 7);
    }
    /**
     * Nested binding for the included toolbar; every executeBindings pass runs it, and
     * hasPendingBindings checks it.
     */
    private final ToolbarBindingBase toolbarBinding;
    private final LinearLayout container;
    private final AppCompatImageView imageView;
    private final AppCompatEditText imageInput;
    private final AppCompatEditText adUrlInput;
    private final AppCompatEditText priorityInput;
    private final SwitchCompat activeSwitch;
    /**
     * Two-way listener for imageInput. Its text is written back as the ad's image, which matches
     * executeBindings, where imageInput is filled from getImage().
     */
    private InverseBindingListener imageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String imagePath = TextViewBindingAdapter.getTextString(imageInput);
            HomeAd homeAd = AdEditBinding.this.homeAd;
            if (homeAd != null) {
                homeAd.setImage(imagePath);
            }
        }
    };
    /**
     * Writes the edited URL text into the current ad; with no ad set, the edit is dropped.
     */
    private InverseBindingListener adUrlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String adUrlText = TextViewBindingAdapter.getTextString(adUrlInput);
            HomeAd homeAd = AdEditBinding.this.homeAd;
            if (homeAd != null) {
                homeAd.setAdUrl(adUrlText);
            }
        }
    };
    /**
     * Parses the text as an int and falls back to the ad's current priority when parsing fails:
     * typing "12" stores 12, while an empty or non-numeric field keeps the old value, say 5.
     */
    private InverseBindingListener priorityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priorityValue = TextViewBindingAdapter.getTextString(priorityInput);
            HomeAd homeAd = AdEditBinding.this.homeAd;
            if (homeAd != null) {
                homeAd.setPriority(ViewDataBinding.parse(priorityValue, homeAd.getPriority()));
            }
        }
    };
    /**
     * Copies the switch state into the ad after each toggle, so the model follows the view without
     * a rebind.
     */
    private InverseBindingListener activeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isActive = activeSwitch.isChecked();
            HomeAd homeAd = AdEditBinding.this.homeAd;
            if (homeAd != null) {
                homeAd.setActive(isActive);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 is the ad object, 0x2 is its observed field 41, and 0x4 is a full
     * rebind. The value starts with every bit set, but the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long dirtyFlags = -1L;
    public AdEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    /**
     * Reached through onFieldChange for local field 0, the registered HomeAd. Id 41 sets only 0x2,
     * which executeBindings uses to refresh just the image preview and image text; any other id
     * returns false and triggers nothing.
     */
    private boolean onAdFieldChanged(HomeAd homeAd, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (43 == variableId) {
            setHomeAd((HomeAd) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setHomeAd(HomeAd homeAd) {
        // Moves the observer for local field 0 to the new ad, so its property changes reach
        // onFieldChange and the old ad's no longer do.
        updateRegistration(0, homeAd);
        this.homeAd = homeAd;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // can share one pass.
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so changes made while this pass runs set fresh
        // bits and get their own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textPriority = null;
        HomeAd homeAd = this.homeAd;
        String adUrl = null;
        boolean isActiveViewAd = false;
        String image = null;
        // 0x7 covers any change. 0x5 (ad object or full rebind) adds the URL, priority and active
        // state, while a field-41 change alone (0x2) reads only the image.
        if (((0x7L & dirtyFlags) != 0)) {
            if (((0x5L & dirtyFlags) != 0)) {
                // With no ad, priority stays 0 and the field shows "0"; an ad with priority 3
                // shows "3".
                int priority = 0;
                if (homeAd != null) {
                    // read homeAd.getAdUrl()
                    adUrl = homeAd.getAdUrl();
                    // read homeAd.getPriority()
                    priority = homeAd.getPriority();
                    // read homeAd.isActive()
                    isActiveViewAd = homeAd.isActive();
                }
                // read "" + homeAd.getPriority()
                textPriority = "" + priority;
            }
            // read homeAd.getImage()
            if (homeAd != null) {
                image = homeAd.getImage();
            }
        }
        // Full rebind only (0x4): set the toolbar title and attach the four inverse listeners
        // once, not on every data change.
        if (((0x4L & dirtyFlags) != 0)) {
            toolbarBinding.setTitle(getRoot().getResources().getString(R.string.edit_category));
            TextViewBindingAdapter.setTextWatcher(this.imageInput, null, null, null, this.imageListener);
            TextViewBindingAdapter.setTextWatcher(this.adUrlInput, null, null, null, this.adUrlListener);
            TextViewBindingAdapter.setTextWatcher(this.priorityInput, null, null, null, this.priorityListener);
            CompoundButtonBindingAdapter.setListeners(this.activeSwitch, null, this.activeListener);
        }
        if (((0x7L & dirtyFlags) != 0)) {
            // The preview and the image text follow the same value; with no ad, both get null.
            ViewBindings.loadImage(this.imageView, image, null, null);
            TextViewBindingAdapter.setText(this.imageInput, image);
        }
        if (((0x5L & dirtyFlags) != 0)) {
            TextViewBindingAdapter.setText(this.adUrlInput, adUrl);
            TextViewBindingAdapter.setText(this.priorityInput, textPriority);
            CompoundButtonBindingAdapter.setChecked(this.activeSwitch, isActiveViewAd);
        }
        // The included toolbar runs its own pending bindings on every pass, after this layout's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: older bits are covered by the full-rebind bit,
            // which both executeBindings masks include.
            this.dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the constructor passes a count of 1; it holds the
        // HomeAd.
        switch (localFieldId) {
            case 0 :
                return onAdFieldChanged((HomeAd) object, fieldId);
        }
        return false;
    }
    private AdEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the HomeAd; slot 7 is the id-mapped post button, which the
        // superclass stores.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[7]
        );
        this.toolbarBinding = (ToolbarBindingBase) bindings[6];
        // Registers the toolbar as a child binding, so it is rebound and reported along with this
        // one.
        setContainedBinding(this.toolbarBinding);
        // initialize fields
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.imageInput = (AppCompatEditText) bindings[2];
        this.imageInput.setTag(null);
        this.adUrlInput = (AppCompatEditText) bindings[3];
        this.adUrlInput.setTag(null);
        this.priorityInput = (AppCompatEditText) bindings[4];
        this.priorityInput.setTag(null);
        this.activeSwitch = (SwitchCompat) bindings[5];
        this.activeSwitch.setTag(null);
        // All view fields are assigned before this point, because the following invalidateAll
        // schedules a full pass that touches each of them.
        setRootTag(root);
        // rebind dependencies
        invalidateAll();
    }
}
