/*
 * Wraps the hs_acty_web_view layout: a RelativeLayout root with a RelativeLayout back area, an
 * XmlTitleBar and an HWebView. The inflate overloads build the tree and pass it to bind. bind
 * finds the three children by id in order and throws NullPointerException naming the first missing
 * id.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.webview.HWebView;

public final class HsActyWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from id rl_back, the first id checked.
   */
  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Bound from id top_bar_container.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  /**
   * Bound from id webview; the constructor fills it from its webView parameter.
   */
  @NonNull
  public final HWebView webview;

  /**
   * Public; assigns the views without the id lookups or root cast that bind performs.
   */
  public HsActyWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBack,
      @NonNull XmlTitleBar titleBar, @NonNull HWebView webView) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.titleBar = titleBar;
    this.webview = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than parent is handed to bind.
    View root = inflater.inflate(R.layout.hs_acty_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break skips the return and leaves id set to the lookup that failed; with only webview
    // missing, the message names webview.
    missingId: {
      id = R.id.rl_back;
      // rl_back is assigned as a RelativeLayout; a view of another class under that id throws
      // ClassCastException.
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      HWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three children exist here; the root must also be a RelativeLayout for the cast.
      return new HsActyWebViewBinding((RelativeLayout) rootView, rlBack, titleBar, webView);
    }
    // Converts the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
