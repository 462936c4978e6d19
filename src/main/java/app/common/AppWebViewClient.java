package app.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the app's html pages: a tapped http or https link opens outside the app,
 * other links load in the WebView.
 */
public class AppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the link itself. A null URL or any other
        // scheme returns false, so the WebView handles it.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            AppUtils.openUrl(view.getContext(), url);
            return true;
        }
        return false;
    }
}
