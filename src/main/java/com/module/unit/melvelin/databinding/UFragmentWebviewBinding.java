/*
 * Binds layout u_fragment_webview: a LinearLayout root holding one required XWebView found under
 * the id webview.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.webview.XWebView;
import com.module.unit.melvelin.R;

/**
 * h5
 */
public final class UFragmentWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final XWebView webView;

    public UFragmentWebviewBinding(LinearLayout rootView, XWebView webView) {
        this.rootLayout = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UFragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parameters carry no nullness annotations, but parent must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.u_fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UFragmentWebviewBinding bind(@NonNull View rootView) {
        // With a single child, the check is inline rather than in a labeled block, so a missing
        // webview throws at once with its resource name.
        int id = R.id.webview;
        XWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new UFragmentWebviewBinding((LinearLayout) rootView, webView);
    }
}
