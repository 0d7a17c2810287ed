/*
 * Wraps the LinearLayout root of layout u_view_intl_flight_info_details_for_order. Either inflate
 * overload builds the view tree and hands its root to bind, which rejects null and casts it; that
 * root is the binding's only state.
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

public final class UViewIntlFlightInfoDetailsForOrderBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntlFlightInfoDetailsForOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root itself; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_details_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout, such as a root from another
    // layout.
    return new UViewIntlFlightInfoDetailsForOrderBinding((LinearLayout) rootView);
  }
}
