/*
 * Abstract binding for an edit screen that exposes a save button, a text field, a web view and a
 * preview switch as public final fields. A subclass finds these views in the inflated layout and
 * hands them to the constructor, which only stores them. No data variables are declared here, so
 * anything shown in the views is set by the subclass or by callers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class EditDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LollipopFixedWebView webView;
    @NonNull
    public final SwitchCompat previewSwitch;

    protected EditDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatButton saveButtonContract, EditText editTextContract,
                                LollipopFixedWebView webViewContract, SwitchCompat previewSwitchContract) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButtonContract;
        this.editText = editTextContract;
        this.webView = webViewContract;
        this.previewSwitch = previewSwitchContract;
    }
}
