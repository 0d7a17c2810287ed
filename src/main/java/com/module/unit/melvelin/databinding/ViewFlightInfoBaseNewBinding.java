/*
 * Binds the view_flight_info_base_new layout to fourteen typed fields. One of them is the
 * LinearLayout root itself, and the other thirteen are children found by id. inflate builds the
 * tree and passes its root to bind. bind searches for each child in a fixed order and stops at the
 * first one it cannot find, then throws a NullPointerException carrying that id's resource name.
 * Two children, tvArriveTime and tvDepartTime, are typed as MyTextView rather than plain TextView,
 * so the layout must declare that type at those ids.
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

public final class ViewFlightInfoBaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivTripStop;

  @NonNull
  public final LinearLayout llFlightBaseContianer;

  @NonNull
  public final LinearLayout llTripLine;

  @NonNull
  public final RelativeLayout rlMiddleContainer;

  @NonNull
  public final TextView tvActualCarryInfo;

  @NonNull
  public final TextView tvAirport;

  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvStopInfo;

  @NonNull
  public final TextView tvTripInfo;

  @NonNull
  public final View vTripLineBottom;

  @NonNull
  public final View vTripLineTop;

  /**
   * Private, so an instance exists only when bind has found every view. Every argument is
   * therefore non-null.
   */
  private ViewFlightInfoBaseNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull ImageView ivTripStop, @NonNull LinearLayout llFlightBaseContianer,
      @NonNull LinearLayout llTripLine, @NonNull RelativeLayout rlMiddleContainer,
      @NonNull TextView tvActualCarryInfo, @NonNull TextView tvAirport,
      @NonNull MyTextView tvArriveTime, @NonNull TextView tvDay, @NonNull MyTextView tvDepartTime,
      @NonNull TextView tvStopInfo, @NonNull TextView tvTripInfo, @NonNull View vTripLineBottom,
      @NonNull View vTripLineTop) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.ivTripStop = ivTripStop;
    this.llFlightBaseContianer = llFlightBaseContianer;
    this.llTripLine = llTripLine;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvActualCarryInfo = tvActualCarryInfo;
    this.tvAirport = tvAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvDay = tvDay;
    this.tvDepartTime = tvDepartTime;
    this.tvStopInfo = tvStopInfo;
    this.tvTripInfo = tvTripInfo;
    this.vTripLineBottom = vTripLineBottom;
    this.vTripLineTop = vTripLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent is passed only so it can build layout
    // params, and the explicit addView attaches it. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_flight_info_base_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoBaseNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so when a check breaks out of this block, id names the missing
    // view. The order decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_trip_stop;
      ImageView ivTripStop = ViewBindings.findChildViewById(rootView, id);
      if (ivTripStop == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, and it needs no null check because
      // rootView is non-null. A root that is not a LinearLayout throws ClassCastException here,
      // before the later lookups run.
      LinearLayout llFlightBaseContianer = (LinearLayout) rootView;

      id = R.id.ll_trip_line;
      LinearLayout llTripLine = ViewBindings.findChildViewById(rootView, id);
      if (llTripLine == null) {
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
      // The lookup's result is cast to MyTextView on assignment, so a view of another type at this
      // id throws ClassCastException instead of breaking out.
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

      id = R.id.v_trip_line_bottom;
      View vTripLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTripLineBottom == null) {
        break missingId;
      }

      id = R.id.v_trip_line_top;
      View vTripLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vTripLineTop == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through the earlier cast, as
      // llFlightBaseContianer.
      return new ViewFlightInfoBaseNewBinding((LinearLayout) rootView, ivAir, ivTripStop,
          llFlightBaseContianer, llTripLine, rlMiddleContainer, tvActualCarryInfo, tvAirport,
          tvArriveTime, tvDay, tvDepartTime, tvStopInfo, tvTripInfo, vTripLineBottom, vTripLineTop);
    }
    // getResourceName maps the stored int id to a readable name such as
    // <package>:id/v_trip_line_top for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
