/*
 * Gives typed access to the root of layout u_view_intl_flight_info_details_for_low_price, a
 * LinearLayout. inflate creates the tree and passes its root to bind, which null-checks and wraps
 * it; the binding exposes that root and no child views.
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

public final class UViewIntlFlightInfoDetailsForLowPriceBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntlFlightInfoDetailsForLowPriceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForLowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForLowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_details_for_low_price, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForLowPriceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlFlightInfoDetailsForLowPriceBinding((LinearLayout) rootView);
  }
}
