/*
 * Gives typed access to the LinearLayout root of layout u_view_order_pay_cell_info. Either inflate
 * overload builds the view tree and forwards its root to bind, which checks it for null and wraps
 * it; child views are not looked up.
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

public final class UViewOrderPayCellInfoBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewOrderPayCellInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOrderPayCellInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so those on the layout's root
    // element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOrderPayCellInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_order_pay_cell_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOrderPayCellInfoBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewOrderPayCellInfoBinding((LinearLayout) rootView);
  }
}
