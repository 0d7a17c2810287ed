/*
 * Gives typed access to the root of layout u_view_int_flight_low_price_type_1, a LinearLayout.
 * inflate builds the view tree and passes the root to bind, which checks it for null and wraps it;
 * child views are not looked up.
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

public final class UViewIntFlightLowPriceType1Binding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntFlightLowPriceType1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntFlightLowPriceType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root element are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntFlightLowPriceType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_int_flight_low_price_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntFlightLowPriceType1Binding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntFlightLowPriceType1Binding((LinearLayout) rootView);
  }
}
