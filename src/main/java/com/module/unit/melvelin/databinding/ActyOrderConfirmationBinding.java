/*
 * Binds the acty_order_confirmation layout to six required children under a LinearLayout root: a
 * title bar, a web view, a warning container, and three text views. inflate inflates the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind checks the IDs in
 * sequence and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.webview.XWebView;
import com.module.unit.melvelin.R;

public final class ActyOrderConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWarn;

  /**
   * Bound from R.id.top_bar_container, not from an ID named after the field.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSharePdf;

  @NonNull
  public final TextView tvWarn;

  /**
   * Holds the module's XWebView type, so the view under R.id.webview must be that class or a
   * subclass of it.
   */
  @NonNull
  public final XWebView webview;

  public ActyOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWarn, @NonNull XmlTitleBar topBar, @NonNull TextView tvSend,
      @NonNull TextView tvSharePdf, @NonNull TextView tvWarn, @NonNull XWebView webview) {
    this.rootView = rootView;
    this.llWarn = llWarn;
    this.topBar = topBar;
    this.tvSend = tvSend;
    this.tvSharePdf = tvSharePdf;
    this.tvWarn = tvWarn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point; attaching is done
    // separately based on attachToParent.
    View root = inflater.inflate(R.layout.acty_order_confirmation, parent, false);
    // A true attachToParent with a null parent throws from addView, so the two arguments must be
    // consistent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOrderConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The block ends with either a return or a break, so execution only reaches the throw below
    // when a lookup has returned null.
    missingId: {
      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_share_pdf;
      TextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePdf == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.webview;
      XWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all six
      // children exist.
      return new ActyOrderConfirmationBinding((LinearLayout) rootView, llWarn, topBar, tvSend,
          tvSharePdf, tvWarn, webview);
    }
    // For example, a missing tv_share_pdf produces a message ending in "id/tv_share_pdf", unless
    // ll_warn, top_bar_container, tv_send or an earlier lookup has already failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
