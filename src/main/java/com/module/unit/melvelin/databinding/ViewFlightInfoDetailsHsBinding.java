/*
 * Binds the view_flight_info_details_hs layout, a LinearLayout root with three required children:
 * llFlightDetails, tvDepartDate and tvIndex. inflate builds the tree and passes its root to bind.
 * bind finds each child by id and returns the holder, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ViewFlightInfoDetailsHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFlightDetails;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private ViewFlightInfoDetailsHsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlightDetails, @NonNull TextView tvDepartDate,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.llFlightDetails = llFlightDetails;
    this.tvDepartDate = tvDepartDate;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoDetailsHsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoDetailsHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and the addView below does. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_flight_info_details_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoDetailsHsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is stored before each lookup, so a break reports the view that was not found. The order
    // means ll_flight_details is named first if it and tv_index are both absent.
    missingId: {
      id = R.id.ll_flight_details;
      LinearLayout llFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetails == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewFlightInfoDetailsHsBinding((LinearLayout) rootView, llFlightDetails,
          tvDepartDate, tvIndex);
    }
    // getResourceName turns the id into a readable resource name, such as <package>:id/tv_index,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
