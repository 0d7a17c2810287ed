/*
 * Exposes the LinearLayout root of p_view_intl_flight_info_details_for_book; because the
 * constructor is private, instances come only from inflate or bind.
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

public final class PViewIntlFlightInfoDetailsForBookBinding implements ViewBinding {
  public LinearLayout rootView;

  private PViewIntlFlightInfoDetailsForBookBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewIntlFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewIntlFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the actual attach, if requested, is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p_view_intl_flight_info_details_for_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewIntlFlightInfoDetailsForBookBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout passes, as no children are looked up; other view types throw
    // ClassCastException.
    return new PViewIntlFlightInfoDetailsForBookBinding((LinearLayout) rootView);
  }
}
