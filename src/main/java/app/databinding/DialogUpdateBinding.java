/*
 * Binds an update dialog: a settings object chooses a critical or optional title and supplies
 * release notes, and two buttons report clicks to an item callback. setSettings observes the
 * settings in slot 0 and marks bit 0x1, setCallback only marks 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock and refreshes the views from them.
 * During a pass it also ORs bits 0x8 to 0x40 into its local copy to record which branch the title
 * and notes took, and those bits never reach the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogUpdateBinding extends app.databinding.SettingsBinding implements app.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout notesContainer;
    @NonNull
    private final android.widget.TextView notesText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener secondaryClickListener;
    @NonNull
    private final android.view.View.OnClickListener primaryClickListener;

    /**
     * Bits: 0x1 is settings, 0x2 the callback, and 0x4 a full rebind. Starting at -1 makes every
     * test pass until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    public DialogUpdateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, all found by tags, since this layout has no includes and no views
        // found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private DialogUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become the superclass's btnPrimary and btnSecondary; the 1 is the single
        // observable slot, used for the settings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                );
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.notesContainer = (android.widget.LinearLayout) bindings[2];
        this.notesContainer.setTag(null);
        this.notesText = (android.widget.TextView) bindings[3];
        this.notesText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new app.generated.callback.ClickListener(this, 2);
        this.primaryClickListener = new app.generated.callback.ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both the 0x5 mask and the listener mask, so one full rebind sets the
            // title, the notes and both listeners.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.zentania.dt11.app.models.ModelSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.zentania.dt11.app.models.ModelSettings Settings, int fieldId) {
        // Only whole-object changes of the settings mark them dirty. Any other property id returns
        // false, so a single-property notification does not refresh the dialog.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean settingsCritical_update = null;
        boolean settingsRelease_notesNotNull = false;
        java.lang.String titleTextAndroidStringMsg_update_criticalTitleTextAndroidStringMsg_update_optional = null;
        boolean settingsCritical_updateUnboxed = false;
        java.lang.String settingsRelease_notes = null;
        boolean settingsRelease_notesNotEmpty = false;
        boolean notesVisible = false;
        com.zentania.dt11.app.models.ModelSettings settings = this.mSettings;

        // 0x5 means settings (0x1) or a full rebind (0x4). The callback bit 0x2 is in no mask,
        // because onClick reads mHandler when the click happens.
        if ((dirtyFlags & 0x5L) != 0) {

                if (settings != null) {
                    // read settings.critical_update
                    settingsCritical_update = settings.getCritical_update();
                    // read settings.release_notes
                    settingsRelease_notes = settings.getRelease_notes();
                }

                // safeUnbox turns a null Boolean, including the case with no settings object, into
                // false, so the optional title is the default.
                settingsCritical_updateUnboxed = ViewDataBinding.safeUnbox(settingsCritical_update);

                // read settings.release_notes != null
                settingsRelease_notesNotNull = (settingsRelease_notes) != (null);
                // These bits go only into the local copy; 0x10 records that the notes are not null
                // and gates the emptiness test below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(settingsCritical_updateUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(settingsRelease_notesNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                titleTextAndroidStringMsg_update_criticalTitleTextAndroidStringMsg_update_optional = ((settingsCritical_updateUnboxed) ? (titleText.getResources().getString(net.mobtown.team11.R.string.update_msg_critical)) : (titleText.getResources().getString(net.mobtown.team11.R.string.update_msg_optional)));
        }
        // Reached only when the notes are non-null, so the null arm of the test never decides the
        // result.
        if ((dirtyFlags & 0x10L) != 0) {
                // release notes are shown only when not empty
                settingsRelease_notesNotEmpty = !((settingsRelease_notes) != (null) ? settingsRelease_notes.isEmpty() : false);
        }
        // Traced: null notes give notesVisible false, "" gives false, and "abc" gives true.
        if ((dirtyFlags & 0x5L) != 0 && settingsRelease_notesNotNull) {
                notesVisible = settingsRelease_notesNotEmpty;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached once per full rebind; the primary button sends source id
            // 1 and the secondary button id 2.
            this.btnPrimary.setOnClickListener(primaryClickListener);
            this.btnSecondary.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringMsg_update_criticalTitleTextAndroidStringMsg_update_optional);
            app.common.ViewBindings.setVisible(this.notesContainer, notesVisible);
            // The notes text is set even when the container is hidden, and a null value goes
            // straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, settingsRelease_notes);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns that this layout lacks the variable.
        if (43 == variableId) {
            setSettings((com.zentania.dt11.app.models.ModelSettings) variable);
        }
        else if (47 == variableId) {
            setCallback((app.callback.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettings(@Nullable com.zentania.dt11.app.models.ModelSettings Settings) {
        // Moves observation slot 0 to the new settings so that their whole-object changes reach
        // onFieldChange.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean variableHandlerJavaLangObjectNull = false;
        // variable handler
        app.callback.ItemClickListener handler = this.mHandler;
        // handler != null
        variableHandlerJavaLangObjectNull = (handler) != (null);

        // Both buttons make the same onItemClick call with a null item, so the handler can tell
        // them apart only by the clicked view in the first argument. With no callback set, clicks
        // do nothing.
        switch(sourceId) {
            case 2: {
                if (variableHandlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                if (variableHandlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // callback
    public void setCallback(@Nullable app.callback.ItemClickListener Callback) {
        // Only the field and bit 0x2 change. No view depends on that bit, and the handler is read
        // at click time.
        this.mHandler = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
