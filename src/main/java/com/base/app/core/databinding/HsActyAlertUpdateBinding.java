/*
 * Wraps the hs_acty_alert_update layout and keeps only its RelativeLayout root. The inflate
 * overloads build the view tree and pass it to bind, and getRoot gives back the wrapped view.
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

public final class HsActyAlertUpdateBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Private constructor, so bind is the only way to create this binding.
   */
  private HsActyAlertUpdateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyAlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyAlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root here, not parent; the attachToParent branch below does any
    // adding.
    View root = inflater.inflate(R.layout.hs_acty_alert_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyAlertUpdateBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a RelativeLayout, the cast throws ClassCastException.
    return new HsActyAlertUpdateBinding((RelativeLayout) rootView);
  }
}
