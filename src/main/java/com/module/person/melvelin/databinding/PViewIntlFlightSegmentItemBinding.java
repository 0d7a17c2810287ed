/*
 * Holds direct references to the views of one flight segment row, so callers can fill in the
 * airline icon, cities, departure time, flight text, state and price without repeated lookups.
 * Both inflate overloads read the layout and pass its root to bind. bind resolves every child id
 * in a fixed order and either returns a fully populated instance or throws naming the first absent
 * id. Once built, every field is final and points into the same view tree that getRoot returns.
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

public final class PViewIntlFlightSegmentItemBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llDepartTime;

  @NonNull
  public final LinearLayout llMiddleLine;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvDepartTimeTitle;

  @NonNull
  public final TextView tvDepartTimeValue;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private so that instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private PViewIntlFlightSegmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAir, @NonNull LinearLayout llDepartTime,
      @NonNull LinearLayout llMiddleLine, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvArriveCity, @NonNull TextView tvCurrency, @NonNull TextView tvDepartCity,
      @NonNull TextView tvDepartTimeTitle, @NonNull TextView tvDepartTimeValue,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvState, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.llDepartTime = llDepartTime;
    this.llMiddleLine = llMiddleLine;
    this.llTotalPrice = llTotalPrice;
    this.tvArriveCity = tvArriveCity;
    this.tvCurrency = tvCurrency;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartTimeTitle = tvDepartTimeTitle;
    this.tvDepartTimeValue = tvDepartTimeValue;
    this.tvFlightInfo = tvFlightInfo;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the row is going into a known ViewGroup.
   */
  @NonNull
  public static PViewIntlFlightSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewIntlFlightSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout parameters;
    // attaching is a separate step, which keeps the returned root as the row itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.p_view_intl_flight_segment_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twelve ids, such as a row already inflated
   * elsewhere; the caller keeps ownership of that view.
   */
  @NonNull
  public static PViewIntlFlightSegmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the one that failed;
    // the return at the end of the block is reached only if all twelve were found.
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_depart_time;
      LinearLayout llDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (llDepartTime == null) {
        break missingId;
      }

      id = R.id.ll_middle_line;
      LinearLayout llMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLine == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_time_title;
      TextView tvDepartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_depart_time_value;
      TextView tvDepartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type ends here with a
      // ClassCastException rather than the missing-id error.
      return new PViewIntlFlightSegmentItemBinding((LinearLayout) rootView, ivAir, llDepartTime,
          llMiddleLine, llTotalPrice, tvArriveCity, tvCurrency, tvDepartCity, tvDepartTimeTitle,
          tvDepartTimeValue, tvFlightInfo, tvState, tvTotalPrice);
    }
    // Example: if tv_currency is absent, the first five lookups succeed, id is R.id.tv_currency at
    // the break, and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
