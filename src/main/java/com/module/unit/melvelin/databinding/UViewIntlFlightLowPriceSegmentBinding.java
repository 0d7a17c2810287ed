/*
 * Holds the root of layout u_view_intl_flight_low_price_segment as a LinearLayout. inflate creates
 * the view tree, optionally attaches it and calls bind, which null-checks and casts the root; no
 * children are exposed.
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

public final class UViewIntlFlightLowPriceSegmentBinding implements ViewBinding {
  /**
   * Public and not final, so other code can replace it; getRoot returns the value it holds at call
   * time.
   */
  public LinearLayout rootView;

  private UViewIntlFlightLowPriceSegmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightLowPriceSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightLowPriceSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_low_price_segment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightLowPriceSegmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlFlightLowPriceSegmentBinding((LinearLayout) rootView);
  }
}
