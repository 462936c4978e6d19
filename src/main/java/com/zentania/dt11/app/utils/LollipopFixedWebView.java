package com.zentania.dt11.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // The wrapped context must be passed to super, because WebView reads it during
        // construction.
        super(withConfiguration(context), attrs);
    }

    // From API 17 on, the WebView gets a context built with a default configuration
    public static Context withConfiguration(Context context) {
        // Below API 17, createConfigurationContext is unavailable, so the context passes through
        // unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? context.createConfigurationContext(new Configuration()) : context;
    }

}
