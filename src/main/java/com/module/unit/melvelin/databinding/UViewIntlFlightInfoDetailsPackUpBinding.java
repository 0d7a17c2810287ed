/*
 * Wraps the root of layout u_view_intl_flight_info_details_pack_up, a LinearLayout. inflate
 * produces the view tree and forwards its root to bind, which rejects null and casts it; the
 * binding keeps nothing besides that root.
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

public final class UViewIntlFlightInfoDetailsPackUpBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntlFlightInfoDetailsPackUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsPackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsPackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.u_view_intl_flight_info_details_pack_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlFlightInfoDetailsPackUpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new UViewIntlFlightInfoDetailsPackUpBinding((LinearLayout) rootView);
  }
}
