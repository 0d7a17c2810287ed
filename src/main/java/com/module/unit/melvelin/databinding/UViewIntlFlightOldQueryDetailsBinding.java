/*
 * Gives typed access to the LinearLayout root of layout u_view_intl_flight_old_query_details.
 * Either inflate overload builds the tree and passes its root to bind, which rejects null and
 * wraps it; child views are not looked up.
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

public final class UViewIntlFlightOldQueryDetailsBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntlFlightOldQueryDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightOldQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params on the root element are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightOldQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_intl_flight_old_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightOldQueryDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a LinearLayout.
    return new UViewIntlFlightOldQueryDetailsBinding((LinearLayout) rootView);
  }
}
