/*
 * Wraps one inflated segment-leg layout whose root is a LinearLayout and keeps direct references
 * to its nineteen child views, so callers can fill them without searching by id again. Callers get
 * an instance from either inflate overload, which inflates the layout resource and passes the
 * result to bind, or by calling bind on a view tree inflated elsewhere. bind looks up each child
 * by id in a fixed order and either builds the binding or throws on the first view it cannot find.
 * Every reference is final once it is stored, and getRoot returns the same root view that was
 * passed to bind.
 */
package com.module.person.melvelin.databinding;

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

import com.module.person.melvelin.R;

public final class PViewEnquirySegmentLegBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very view given to bind, cast to
   * LinearLayout.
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
  public final LinearLayout llStopInfoContainer;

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

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final View vTop;

  /**
   * Private, so in this class an instance comes only from bind, which has already null-checked
   * every argument; nothing is checked again here.
   */
  private PViewEnquirySegmentLegBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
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
  public static PViewEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container and the
    // root stays detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewEnquirySegmentLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while the actual attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.p_view_enquiry_segment_leg, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly; with a
    // null parent and true the call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required child still throws even
    // though its root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but treats it as this layout's root: a root that is not a LinearLayout passes
   * every child lookup and then fails with ClassCastException at the final cast.
   */
  @NonNull
  public static PViewEnquirySegmentLegBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    // Before each break, id holds the id of the lookup that just ran, so the code after the block
    // reports exactly the view that was absent.
    missingId: {
      id = R.id.iv_air;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_actual_carry_leg_info;
      // Lookups stop at the first miss: if iv_air is present but this container is absent, id is
      // still R.id.ll_actual_carry_leg_info at the break and no later view is searched.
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

      // Reached only when all nineteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since many neighbours share the type TextView or
      // LinearLayout and a swap would still compile.
      return new PViewEnquirySegmentLegBinding((LinearLayout) rootView, ivAir, llActualCarryLegInfo,
          llDepartTop, llStopInfoContainer, llTransferContainer, tvActualCarryLegInfo,
          tvArriveAirport, tvArriveDate, tvArriveTime, tvDepartAirport, tvDepartDate, tvDepartTime,
          tvDifferentAirport, tvLegInfo, tvSpendTime, vBottom, vLineBottom, vLineTop, vTop);
    }
    // getResourceName gives a qualified name of the form package:id/entry, so the message shows,
    // for example, an entry such as tv_spend_time instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it escapes bind and both inflate overloads, and a
    // layout without a required id fails at binding time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
