/*
 * Holds the LinearLayout root of layout hs_view_price_lxd_details; both inflate overloads end in
 * bind, which checks and casts the root.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewPriceLxdDetailsBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewPriceLxdDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceLxdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceLxdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent only to build the root's layout params; addView below attaches
    // the root, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.hs_view_price_lxd_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceLxdDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind throws ClassCastException here unless the root is a LinearLayout.
    return new HsViewPriceLxdDetailsBinding((LinearLayout) rootView);
  }
}
