/*
 * Holds the LinearLayout root of layout u_view_intl_flight_info_stop. Either inflate overload
 * creates the tree and hands its root to bind, which null-checks and casts it; getRoot returns
 * that root, and no child views are exposed.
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

public final class UViewIntlFlightInfoStopBinding implements ViewBinding {
  /**
   * Public and not final, so any code can reassign it; getRoot returns whatever it holds when
   * called.
   */
  public LinearLayout rootView;

  private UViewIntlFlightInfoStopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_stop, parent, false);
    // parent must be non-null when attachToParent is true, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoStopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlFlightInfoStopBinding((LinearLayout) rootView);
  }
}
