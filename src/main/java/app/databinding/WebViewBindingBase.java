/*
 * Exposes the layout's single web view as a final public field, set once by the subclass
 * constructor, and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final LollipopFixedWebView webView;
    protected WebViewBindingBase( Object bindingComponent,  View root, int localFieldCount,
        LollipopFixedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
