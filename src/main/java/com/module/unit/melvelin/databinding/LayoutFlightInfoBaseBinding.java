/*
 * Binds the layout_flight_info_base layout and exposes one ImageView, three LinearLayouts besides
 * the stored root, and ten TextViews as final fields. inflate creates the tree and passes it to
 * bind. bind runs the id lookups in order, takes the container from the root by cast, and builds
 * the binding only when every lookup succeeds. Many ids match those of the intlflight_adapter_leg
 * binding, but this set has no depart-date, transfer or line views. It adds tvLegDesc and
 * tvLegName and uses the root itself as llFlightBaseContianer.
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

public final class LayoutFlightInfoBaseBinding implements ViewBinding {
  /**
   * This is the same object as llFlightBaseContianer. Both come from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llActualCarryLegInfo;

  /**
   * This field is not found by id. It is the root cast to LinearLayout, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llFlightBaseContianer;

  @NonNull
  public final LinearLayout llStopInfoContaienr;

  @NonNull
  public final TextView tvActualCarryLegInfo;

  @NonNull
  public final TextView tvArriveAirport;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvDepartAirport;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvLegDesc;

  @NonNull
  public final TextView tvLegName;

  @NonNull
  public final TextView tvSpendTime;

  /**
   * This is reached only from bind, once every lookup has returned a view, so every argument is
   * non-null and the root appears both as rootView and as llFlightBaseContianer.
   */
  private LayoutFlightInfoBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull LinearLayout llActualCarryLegInfo,
      @NonNull LinearLayout llFlightBaseContianer, @NonNull LinearLayout llStopInfoContaienr,
      @NonNull TextView tvActualCarryLegInfo, @NonNull TextView tvArriveAirport,
      @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime,
      @NonNull TextView tvDepartAirport, @NonNull TextView tvDepartTime,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvLegDesc,
      @NonNull TextView tvLegName, @NonNull TextView tvSpendTime) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.llActualCarryLegInfo = llActualCarryLegInfo;
    this.llFlightBaseContianer = llFlightBaseContianer;
    this.llStopInfoContaienr = llStopInfoContaienr;
    this.tvActualCarryLegInfo = tvActualCarryLegInfo;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvLegDesc = tvLegDesc;
    this.tvLegName = tvLegName;
    this.tvSpendTime = tvSpendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. Attaching happens in
    // the branch below, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.layout_flight_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this block to the exception below. Successful lookups stay
    // local until the constructor call.
    missingId: {
      id = R.id.iv_air;
      // The result is assigned as ImageView, so a view of another type under iv_air throws
      // ClassCastException here, not the missing-id NullPointerException.
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_actual_carry_leg_info;
      LinearLayout llActualCarryLegInfo = ViewBindings.findChildViewById(rootView, id);
      if (llActualCarryLegInfo == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id. A ClassCastException here stops bind
      // before ll_stop_info_contaienr and the later ids are checked.
      LinearLayout llFlightBaseContianer = (LinearLayout) rootView;

      id = R.id.ll_stop_info_contaienr;
      LinearLayout llStopInfoContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llStopInfoContaienr == null) {
        break missingId;
      }

      id = R.id.tv_actual_carry_leg_info;
      TextView tvActualCarryLegInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCarryLegInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrive_airport;
      TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_depart_airport;
      TextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAirport == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_different_airport;
      TextView tvDifferentAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentAirport == null) {
        break missingId;
      }

      id = R.id.tv_leg_desc;
      TextView tvLegDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLegDesc == null) {
        break missingId;
      }

      id = R.id.tv_leg_name;
      TextView tvLegName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegName == null) {
        break missingId;
      }

      // This is the last of eleven id lookups. Reaching the constructor means every one returned a
      // non-null view.
      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument. It is the same object already held
      // in llFlightBaseContianer.
      return new LayoutFlightInfoBaseBinding((LinearLayout) rootView, ivAir, llActualCarryLegInfo,
          llFlightBaseContianer, llStopInfoContaienr, tvActualCarryLegInfo, tvArriveAirport,
          tvArriveDate, tvArriveTime, tvDepartAirport, tvDepartTime, tvDifferentAirport, tvLegDesc,
          tvLegName, tvSpendTime);
    }
    // Example: if tv_leg_desc is absent, the nine lookups before it succeed, id becomes
    // R.id.tv_leg_desc, and the message ends in id/tv_leg_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
