/*
 * Wraps the hs_acty_order_file_preview layout: a LinearLayout root with an XmlTitleBar and an
 * XWebView. inflate builds the tree and bind resolves both children by id, title bar first. A
 * missing child raises NullPointerException naming its resource id.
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
import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.webview.XWebView;

public final class HsActyOrderFilePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id top_bar_container.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  /**
   * Bound from the view with id webview.
   */
  @NonNull
  public final XWebView webView;

  /**
   * Public; stores the given views as they are, without the id lookups bind performs.
   */
  public HsActyOrderFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleBar titleBar, @NonNull XWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated LinearLayout, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.hs_acty_order_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyOrderFilePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break skips the return, leaving id set to the lookup that failed, for example R.id.webview
    // when only the web view is absent.
    missingId: {
      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      XWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found; the root must still be a LinearLayout for the cast to succeed.
      return new HsActyOrderFilePreviewBinding((LinearLayout) rootView, titleBar, webView);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
