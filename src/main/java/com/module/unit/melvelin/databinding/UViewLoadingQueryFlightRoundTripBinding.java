/*
 * Wraps the root of layout u_view_loading_query_flight_round_trip, a NotScrollview. Both inflate
 * overloads build the tree and forward its root to bind, which null-checks and casts it; the
 * binding keeps only that root and exposes no child views.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;
import com.module.unit.melvelin.R;

public final class UViewLoadingQueryFlightRoundTripBinding implements ViewBinding {
  public NotScrollview rootView;

  private UViewLoadingQueryFlightRoundTripBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.u_view_loading_query_flight_round_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryFlightRoundTripBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewLoadingQueryFlightRoundTripBinding((NotScrollview) rootView);
  }
}
