/*
 * Wraps the hs_acty_alert_permission layout, exposing its RelativeLayout root and no children.
 * Both inflate overloads hand the inflated tree to bind, which does the null check and the cast.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsActyAlertPermissionBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Private, so instances are created only by bind.
   */
  private HsActyAlertPermissionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyAlertPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyAlertPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while false keeps the returned
    // view as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.hs_acty_alert_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyAlertPermissionBinding bind(@NonNull View rootView) {
    // Null input fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a RelativeLayout.
    return new HsActyAlertPermissionBinding((RelativeLayout) rootView);
  }
}
