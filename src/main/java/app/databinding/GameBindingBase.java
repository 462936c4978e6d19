/*
 * Abstract base that keeps the game layout's container, web view and progress bar as public final
 * fields, plus a protected ModelGame for subclasses; the constructor hands the binding component,
 * root and observed-field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class GameBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final LollipopFixedWebView webView;
    public final ProgressBar progressBar;
    protected ModelGame mGame;
    protected GameBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final LinearLayout container
        , final LollipopFixedWebView webView
        , final ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
