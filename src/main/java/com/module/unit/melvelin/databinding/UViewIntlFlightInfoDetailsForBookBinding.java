/*
 * Holds the LinearLayout root of layout u_view_intl_flight_info_details_for_book. Both inflate
 * overloads build the view tree and forward its root to bind, which rejects null and casts it; no
 * children are looked up or kept by the binding.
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

public final class UViewIntlFlightInfoDetailsForBookBinding implements ViewBinding {
  /**
   * Public and not final, so any code can reassign it; getRoot returns whatever it holds when
   * called.
   */
  public LinearLayout rootView;

  private UViewIntlFlightInfoDetailsForBookBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_details_for_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForBookBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a LinearLayout.
    return new UViewIntlFlightInfoDetailsForBookBinding((LinearLayout) rootView);
  }
}
