/*
 * Gives typed access to the LinearLayout root of view_intl_flight_info_base_new and ten views
 * below it. The root is exposed a second time as llFlightBaseContianer. The inflate overloads lead
 * to bind, which runs ten id lookups in order and aborts on the first missing one with a
 * NullPointerException naming it. Otherwise bind passes every reference to the private
 * constructor. Six of the text fields are MyTextView, so the layout must declare those ids with
 * that class for bind's assignment casts to pass.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewIntlFlightInfoBaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  /**
   * Refers to the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout llFlightBaseContianer;

  @NonNull
  public final LinearLayout llFlightStopView;

  @NonNull
  public final TextView tvActualCarryInfo;

  @NonNull
  public final MyTextView tvArriveAirport;

  @NonNull
  public final MyTextView tvArriveMd;

  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final MyTextView tvDepartAirport;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final MyTextView tvSpendTime;

  @NonNull
  public final TextView tvTripInfo;

  /**
   * Private; only bind calls it, with the root passed twice, as rootView and as
   * llFlightBaseContianer.
   */
  private ViewIntlFlightInfoBaseNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull LinearLayout llFlightBaseContianer, @NonNull LinearLayout llFlightStopView,
      @NonNull TextView tvActualCarryInfo, @NonNull MyTextView tvArriveAirport,
      @NonNull MyTextView tvArriveMd, @NonNull MyTextView tvArriveTime,
      @NonNull MyTextView tvDepartAirport, @NonNull MyTextView tvDepartTime,
      @NonNull MyTextView tvSpendTime, @NonNull TextView tvTripInfo) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.llFlightBaseContianer = llFlightBaseContianer;
    this.llFlightStopView = llFlightStopView;
    this.tvActualCarryInfo = tvActualCarryInfo;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveMd = tvArriveMd;
    this.tvArriveTime = tvArriveTime;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvSpendTime = tvSpendTime;
    this.tvTripInfo = tvTripInfo;
  }

  /**
   * Returns the same LinearLayout held in llFlightBaseContianer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams; the caller
   * provides them when adding the root.
   */
  @NonNull
  public static ViewIntlFlightInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntlFlightInfoBaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root itself. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_intl_flight_info_base_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntlFlightInfoBaseNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAir is checked before the root cast, so a missing iv_air is reported even when the root
      // is not a LinearLayout.
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      // The root layout itself is the flight base container.
      LinearLayout llFlightBaseContianer = (LinearLayout) rootView;

      // The root cast needs no null check because rootView is non-null. A root of the wrong class
      // throws ClassCastException at that cast, before this lookup runs.
      id = R.id.ll_flight_stop_view;
      LinearLayout llFlightStopView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightStopView == null) {
        break missingId;
      }

      id = R.id.tv_actual_carry_info;
      TextView tvActualCarryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCarryInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrive_airport;
      // This and the next five lookups assign into MyTextView, so a plain TextView with one of
      // these ids throws ClassCastException at the assignment.
      MyTextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_md;
      MyTextView tvArriveMd = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveMd == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_depart_airport;
      MyTextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAirport == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      MyTextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      // tv_trip_info is the last id checked, so it is reported only when all nine earlier lookups
      // succeeded.
      id = R.id.tv_trip_info;
      TextView tvTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripInfo == null) {
        break missingId;
      }

      // The root is cast a second time here to fill rootView; it is the same object already held
      // in llFlightBaseContianer.
      return new ViewIntlFlightInfoBaseNewBinding((LinearLayout) rootView, ivAir,
          llFlightBaseContianer, llFlightStopView, tvActualCarryInfo, tvArriveAirport, tvArriveMd,
          tvArriveTime, tvDepartAirport, tvDepartTime, tvSpendTime, tvTripInfo);
    }
    // Reached only through a break; id still holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
