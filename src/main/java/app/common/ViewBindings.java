/*
 * Static helpers for filling views: HTML text, Glide image loading, the refresh spinner color, and
 * visibility. loadImage picks the matching Glide load overload from the runtime type of data. The
 * placeholder and error image may each be a Drawable or a drawable resource id. The other helpers
 * delegate to one another or set a single view property.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zentania.dt11.app.App;

import java.io.File;

public class ViewBindings {

    public static void setHtmlText(TextView textView, String content) {
        // Null or empty content leaves the current text unchanged instead of clearing it.
        if (TextUtils.isEmpty(content)) return;
        // API 24 and later take a flags argument; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        else textView.setText(Html.fromHtml(content));
    }

    public static void loadImage(ImageView imageView, Object data, Object placeholder, Object error) {
        RequestOptions options = new RequestOptions();

        // Values of any other type are ignored, leaving Glide with no placeholder or error image.
        if (placeholder instanceof Drawable) options.placeholder((Drawable) placeholder);
        if (placeholder instanceof Integer) options.placeholder(AppCompatResources.getDrawable(imageView.getContext(), (int) placeholder));

        if (error instanceof Drawable) options.error((Drawable) error);
        if (error instanceof Integer) options.error(AppCompatResources.getDrawable(imageView.getContext(), (int) error));


        // Glide is bound to the application context, so the request follows the app's lifecycle
        // rather than the screen hosting imageView.
        RequestManager requestManager = Glide.with(App.getInstance());

        RequestBuilder requestBuilder;

        // Runtime type checks pick a specific load overload; anything unmatched, including null,
        // goes to the generic load(Object).
        if (data instanceof String) requestBuilder = requestManager.load((String) data);
        else if (data instanceof Uri) requestBuilder = requestManager.load((Uri) data);
        else if (data instanceof Drawable) requestBuilder = requestManager.load((Drawable) data);
        else if (data instanceof Bitmap) requestBuilder = requestManager.load((Bitmap) data);
        else if (data instanceof Integer) requestBuilder = requestManager.load((Integer) data);
        else if (data instanceof File) requestBuilder = requestManager.load((File) data);
        else if (data instanceof Byte[]) requestBuilder = requestManager.load((Byte[]) data);
        else requestBuilder = requestManager.load(data);

        requestBuilder.apply(options).into(imageView);
    }

    public static void setRefreshColors(SwipeRefreshLayout pullRefreshLayout, int colors) {
        // Only one color is passed, so the refresh spinner does not cycle through colors.
        pullRefreshLayout.setColorSchemeColors(colors);
    }

    public static void setVisible(View view, boolean visible) {
        // A false value uses GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void visibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void loadImageUrl(ImageView imageView, String url, Object placeholder, Object error) {
        loadImage(imageView, url, placeholder, error);
    }
}
