/*
 * Holds the LinearLayout root of layout u_view_intl_flight_query_details_low_price. Both inflate
 * overloads create the tree and hand its root to bind, which rejects null and casts it; no child
 * views are found or stored.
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

public final class UViewIntlFlightQueryDetailsLowPriceBinding implements ViewBinding {
  /**
   * Public and not final, so any code may reassign it; getRoot returns whatever it holds when
   * called.
   */
  public LinearLayout rootView;

  private UViewIntlFlightQueryDetailsLowPriceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightQueryDetailsLowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightQueryDetailsLowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_query_details_low_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightQueryDetailsLowPriceBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlFlightQueryDetailsLowPriceBinding((LinearLayout) rootView);
  }
}
