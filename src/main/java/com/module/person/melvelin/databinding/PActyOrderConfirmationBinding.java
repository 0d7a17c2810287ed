/*
 * Wraps layout p_acty_order_confirmation, a LinearLayout root holding a LinearLayout, an
 * XmlTitleBar, three TextViews and an XWebView. inflate builds the tree and passes it to bind,
 * which resolves the six children by id in a fixed order. A holder is created only when every
 * lookup returns a view; otherwise bind throws, naming the first id that was missing.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PActyOrderConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSharePdf;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final XWebView webview;

  /**
   * No checks here. Only instances from bind are known to hold non-null views taken from one tree.
   */
  public PActyOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWarn, @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvSend,
      @NonNull TextView tvSharePdf, @NonNull TextView tvWarn, @NonNull XWebView webview) {
    this.rootView = rootView;
    this.llWarn = llWarn;
    this.topBarContainer = topBarContainer;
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
  public static PActyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind, while parent, if given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.p_acty_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ll_warn, top_bar_container, tv_send, tv_share_pdf, tv_warn, webview. A
    // null result breaks out with id set to that view.
    missingId: {
      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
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
      // The result is cast to XWebView, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-id message.
      XWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PActyOrderConfirmationBinding((LinearLayout) rootView, llWarn, topBarContainer,
          tvSend, tvSharePdf, tvWarn, webview);
    }
    // For example, if only webview is absent, five lookups succeed, id holds R.id.webview, and the
    // message ends in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
