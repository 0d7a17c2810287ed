/*
 * Wraps the root of layout u_view_int_flight_low_price_type_2 as a LinearLayout. Either inflate
 * overload creates the tree and forwards its root to bind, which null-checks and casts it; that
 * root is the only state the binding keeps.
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

public final class UViewIntFlightLowPriceType2Binding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntFlightLowPriceType2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntFlightLowPriceType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntFlightLowPriceType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.u_view_int_flight_low_price_type_2, parent, false);
    // parent must be non-null when attachToParent is true, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntFlightLowPriceType2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntFlightLowPriceType2Binding((LinearLayout) rootView);
  }
}
