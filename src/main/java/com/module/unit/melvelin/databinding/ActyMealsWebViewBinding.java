/*
 * Binds the acty_meals_web_view layout, a LinearLayout root holding a title bar and a web view, to
 * two typed fields. inflate builds the tree and passes its root to bind, which looks up both child
 * ids and throws if either is absent.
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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.webview.HWebView;
import com.module.unit.melvelin.R;

public final class ActyMealsWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final HWebView webview;

  private ActyMealsWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar topBarContainer, @NonNull HWebView webview) {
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
  public static ActyMealsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyMealsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView
    // attaches the view, so bind receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.acty_meals_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyMealsWebViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    // top_bar_container is checked before webview, so when both are missing the message names
    // top_bar_container.
    missingId: {
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      HWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after both lookups
      // succeed.
      return new ActyMealsWebViewBinding((LinearLayout) rootView, topBarContainer, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
