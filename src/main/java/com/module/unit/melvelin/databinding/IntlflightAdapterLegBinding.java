/*
 * Binds the views of the intlflight_adapter_leg layout and keeps them in final fields: one
 * ImageView, four LinearLayouts, ten TextViews and four plain Views, with the root LinearLayout
 * reached only through getRoot. inflate creates the tree and hands it to bind. bind fetches the
 * nineteen children in a fixed order and stops at the first missing one. Only a complete set
 * reaches the private constructor, so every public field is non-null on any binding that exists.
 * Callers that already hold an inflated view, such as a list row, can call bind directly and skip
 * inflation.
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

public final class IntlflightAdapterLegBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot returns it, and no public field
   * duplicates it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llActualCarryLegInfo;

  @NonNull
  public final LinearLayout llDepartTop;

  @NonNull
  public final LinearLayout llStopInfoContaienr;

  @NonNull
  public final LinearLayout llTransferContaienr;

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
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvLegInfo;

  @NonNull
  public final TextView tvSpendTime;

  /**
   * The four plain View fields accept any View subclass under their ids, so these lookups only
   * fail when the id is absent.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final View vTop;

  /**
   * This is called only from bind, after every lookup has succeeded, so no argument can be null.
   */
  private IntlflightAdapterLegBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull LinearLayout llActualCarryLegInfo, @NonNull LinearLayout llDepartTop,
      @NonNull LinearLayout llStopInfoContaienr, @NonNull LinearLayout llTransferContaienr,
      @NonNull TextView tvActualCarryLegInfo, @NonNull TextView tvArriveAirport,
      @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime,
      @NonNull TextView tvDepartAirport, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartTime, @NonNull TextView tvDifferentAirport,
      @NonNull TextView tvLegInfo, @NonNull TextView tvSpendTime, @NonNull View vBottom,
      @NonNull View vLineBottom, @NonNull View vLineTop, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.llActualCarryLegInfo = llActualCarryLegInfo;
    this.llDepartTop = llDepartTop;
    this.llStopInfoContaienr = llStopInfoContaienr;
    this.llTransferContaienr = llTransferContaienr;
    this.tvActualCarryLegInfo = tvActualCarryLegInfo;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvLegInfo = tvLegInfo;
    this.tvSpendTime = tvSpendTime;
    this.vBottom = vBottom;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call. Any view that uses this binding's fields must be this
    // root or lie below it.
    return rootView;
  }

  @NonNull
  public static IntlflightAdapterLegBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout parameters from a container. The row is then
    // neither attached nor measured against a parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlflightAdapterLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater never attaches the view itself; the
    // check below does that once, and only when asked.
    View root = inflater.inflate(R.layout.intlflight_adapter_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlflightAdapterLegBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // The labeled block keeps one exit path. Any break skips the constructor call and falls
    // through to the exception, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_air;
      // The found view is assigned straight to the field type. A view of a different class under
      // this id throws ClassCastException on this line instead of taking the missing-id path.
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_actual_carry_leg_info;
      LinearLayout llActualCarryLegInfo = ViewBindings.findChildViewById(rootView, id);
      if (llActualCarryLegInfo == null) {
        break missingId;
      }

      id = R.id.ll_depart_top;
      LinearLayout llDepartTop = ViewBindings.findChildViewById(rootView, id);
      if (llDepartTop == null) {
        break missingId;
      }

      // Lookups run top to bottom, so if several ids are absent only the first one in this order
      // is reported.
      id = R.id.ll_stop_info_contaienr;
      LinearLayout llStopInfoContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llStopInfoContaienr == null) {
        break missingId;
      }

      id = R.id.ll_transfer_contaienr;
      LinearLayout llTransferContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llTransferContaienr == null) {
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

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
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

      id = R.id.tv_leg_info;
      TextView tvLegInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLegInfo == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Example: if v_line_top and v_top were both absent, the eighteenth lookup breaks with id
      // set to R.id.v_line_top. The thrown message then names v_line_top, and v_top is never
      // checked.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast is safe only when the inflated root is a LinearLayout. bind accepts any View, so
      // a root of another type throws ClassCastException here after all the lookups have
      // succeeded.
      return new IntlflightAdapterLegBinding((LinearLayout) rootView, ivAir, llActualCarryLegInfo,
          llDepartTop, llStopInfoContaienr, llTransferContaienr, tvActualCarryLegInfo,
          tvArriveAirport, tvArriveDate, tvArriveTime, tvDepartAirport, tvDepartDate, tvDepartTime,
          tvDifferentAirport, tvLegInfo, tvSpendTime, vBottom, vLineBottom, vLineTop, vTop);
    }
    // The numeric id becomes its full resource name, which ends in id/ followed by the entry, such
    // as id/tv_leg_info.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, is thrown, so callers do not have to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
