/*
 * Binds the checkbox and two text views of layout_flight_info_change, whose root must be a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind, which finds
 * each view by id and either builds the binding or throws naming the first id it cannot find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutFlightInfoChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTrip;

  private LayoutFlightInfoChangeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvDateInfo, @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvDateInfo = tvDateInfo;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so parent only supplies layout parameters;
   * attaching happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutFlightInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flight_info_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoChangeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried; e.g. with cb_select found but tv_date_info absent, the block
    // breaks with id set to R.id.tv_date_info and tv_trip is never searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new LayoutFlightInfoChangeBinding((LinearLayout) rootView, cbSelect, tvDateInfo,
          tvTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
