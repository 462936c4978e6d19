/*
 * Base binding for the fragment_preview layout. It exposes a root layout, a web view and a
 * progress bar, and holds a game model that subclasses set. Both inflate methods end in
 * inflateInternal with that layout; the shorter one supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public abstract class PreviewBinding extends ViewDataBinding {

    public final LinearLayout layoutRoot;

    public final LollipopFixedWebView webView;

    public final ProgressBar progressBar;

    protected ModelGame mGame;

    protected PreviewBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout layoutRoot, LollipopFixedWebView webView, ProgressBar progressBar) {
        super(_bindingComponent, _root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public abstract void setGame(ModelGame game);

    /**
     * This class never writes mGame, so the result depends on the subclass's setGame.
     */
    public ModelGame getGame() {
        return mGame;
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Callers with no custom binding component use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
    }

}
