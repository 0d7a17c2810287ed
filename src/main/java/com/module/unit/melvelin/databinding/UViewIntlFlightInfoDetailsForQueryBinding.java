/*
 * Holds the root of layout u_view_intl_flight_info_details_for_query as a LinearLayout. inflate
 * creates the tree, optionally attaches it, then delegates to bind, which null-checks and casts
 * the root; no child views are found or kept.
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

public final class UViewIntlFlightInfoDetailsForQueryBinding implements ViewBinding {
  /**
   * Public and not final, so other code may replace it; getRoot returns the value it holds at call
   * time.
   */
  public LinearLayout rootView;

  private UViewIntlFlightInfoDetailsForQueryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_details_for_query, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsForQueryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlFlightInfoDetailsForQueryBinding((LinearLayout) rootView);
  }
}
