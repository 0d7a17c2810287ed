/*
 * Binds the nineteen views of the adapter_flight_item layout to typed final fields under a
 * LinearLayout root. Callers get an instance from either inflate overload, which inflate the
 * layout and defer to bind, or by passing an existing root to bind themselves. bind searches for
 * each id in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first missing id, and no instance is created.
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

public final class AdapterFlightItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it receives to that type, so the
   * layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final, assigned once by the constructor, and reaches it only after
   * bind has confirmed that its lookup was not null.
   */
  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCabinType;

  @NonNull
  public final TextView tvChildrenBobyPrice;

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
  public final TextView tvMustPrice;

  @NonNull
  public final TextView tvNearDepart;

  @NonNull
  public final TextView tvNegotiatedRate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStopCity;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final View vTag;

  /**
   * Reachable only from bind; its nineteen view parameters follow bind's lookup order, and
   * swapping two of the same type, such as two TextViews, would still compile but bind the wrong
   * views.
   */
  private AdapterFlightItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
      @NonNull RelativeLayout rlMiddle, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveTime, @NonNull TextView tvCabinType,
      @NonNull TextView tvChildrenBobyPrice, @NonNull TextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTime,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvMiddleAir, @NonNull TextView tvMustPrice,
      @NonNull TextView tvNearDepart, @NonNull TextView tvNegotiatedRate,
      @NonNull TextView tvPrice, @NonNull TextView tvStopCity, @NonNull TextView tvTicketCount,
      @NonNull View vTag) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.rlMiddle = rlMiddle;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvCabinType = tvCabinType;
    this.tvChildrenBobyPrice = tvChildrenBobyPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvMiddleAir = tvMiddleAir;
    this.tvMustPrice = tvMustPrice;
    this.tvNearDepart = tvNearDepart;
    this.tvNegotiatedRate = tvNegotiatedRate;
    this.tvPrice = tvPrice;
    this.tvStopCity = tvStopCity;
    this.tvTicketCount = tvTicketCount;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no
   * container to build layout params from.
   */
  @NonNull
  public static AdapterFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent; a given
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.adapter_flight_item, parent, false);
    // parent must be supplied whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the nineteen ids is searched for among rootView's descendants; the views' contents are
   * never read, so bind only checks that each one is present.
   */
  @NonNull
  public static AdapterFlightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out of this block and skips the return; because id is assigned before each
    // lookup, the error path knows which lookup failed.
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.rl_middle;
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

      id = R.id.tv_cabin_type;
      TextView tvCabinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinType == null) {
        break missingId;
      }

      // Example: if every view up to tv_cabin_type is found but tv_children_boby_price is not, the
      // break leaves id equal to R.id.tv_children_boby_price, the thrown message names that entry,
      // and later ids such as tv_price are never searched.
      id = R.id.tv_children_boby_price;
      TextView tvChildrenBobyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenBobyPrice == null) {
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

      id = R.id.tv_must_price;
      TextView tvMustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMustPrice == null) {
        break missingId;
      }

      id = R.id.tv_near_depart;
      TextView tvNearDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDepart == null) {
        break missingId;
      }

      id = R.id.tv_negotiated_rate;
      TextView tvNegotiatedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiatedRate == null) {
        break missingId;
      }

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

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so no view argument here is null.
      return new AdapterFlightItemBinding((LinearLayout) rootView, ivAir, rlMiddle,
          tvArriveAddress, tvArriveTime, tvCabinType, tvChildrenBobyPrice, tvCurrency, tvDay,
          tvDepartAddress, tvDepartTime, tvFlightInfo, tvMiddleAir, tvMustPrice, tvNearDepart,
          tvNegotiatedRate, tvPrice, tvStopCity, tvTicketCount, vTag);
    }
    // Runs only after a break; getResourceName gives the id's package:type/entry name, which is
    // appended to the message of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
