/*
 * Gives typed access to the root of layout u_view_hotel_order_guest_item, a LinearLayout. Both
 * inflate overloads build the view tree and hand its root to bind, which checks it for null and
 * wraps it; no child views are looked up or kept.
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

public final class UViewHotelOrderGuestItemBinding implements ViewBinding {
  /**
   * Public and not final, so other code can replace it; getRoot returns whatever it holds at the
   * moment it is called.
   */
  public LinearLayout rootView;

  private UViewHotelOrderGuestItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewHotelOrderGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewHotelOrderGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, not parent; parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.u_view_hotel_order_guest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewHotelOrderGuestItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewHotelOrderGuestItemBinding((LinearLayout) rootView);
  }
}
