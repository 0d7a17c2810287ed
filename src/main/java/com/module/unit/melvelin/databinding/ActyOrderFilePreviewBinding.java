/*
 * Binds the order file preview screen's root to its title bar and web view. inflate reads the
 * layout and hands its root to bind. bind looks up the two ids in order and throws with the first
 * missing id's name instead of returning a partial binding.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class ActyOrderFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final XWebView webview;

  private ActyOrderFilePreviewBinding(@NonNull LinearLayout rootView,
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
  public static ActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOrderFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens afterward and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_order_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOrderFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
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

      // Reached only when both views exist; the root itself must also be a LinearLayout for this
      // cast to succeed.
      return new ActyOrderFilePreviewBinding((LinearLayout) rootView, topBarContainer, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
