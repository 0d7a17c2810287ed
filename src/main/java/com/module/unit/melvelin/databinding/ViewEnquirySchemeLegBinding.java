/*
 * Binds the view_enquiry_scheme_leg layout, which has a LinearLayout root, a RelativeLayout child
 * and nine TextViews, all found by id in bind. The inflate overloads create the tree and delegate
 * to bind, so every path to an instance checks that all ten children exist. If one is missing,
 * bind throws a NullPointerException naming its id, and no partly filled binding ever exists.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewEnquirySchemeLegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvArriveAirport;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvGoAirport;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoTime;

  @NonNull
  public final TextView tvMiddleAir;

  @NonNull
  public final TextView tvStopCity;

  /**
   * Nine TextView parameters in a row share one type, so the order here and the argument order in
   * bind must match exactly. A swap would compile and silently show, for example, a date in the
   * time field.
   */
  private ViewEnquirySchemeLegBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMiddle, @NonNull TextView tvArriveAirport,
      @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime, @NonNull TextView tvFlightNo,
      @NonNull TextView tvGoAirport, @NonNull TextView tvGoDate, @NonNull TextView tvGoTime,
      @NonNull TextView tvMiddleAir, @NonNull TextView tvStopCity) {
    this.rootView = rootView;
    this.rlMiddle = rlMiddle;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvFlightNo = tvFlightNo;
    this.tvGoAirport = tvGoAirport;
    this.tvGoDate = tvGoDate;
    this.tvGoTime = tvGoTime;
    this.tvMiddleAir = tvMiddleAir;
    this.tvStopCity = tvStopCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnquirySchemeLegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root and
    // must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySchemeLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root; attaching,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.view_enquiry_scheme_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySchemeLegBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and is never cleared, so whatever value it holds at a
    // break is the child that failed. If rl_middle resolves but tv_arrive_airport does not, the
    // error names tv_arrive_airport and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.rl_middle;
      // The result is cast to RelativeLayout on assignment; a different widget type under
      // rl_middle throws ClassCastException rather than breaking to the missing-id path.
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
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

      id = R.id.tv_flight_no;
      TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tv_go_airport;
      TextView tvGoAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAirport == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_time;
      TextView tvGoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTime == null) {
        break missingId;
      }

      id = R.id.tv_middle_air;
      TextView tvMiddleAir = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAir == null) {
        break missingId;
      }

      id = R.id.tv_stop_city;
      TextView tvStopCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCity == null) {
        break missingId;
      }

      // Needs a LinearLayout root for this cast; the arguments follow the constructor's order
      // field for field.
      return new ViewEnquirySchemeLegBinding((LinearLayout) rootView, rlMiddle, tvArriveAirport,
          tvArriveDate, tvArriveTime, tvFlightNo, tvGoAirport, tvGoDate, tvGoTime, tvMiddleAir,
          tvStopCity);
    }
    // Turns the numeric id into its resource name, so a layout edit that drops or renames a child
    // shows up by name in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
