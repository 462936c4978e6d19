/*
 * Abstract binding for a news-detail screen. It exposes its content layout and web view to callers
 * and holds the news item and activity that subclasses bind through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LollipopFixedWebView webView;

    protected ModelNews news;
    protected NewsDetailActivity activity;

    protected ActivityNewsDetailBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout contentLayout, LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public abstract void setActivity(@Nullable NewsDetailActivity newsDetailActivity);
    public abstract void setNews(@Nullable ModelNews news);

    /**
     * Returns the news item last stored by a subclass, or null if none has been set yet.
     */
    @Nullable
    public ModelNews getNews() {
        return news;
    }

}
