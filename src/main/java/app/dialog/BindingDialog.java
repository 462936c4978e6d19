package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;

import net.mobtown.team11.R;

/**
 * Full-screen dialog that inflates a data-binding layout and binds an optional data object and
 * click listener to it.
 */
public class BindingDialog extends Dialog {
    public int layoutId;
    Object data;
    public ItemClickListener listener;
    ViewDataBinding binding;

    private boolean animated;

    public BindingDialog( Context context,@LayoutRes int layoutId, ItemClickListener listener) {
        this(context, layoutId, null, listener);
    }
    /**
     * Sets a data object and a click listener on the dialog data binding object
     *
     * @param context The dialog context
     * @param layoutId The layout resource file id
     * @param data Data object bound to the layout
     * @param listener Use for click listener on layout views
     */
    public BindingDialog(@NonNull Context context, @LayoutRes int layoutId, Object data, ItemClickListener listener) {

        // Always uses the full-screen theme, whatever layout is passed in.
        super(context, R.style.FullscreenTheme);

        this.listener = listener;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slide animation applies only when animated is true, and nothing shown here sets it.
        if (getWindow() != null && animated) getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnim;

        // Inflated without a parent; the window supplies it through setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);

        setContentView(binding.getRoot());

        // binding variable ids of the data and the listener
        if (data != null) binding.setVariable(43, data);
        // Null data or listener leaves the matching layout variable unset rather than clearing it.
        if (listener != null) binding.setVariable(47, listener);

        // getWindow is dereferenced here without the null check used above.
        getWindow().setBackgroundDrawableResource(R.color.transparentGray);
    }
}
