/*
 * Inflates the p_view_flight_query_details_low_price_new layout and wraps its root LinearLayout.
 * Both inflate overloads end in bind, which also works alone on a view that is already inflated.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewFlightQueryDetailsLowPriceNewBinding implements ViewBinding {
  public LinearLayout rootLayout;

  private PViewFlightQueryDetailsLowPriceNewBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns rootLayout as stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Gives a detached view, because it passes no parent and no attaching.
   */
  @NonNull
  public static PViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so a given parent only supplies layout params. When attachToParent
    // is true the view is added on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.p_view_flight_query_details_low_price_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewFlightQueryDetailsLowPriceNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new PViewFlightQueryDetailsLowPriceNewBinding((LinearLayout) rootView);
  }
}
