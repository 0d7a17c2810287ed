/*
 * Typed binding for the p_view_trip_select_intl_item layout; both inflate overloads build the
 * views and call bind, which wraps the root as a LinearLayout.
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

public final class PViewTripSelectIntlItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private PViewTripSelectIntlItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTripSelectIntlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTripSelectIntlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_trip_select_intl_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTripSelectIntlItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PViewTripSelectIntlItemBinding((LinearLayout) rootView);
  }
}
