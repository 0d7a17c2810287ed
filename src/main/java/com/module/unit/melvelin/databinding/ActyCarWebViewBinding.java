/*
 * View binding for acty_car_web_view, exposing the rlBack container and the HWebView webview under
 * a RelativeLayout root. bind checks both ids in order before building the object, so an instance
 * always has both views. A missing one ends in a NullPointerException carrying its resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.webview.HWebView;
import com.module.unit.melvelin.R;

public final class ActyCarWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final HWebView webview;

  private ActyCarWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBack,
      @NonNull HWebView webview) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is honoured by the addView that follows, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_car_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyCarWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Reached only if rl_back was found. If webview is also absent, the error names webview
      // rather than rl_back.
      id = R.id.webview;
      HWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActyCarWebViewBinding((RelativeLayout) rootView, rlBack, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
