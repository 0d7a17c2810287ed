/*
 * Wraps the hs_acty_zxing_login layout: a LinearLayout root with a TitleBar and two TextViews. The
 * inflate overloads inflate and delegate to bind. bind looks up the title bar first, then
 * tv_cancel_zxing, then tv_login_zxing, and reports the first id it cannot find.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.TitleBar;

public final class HsActyZxingLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TitleBar, not the XmlTitleBar used by other bindings, although it is bound from the same id
   * top_bar_container.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancelZxing;

  @NonNull
  public final TextView tvLoginZxing;

  /**
   * Public; stores the views unchecked. The two TextViews share a type, so swapping them compiles
   * but exchanges the cancel and login views.
   */
  public HsActyZxingLoginBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvCancelZxing, @NonNull TextView tvLoginZxing) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCancelZxing = tvCancelZxing;
    this.tvLoginZxing = tvLoginZxing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyZxingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyZxingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout because attachToRoot is false; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.hs_acty_zxing_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyZxingLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break jumps to the throw with id set to the failing lookup; if top_bar_container is
    // absent, the two text views are never looked up.
    missingId: {
      id = R.id.top_bar_container;
      // The view under top_bar_container must be a TitleBar, otherwise the assignment throws
      // ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_zxing;
      TextView tvCancelZxing = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelZxing == null) {
        break missingId;
      }

      id = R.id.tv_login_zxing;
      TextView tvLoginZxing = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginZxing == null) {
        break missingId;
      }

      // All lookups succeeded; the root must also be a LinearLayout.
      return new HsActyZxingLoginBinding((LinearLayout) rootView, titleBar, tvCancelZxing,
          tvLoginZxing);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
