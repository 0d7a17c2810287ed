/*
 * Holds typed references to the views of the hs_acty_x_web_view layout: its LinearLayout root, an
 * HsTitleBar and an XWebView. Both inflate methods end in bind. bind finds each child by id and
 * either returns the holder or throws NullPointerException naming the missing id.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.webview.XWebView;

public final class HsActyXWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HsTitleBar topTitle;
    
    @NonNull
    public final XWebView webview;
    
    private HsActyXWebViewBinding(@NonNull LinearLayout rootView, @NonNull HsTitleBar topTitle,
            @NonNull XWebView webview) {
        this.rootView = rootView;
        this.topTitle = topTitle;
        this.webview = webview;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsActyXWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsActyXWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is what bind expects; the parent only supplies layout params. If
        // attachToParent is true and the parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.hs_acty_x_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsActyXWebViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the id just tried, so the error names
        // the first missing view. If top_title is found but webview is not, the message reports
        // the name of R.id.webview.
        missingId:
        {
            id = R.id.top_title;
            HsTitleBar topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }
            
            id = R.id.webview;
            XWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            
            return new HsActyXWebViewBinding((LinearLayout) rootView, topTitle, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
