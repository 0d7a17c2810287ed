/*
 * Wraps the hs_adapter_bottom_choose_item layout and holds only its LinearLayout root, with no
 * child lookups. Inflation runs through the inflate overloads into bind, which null-checks and
 * casts the root.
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

public final class HsAdapterBottomChooseItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Private, so bind is the only way to create this binding.
   */
  private HsAdapterBottomChooseItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterBottomChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterBottomChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new row view, not parent, which the
    // attachToParent flag below controls instead.
    View root = inflater.inflate(R.layout.hs_adapter_bottom_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterBottomChooseItemBinding bind(@NonNull View rootView) {
    // Fails with the parameter name when no view is supplied.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new HsAdapterBottomChooseItemBinding((LinearLayout) rootView);
  }
}
