/*
 * Gives typed access to the views of the adapter_apply_handle_item layout: nine nested
 * LinearLayout sections, six TextViews and the root. Either inflate overload inflates without
 * attaching, adds the root to the parent if asked, and then calls bind. bind looks up each child
 * by id in a fixed order and stops at the first one that is absent. Only bind calls the private
 * constructor, so every instance holds all seventeen views. The llContainer field and rootView
 * refer to the same root object.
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

public final class AdapterApplyHandleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llContainer, typed as LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyCar;

  @NonNull
  public final LinearLayout llApplyFlight;

  @NonNull
  public final LinearLayout llApplyHotel;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  @NonNull
  public final LinearLayout llApplyLocation;

  @NonNull
  public final LinearLayout llApplyPurpose;

  @NonNull
  public final LinearLayout llApplySegment;

  @NonNull
  public final LinearLayout llApplyTime;

  @NonNull
  public final LinearLayout llApplyTrain;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvApplyCode;

  @NonNull
  public final TextView tvApplyDetails;

  @NonNull
  public final TextView tvApplyLocation;

  @NonNull
  public final TextView tvApplyPurpose;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTraveler;

  @NonNull
  public final TextView tvGoBook;

  /**
   * Private, so bind is the only path in, and a binding exists only after every lookup has
   * succeeded; the arguments are stored unchanged.
   */
  private AdapterApplyHandleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyCar, @NonNull LinearLayout llApplyFlight,
      @NonNull LinearLayout llApplyHotel, @NonNull LinearLayout llApplyItemContainer,
      @NonNull LinearLayout llApplyLocation, @NonNull LinearLayout llApplyPurpose,
      @NonNull LinearLayout llApplySegment, @NonNull LinearLayout llApplyTime,
      @NonNull LinearLayout llApplyTrain, @NonNull LinearLayout llContainer,
      @NonNull TextView tvApplyCode, @NonNull TextView tvApplyDetails,
      @NonNull TextView tvApplyLocation, @NonNull TextView tvApplyPurpose,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyTraveler,
      @NonNull TextView tvGoBook) {
    this.rootView = rootView;
    this.llApplyCar = llApplyCar;
    this.llApplyFlight = llApplyFlight;
    this.llApplyHotel = llApplyHotel;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llApplyLocation = llApplyLocation;
    this.llApplyPurpose = llApplyPurpose;
    this.llApplySegment = llApplySegment;
    this.llApplyTime = llApplyTime;
    this.llApplyTrain = llApplyTrain;
    this.llContainer = llContainer;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyDetails = tvApplyDetails;
    this.tvApplyLocation = tvApplyLocation;
    this.tvApplyPurpose = tvApplyPurpose;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTraveler = tvApplyTraveler;
    this.tvGoBook = tvGoBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplyHandleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplyHandleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the inflater does not attach the
    // view.
    View root = inflater.inflate(R.layout.adapter_apply_handle_item, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplyHandleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the error path below; id always holds the
    // id last tried, so the error names the first missing view in this order, for example
    // ll_apply_flight if the car section exists but the flight section does not.
    missingId: {
      // The lookups run in alphabetical order of the field names; reordering them changes which id
      // is reported when several views are missing, but not the result when all are present.
      id = R.id.ll_apply_car;
      LinearLayout llApplyCar = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCar == null) {
        break missingId;
      }

      id = R.id.ll_apply_flight;
      LinearLayout llApplyFlight = ViewBindings.findChildViewById(rootView, id);
      if (llApplyFlight == null) {
        break missingId;
      }

      id = R.id.ll_apply_hotel;
      LinearLayout llApplyHotel = ViewBindings.findChildViewById(rootView, id);
      if (llApplyHotel == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_location;
      LinearLayout llApplyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llApplyLocation == null) {
        break missingId;
      }

      id = R.id.ll_apply_purpose;
      LinearLayout llApplyPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llApplyPurpose == null) {
        break missingId;
      }

      id = R.id.ll_apply_segment;
      LinearLayout llApplySegment = ViewBindings.findChildViewById(rootView, id);
      if (llApplySegment == null) {
        break missingId;
      }

      id = R.id.ll_apply_time;
      LinearLayout llApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (llApplyTime == null) {
        break missingId;
      }

      id = R.id.ll_apply_train;
      LinearLayout llApplyTrain = ViewBindings.findChildViewById(rootView, id);
      if (llApplyTrain == null) {
        break missingId;
      }

      // llContainer is not looked up: it is the root cast to LinearLayout, so a root of any other
      // class fails with ClassCastException before the text views are checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_apply_code;
      TextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_details;
      TextView tvApplyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDetails == null) {
        break missingId;
      }

      id = R.id.tv_apply_location;
      TextView tvApplyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLocation == null) {
        break missingId;
      }

      id = R.id.tv_apply_purpose;
      TextView tvApplyPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPurpose == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_traveler;
      TextView tvApplyTraveler = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTraveler == null) {
        break missingId;
      }

      id = R.id.tv_go_book;
      TextView tvGoBook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBook == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly; because most of them share a
      // type, a swap would still compile but would bind fields to the wrong views.
      return new AdapterApplyHandleItemBinding((LinearLayout) rootView, llApplyCar, llApplyFlight,
          llApplyHotel, llApplyItemContainer, llApplyLocation, llApplyPurpose, llApplySegment,
          llApplyTime, llApplyTrain, llContainer, tvApplyCode, tvApplyDetails, tvApplyLocation,
          tvApplyPurpose, tvApplyTime, tvApplyTraveler, tvGoBook);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the
    // NullPointerException message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
