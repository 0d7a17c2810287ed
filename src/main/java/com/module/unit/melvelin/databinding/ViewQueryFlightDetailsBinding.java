/*
 * Binds the view_query_flight_details layout to typed references for its six required children: an
 * image, two LinearLayouts and three TextViews. Either inflate overload builds the tree from that
 * layout and calls bind. bind also accepts a view inflated elsewhere. bind resolves the six IDs in
 * a fixed order, and only if all are present does it cast the root and call the private
 * constructor. A missing child stops the process with an exception naming that ID.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewQueryFlightDetailsBinding implements ViewBinding {
  /**
   * Reached through getRoot. Its LinearLayout type comes from the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llFlightDetails;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private so that construction goes through bind, which has already checked that each view is
   * non-null.
   */
  private ViewQueryFlightDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull LinearLayout llFlightDetails, @NonNull LinearLayout llOpen,
      @NonNull TextView tvDepartDate, @NonNull TextView tvFlightInfo, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.llFlightDetails = llFlightDetails;
    this.llOpen = llOpen;
    this.tvDepartDate = tvDepartDate;
    this.tvFlightInfo = tvFlightInfo;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQueryFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQueryFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater builds LayoutParams for parent and
    // returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.view_query_flight_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants hold the six IDs. A different root type
   * throws ClassCastException when the result is built.
   */
  @NonNull
  public static ViewQueryFlightDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The first null lookup exits this block with id naming that view, so checking stops at the
    // first gap.
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_flight_details;
      LinearLayout llFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetails == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ViewQueryFlightDetailsBinding((LinearLayout) rootView, ivOpen, llFlightDetails,
          llOpen, tvDepartDate, tvFlightInfo, tvIndex);
    }
    // Maps the ID back to its resource name. For example, a missing tv_flight_info gives a message
    // ending in id/tv_flight_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
