/*
 * Inflates layout hs_frag_web_view or binds an existing copy, holding its LinearLayout root and
 * the XWebView child with id webview. bind fails fast with a NullPointerException that names the
 * child id when the child is absent.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.webview.XWebView;

public final class HsFragWebViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final XWebView webview;

  public HsFragWebViewBinding(LinearLayout rootView, XWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HsFragWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches the root, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.hs_frag_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HsFragWebViewBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the return, so only a failed lookup reaches the
    // throw below, with id still holding the id that was searched for.
    missingId: {
      id = R.id.webview;
      XWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The child is found before this cast, so a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new HsFragWebViewBinding((LinearLayout) rootView, webview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
