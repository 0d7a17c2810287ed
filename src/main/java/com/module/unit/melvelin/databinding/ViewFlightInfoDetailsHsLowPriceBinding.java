/*
 * Holds typed references to the views of the view_flight_info_details_hs_low_price layout, whose
 * root is a LinearLayout. Both inflate methods inflate that layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the holder or throws on
 * the first child it cannot find. The fields are final and set once in the private constructor, so
 * a holder either has every view or does not exist, and callers then read and change the views
 * through those fields.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on it; instances come
 * only from bind, because the constructor is private.
 */
public final class ViewFlightInfoDetailsHsLowPriceBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; the same object is also held in llLowPriceContainer, since
   * that container is the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivLowPrice;

  @NonNull
  public final ImageView ivTripStop;

  @NonNull
  public final LinearLayout llLowPrice;

  @NonNull
  public final LinearLayout llLowPriceBaseContianer;

  /**
   * Not looked up by id: bind takes it from the root itself, so this field and getRoot() return
   * one and the same view.
   */
  @NonNull
  public final LinearLayout llLowPriceContainer;

  @NonNull
  public final LinearLayout llLowPriceDetails;

  @NonNull
  public final RelativeLayout rlMiddleContainer;

  @NonNull
  public final TextView tvActualCarryInfo;

  @NonNull
  public final TextView tvAirport;

  /**
   * Typed as MyTextView, like tvDepartTime, so bind's assignment fails with ClassCastException if
   * the view under this id is of another class.
   */
  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvLowPriceReason;

  @NonNull
  public final TextView tvLowPriceTime;

  @NonNull
  public final TextView tvStopInfo;

  @NonNull
  public final TextView tvTripInfo;

  private ViewFlightInfoDetailsHsLowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAir, @NonNull ImageView ivLowPrice, @NonNull ImageView ivTripStop,
      @NonNull LinearLayout llLowPrice, @NonNull LinearLayout llLowPriceBaseContianer,
      @NonNull LinearLayout llLowPriceContainer, @NonNull LinearLayout llLowPriceDetails,
      @NonNull RelativeLayout rlMiddleContainer, @NonNull TextView tvActualCarryInfo,
      @NonNull TextView tvAirport, @NonNull MyTextView tvArriveTime, @NonNull TextView tvDay,
      @NonNull MyTextView tvDepartTime, @NonNull TextView tvLowPriceReason,
      @NonNull TextView tvLowPriceTime, @NonNull TextView tvStopInfo,
      @NonNull TextView tvTripInfo) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.ivLowPrice = ivLowPrice;
    this.ivTripStop = ivTripStop;
    this.llLowPrice = llLowPrice;
    this.llLowPriceBaseContianer = llLowPriceBaseContianer;
    this.llLowPriceContainer = llLowPriceContainer;
    this.llLowPriceDetails = llLowPriceDetails;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvActualCarryInfo = tvActualCarryInfo;
    this.tvAirport = tvAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvDay = tvDay;
    this.tvDepartTime = tvDepartTime;
    this.tvLowPriceReason = tvLowPriceReason;
    this.tvLowPriceTime = tvLowPriceTime;
    this.tvStopInfo = tvStopInfo;
    this.tvTripInfo = tvTripInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are not applied until some caller adds it with params.
   */
  @NonNull
  public static ViewFlightInfoDetailsHsLowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoDetailsHsLowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so this method returns the layout's
    // root rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_flight_info_details_hs_low_price, parent, false);
    // attachToParent may only be true with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain every id below as a descendant; otherwise
   * this throws rather than returning a partly filled holder.
   */
  @NonNull
  public static ViewFlightInfoDetailsHsLowPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView but not rootView itself, and each
      // result is cast to its local's type, so a view of another class under an id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_low_price;
      ImageView ivLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLowPrice == null) {
        break missingId;
      }

      id = R.id.iv_trip_stop;
      ImageView ivTripStop = ViewBindings.findChildViewById(rootView, id);
      if (ivTripStop == null) {
        break missingId;
      }

      id = R.id.ll_low_price;
      LinearLayout llLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLowPrice == null) {
        break missingId;
      }

      id = R.id.ll_low_price_base_contianer;
      LinearLayout llLowPriceBaseContianer = ViewBindings.findChildViewById(rootView, id);
      if (llLowPriceBaseContianer == null) {
        break missingId;
      }

      // The root is this container, so it is cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here, but only after the five lookups above have
      // passed.
      LinearLayout llLowPriceContainer = (LinearLayout) rootView;

      id = R.id.ll_low_price_details;
      LinearLayout llLowPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLowPriceDetails == null) {
        break missingId;
      }

      id = R.id.rl_middle_container;
      RelativeLayout rlMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleContainer == null) {
        break missingId;
      }

      id = R.id.tv_actual_carry_info;
      TextView tvActualCarryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCarryInfo == null) {
        break missingId;
      }

      id = R.id.tv_airport;
      TextView tvAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_low_price_reason;
      TextView tvLowPriceReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceReason == null) {
        break missingId;
      }

      id = R.id.tv_low_price_time;
      TextView tvLowPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_info;
      TextView tvStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInfo == null) {
        break missingId;
      }

      id = R.id.tv_trip_info;
      TextView tvTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripInfo == null) {
        break missingId;
      }

      return new ViewFlightInfoDetailsHsLowPriceBinding((LinearLayout) rootView, ivAir, ivLowPrice,
          ivTripStop, llLowPrice, llLowPriceBaseContianer, llLowPriceContainer, llLowPriceDetails,
          rlMiddleContainer, tvActualCarryInfo, tvAirport, tvArriveTime, tvDay, tvDepartTime,
          tvLowPriceReason, tvLowPriceTime, tvStopInfo, tvTripInfo);
    }
    // Reached only by a break, so id holds the last id tried. For example, a root lacking tv_day
    // passes the ten lookups before it and breaks with id = R.id.tv_day, so the message ends with
    // that id's resource name in package:id/tv_day form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces here as a NullPointerException, so a layout lacking a required
    // id fails when it is bound, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
