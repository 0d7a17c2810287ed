/*
 * Binds the trip and date text views and a top line view of layout_flight_info_refund, whose root
 * must be a LinearLayout. Both inflate overloads create the layout and pass its root to bind,
 * which finds each view by id and throws naming the first id it cannot find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutFlightInfoRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final View vTopLine;

  private LayoutFlightInfoRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateInfo, @NonNull TextView tvTrip, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvDateInfo = tvDateInfo;
    this.tvTrip = tvTrip;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightInfoRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only supplies layout parameters; with attachToParent true
   * the root is added through addView and parent must not be null.
   */
  @NonNull
  public static LayoutFlightInfoRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flight_info_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoRefundBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried; e.g. if tv_trip is absent, the block breaks with id set to
    // R.id.tv_trip and v_top_line is never searched.
    missingId: {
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

      // Assigned to a plain View, so any view type with this id is accepted, unlike the two
      // TextView lookups above.
      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new LayoutFlightInfoRefundBinding((LinearLayout) rootView, tvDateInfo, tvTrip,
          vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
