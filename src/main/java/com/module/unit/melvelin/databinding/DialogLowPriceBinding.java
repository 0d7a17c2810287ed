/*
 * Holds typed references to the sixteen child views of the dialog_low_price layout, whose root is
 * a LinearLayout. The inflate overloads load the layout and pass its root to bind. bind looks each
 * child up by ID in a fixed order and calls the private constructor only when all are found. The
 * fields are public and final, so callers can read and change the views directly but cannot
 * replace them. A layout missing any of the IDs yields an exception naming the first one absent,
 * never a partly filled binding.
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

import com.module.unit.melvelin.R;

public final class DialogLowPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvBookLowPrice;

  @NonNull
  public final TextView tvContinueBookOrigin;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvMiddleAir;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStopCity;

  @NonNull
  public final TextView tvWithdrawalPolicy;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View vBg;

  /**
   * Argument order must match the call at the end of bind. Most parameters share the TextView
   * type, so swapping two of them would still compile.
   */
  private DialogLowPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull RelativeLayout rlMiddle, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveTime, @NonNull TextView tvBookLowPrice,
      @NonNull TextView tvContinueBookOrigin, @NonNull TextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTime,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvMiddleAir, @NonNull TextView tvPrice,
      @NonNull TextView tvStopCity, @NonNull TextView tvWithdrawalPolicy, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.rlMiddle = rlMiddle;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvBookLowPrice = tvBookLowPrice;
    this.tvContinueBookOrigin = tvContinueBookOrigin;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvMiddleAir = tvMiddleAir;
    this.tvPrice = tvPrice;
    this.tvStopCity = tvStopCity;
    this.tvWithdrawalPolicy = tvWithdrawalPolicy;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params for the root and keeps the
    // inflated root as the return value.
    View root = inflater.inflate(R.layout.dialog_low_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowPriceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. It must be assigned before each lookup so that a
    // break leaves the failing ID in it.
    int id;
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      // findChildViewById infers its return type from this variable. A view with this ID that is
      // not a RelativeLayout therefore fails with ClassCastException here instead of breaking out.
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_book_low_price;
      TextView tvBookLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_continue_book_origin;
      TextView tvContinueBookOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBookOrigin == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_middle_air;
      TextView tvMiddleAir = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAir == null) {
        break missingId;
      }

      // Example: if tv_price is absent but the twelve views before it exist, the break leaves id
      // equal to R.id.tv_price. tv_stop_city, tv_withdrawal_policy and v_bg are then never
      // searched.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_city;
      TextView tvStopCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCity == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_policy;
      TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalPolicy == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new DialogLowPriceBinding((LinearLayout) rootView, ivAir, rlMiddle, tvArriveAddress,
          tvArriveTime, tvBookLowPrice, tvContinueBookOrigin, tvCurrency, tvDay, tvDepartAddress,
          tvDepartTime, tvFlightInfo, tvMiddleAir, tvPrice, tvStopCity, tvWithdrawalPolicy, vBg);
    }
    // The message appends the package:type/entry name of the first missing ID. The exception type
    // is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
