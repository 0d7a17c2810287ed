/*
 * Binds the acty_vetting_manage layout, whose only exposed view is its LinearLayout root. No
 * children are looked up, so inflate followed by bind just wraps whatever view the inflater
 * returns.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class ActyVettingManageBinding implements ViewBinding {
  public LinearLayout rootView;

  private ActyVettingManageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyVettingManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyVettingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, parent must be non-null because
    // it is used directly for addView.
    View root = inflater.inflate(R.layout.acty_vetting_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyVettingManageBinding bind(@NonNull View rootView) {
    // This null check is the only check bind makes. A non-null root that is not a LinearLayout
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActyVettingManageBinding((LinearLayout) rootView);
  }
}
