/*
 * Gives typed access to the two text views of the layout_intl_flight_info_refund layout under a
 * LinearLayout root. Inflation and binding both funnel into bind, which only returns once
 * tv_date_info and tv_trip are found, so both public fields are non-null.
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

public final class LayoutIntlFlightInfoRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTrip;

  /**
   * Private, so instances come only from bind and always carry views found under the same root.
   */
  private LayoutIntlFlightInfoRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateInfo, @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.tvDateInfo = tvDateInfo;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attachment happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_intl_flight_info_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_date_info is checked before tv_trip, so when both are missing the exception names
      // tv_date_info.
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

      return new LayoutIntlFlightInfoRefundBinding((LinearLayout) rootView, tvDateInfo, tvTrip);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
