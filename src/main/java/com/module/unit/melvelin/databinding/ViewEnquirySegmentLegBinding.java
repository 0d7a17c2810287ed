/*
 * Binds the widest layout here, view_enquiry_segment_leg, exposing nineteen named children of a
 * LinearLayout root: one image view, four nested LinearLayouts, ten text views and four plain
 * views. Control always runs inflate, then bind, then the private constructor; bind checks all
 * nineteen ids one after another and returns a binding only if none is missing. Each field is
 * final and set once, so a binding stays tied to the tree it was built from, and a fresh inflate
 * is needed for another copy of the layout.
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

/**
 * Flight query segment leg info view
 *
 */
public final class ViewEnquirySegmentLegBinding implements ViewBinding {
  /**
   * The same object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so a view under iv_air of another kind fails the cast in bind.
   */
  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llActualCarryLegInfo;

  @NonNull
  public final LinearLayout llDepartTop;

  /**
   * Nested LinearLayout under ll_stop_info_container; bind requires it to exist and be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llStopInfoContainer;

  /**
   * Nested LinearLayout under ll_transfer_container, checked the same way as the stop container.
   */
  @NonNull
  public final LinearLayout llTransferContainer;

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
   * The four fields typed only as View accept any widget under their ids, so they can fail in bind
   * only by being absent, never by type.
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
   * Parameters arrive in the same alphabetical-by-id order bind looks them up in; keeping the
   * argument list in that order matters because most share a type, so a swapped pair would still
   * compile.
   */
  private ViewEnquirySegmentLegBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull LinearLayout llActualCarryLegInfo, @NonNull LinearLayout llDepartTop,
      @NonNull LinearLayout llStopInfoContainer, @NonNull LinearLayout llTransferContainer,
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
    this.llStopInfoContainer = llStopInfoContainer;
    this.llTransferContainer = llTransferContainer;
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
    return rootView;
  }

  @NonNull
  public static ViewEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from the layout alone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_enquiry_segment_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySegmentLegBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so the error names the earliest
      // missing id; e.g. with both iv_air and v_top absent the message names iv_air, since id was
      // last set to it.
      id = R.id.iv_air;
      // The inferred generic return is cast to ImageView at this assignment, so a wrong view type
      // throws ClassCastException instead of reaching the missing-view branch.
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

      id = R.id.ll_stop_info_container;
      LinearLayout llStopInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStopInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_transfer_container;
      LinearLayout llTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransferContainer == null) {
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
      // From here the lookups assign to plain View, so no cast can fail for the last four ids.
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

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ViewEnquirySegmentLegBinding((LinearLayout) rootView, ivAir,
          llActualCarryLegInfo, llDepartTop, llStopInfoContainer, llTransferContainer,
          tvActualCarryLegInfo, tvArriveAirport, tvArriveDate, tvArriveTime, tvDepartAirport,
          tvDepartDate, tvDepartTime, tvDifferentAirport, tvLegInfo, tvSpendTime, vBottom,
          vLineBottom, vLineTop, vTop);
    }
    // Converts the id left by the break into its package:type/entry name so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
