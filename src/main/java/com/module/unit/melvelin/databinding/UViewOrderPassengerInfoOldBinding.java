/*
 * Holds the root of layout u_view_order_passenger_info_old as a LinearLayout. inflate creates the
 * tree, optionally attaches it, then delegates to bind, which rejects null and casts the root; the
 * binding exposes nothing else.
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

public final class UViewOrderPassengerInfoOldBinding implements ViewBinding {
  /**
   * Public and not final, so other code may replace it; getRoot returns the value it holds at call
   * time.
   */
  public LinearLayout rootView;

  private UViewOrderPassengerInfoOldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOrderPassengerInfoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOrderPassengerInfoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_order_passenger_info_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOrderPassengerInfoOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a LinearLayout.
    return new UViewOrderPassengerInfoOldBinding((LinearLayout) rootView);
  }
}
