/*
 * Abstract binding for the privacy fragment layout. It holds an included LoadingBinding as toolbar
 * and a web view, and its static inflate helpers build it from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final LoadingBinding toolbar;
    @NonNull
    public final LollipopFixedWebView webView;

    protected FragmentPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
        LoadingBinding toolbar, LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar binding with this one, so the data binding library links
        // it to this parent.
        setContainedBinding(this.toolbar);
        this.webView = webView;
    }

    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment_privacy layout and casts the result, which throws
        // ClassCastException if that layout binds to another class.
        return (FragmentPrivacyBinding)ViewDataBinding.inflateInternal(inflater, net.mobtown.team11.R.layout.fragment_privacy, root, attachToRoot, component);
    }

}
