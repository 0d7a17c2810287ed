/*
 * Holds the RelativeLayout root of layout u_view_loading_query_flight_round_trip_item. Either
 * inflate overload creates the tree and hands its root to bind, which rejects null and casts it;
 * no child views are found or stored by the binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewLoadingQueryFlightRoundTripItemBinding implements ViewBinding {
  /**
   * Public and not final, so other code may replace it; getRoot returns the value it holds at call
   * time.
   */
  public RelativeLayout rootView;

  private UViewLoadingQueryFlightRoundTripItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_flight_round_trip_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewLoadingQueryFlightRoundTripItemBinding((RelativeLayout) rootView);
  }
}
