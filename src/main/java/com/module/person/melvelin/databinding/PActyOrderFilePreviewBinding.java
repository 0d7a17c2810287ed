/*
 * Binds the p_acty_order_file_preview layout, which has a LinearLayout root holding a title bar
 * and a web view. inflate creates the tree and bind resolves both children by id. If either is
 * absent, binding throws a NullPointerException naming it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.webview.XWebView;
import com.module.person.melvelin.R;

public final class PActyOrderFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final XWebView webview;

  private PActyOrderFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull HsTitleBar topBarContainer, @NonNull XWebView webview) {
    this.rootView = rootView;
    this.topBarContainer = topBarContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params only, and added to it only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.p_acty_order_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyOrderFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // top_bar_container is checked before webview, so when both are absent the error names
    // top_bar_container. If only webview is absent, id has moved on to webview and that is what is
    // reported.
    missingId: {
      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      XWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; another root type fails with ClassCastException,
      // not the missing-id error.
      return new PActyOrderFilePreviewBinding((LinearLayout) rootView, topBarContainer, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
