/*
 * Holds the LinearLayout root of layout hs_view_hotel_tag_price_new; both inflate overloads end in
 * bind, which checks and casts the root.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewHotelTagPriceNewBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewHotelTagPriceNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewHotelTagPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewHotelTagPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only, and the separate addView call attaches
    // the root when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_view_hotel_tag_price_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewHotelTagPriceNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new HsViewHotelTagPriceNewBinding((LinearLayout) rootView);
  }
}
