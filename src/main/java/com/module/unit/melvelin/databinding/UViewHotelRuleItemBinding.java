/*
 * Holds the root view of layout u_view_hotel_rule_item as a LinearLayout. Either inflate overload
 * creates the tree and passes its root to bind; bind only null-checks and casts, so no child of
 * the layout is reachable through this binding.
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

public final class UViewHotelRuleItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewHotelRuleItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewHotelRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewHotelRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_hotel_rule_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewHotelRuleItemBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewHotelRuleItemBinding((LinearLayout) rootView);
  }
}
