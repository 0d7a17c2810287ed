// Stand-in for react-native-webview's RNCWebViewWrapper (com.reactnativecommunity.webview): a FrameLayout
// holding the WebView.
package com.reactnativecommunity.webview;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Holds any WebView, where the library's wrapper takes its own RNCWebView subclass.
 */
public class RNCWebViewWrapper extends FrameLayout {
    private final WebView webView;

    public RNCWebViewWrapper(Context context, WebView webView) {
        super(context);
        this.webView = webView;
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
