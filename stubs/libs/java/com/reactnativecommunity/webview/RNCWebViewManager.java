// Stand-in for react-native-webview's RNCWebViewManager (com.reactnativecommunity.webview): makes a plain
// Android WebView in its wrapper.
package com.reactnativecommunity.webview;

import android.webkit.WebView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

/**
 * Declares no props, so a source set from JS never loads, unlike the library's manager.
 */
public class RNCWebViewManager extends ViewManager<RNCWebViewWrapper, Object> {
    @Override
    public String getName() {
        return "RNCWebView";
    }

    @Override
    public RNCWebViewWrapper createViewInstance(ThemedReactContext reactContext) {
        return new RNCWebViewWrapper(reactContext, new WebView(reactContext));
    }

    @Override
    public void onDropViewInstance(RNCWebViewWrapper view) {
        view.getWebView().destroy();
        super.onDropViewInstance(view);
    }
}
