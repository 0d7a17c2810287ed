/*
 * Wraps the LinearLayout root of layout u_view_order_passenger_info_new. Both inflate overloads
 * build the tree and hand its root to bind, which null-checks and casts it; no child views are
 * found or kept by the binding.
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

public final class UViewOrderPassengerInfoNewBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewOrderPassengerInfoNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOrderPassengerInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOrderPassengerInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.u_view_order_passenger_info_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOrderPassengerInfoNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewOrderPassengerInfoNewBinding((LinearLayout) rootView);
  }
}
