/*
 * Holds direct references to the twenty-two child views of adapter_flight_round_trip_item plus its
 * LinearLayout root, so one row can be filled without repeated lookups. inflate creates the view
 * tree, then bind resolves every id in a fixed order inside a labeled block, and the private
 * constructor stores the results in final fields. A missing child aborts bind with an exception
 * naming its id, so no instance holds a null field. Each call to bind creates a new holder, and
 * instances share no state with each other.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterFlightRoundTripItemBinding implements ViewBinding {
  /**
   * The root is private, and callers reach it through getRoot, which returns this same object on
   * every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both FrameLayouts are found by id below the root. Their arrangement within the row comes from
   * the layout XML, not from this class.
   */
  @NonNull
  public final FrameLayout flFlightItem;

  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final ImageView ivAir;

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
  public final TextView tvFrom;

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
  public final TextView tvPriceAdd;

  @NonNull
  public final TextView tvStopCity;

  @NonNull
  public final TextView tvTicketCount;

  /**
   * vTag is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTag;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The argument order must match the call in bind; swapping two TextView
   * arguments would still compile but wire up the wrong views.
   */
  private AdapterFlightRoundTripItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFlightItem, @NonNull FrameLayout flItemContainer,
      @NonNull ImageView ivAir, @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveTime,
      @NonNull TextView tvCabinType, @NonNull TextView tvChildrenBobyPrice,
      @NonNull TextView tvCurrency, @NonNull TextView tvDay, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartTime, @NonNull TextView tvFlightInfo, @NonNull TextView tvFrom,
      @NonNull TextView tvMiddleAir, @NonNull TextView tvMustPrice, @NonNull TextView tvNearDepart,
      @NonNull TextView tvNegotiatedRate, @NonNull TextView tvPrice, @NonNull TextView tvPriceAdd,
      @NonNull TextView tvStopCity, @NonNull TextView tvTicketCount, @NonNull View vTag) {
    this.rootView = rootView;
    this.flFlightItem = flFlightItem;
    this.flItemContainer = flItemContainer;
    this.ivAir = ivAir;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvCabinType = tvCabinType;
    this.tvChildrenBobyPrice = tvChildrenBobyPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFrom = tvFrom;
    this.tvMiddleAir = tvMiddleAir;
    this.tvMustPrice = tvMustPrice;
    this.tvNearDepart = tvNearDepart;
    this.tvNegotiatedRate = tvNegotiatedRate;
    this.tvPrice = tvPrice;
    this.tvPriceAdd = tvPriceAdd;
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
   * This overload inflates with no parent, so the root gets no parent-derived layout params and
   * stays detached.
   */
  @NonNull
  public static AdapterFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightRoundTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false sizes the root for that parent without attaching it. This
    // keeps attachment under the explicit attachToParent check below, which needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.adapter_flight_round_trip_item, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, but bind does not depend on attachment, because its
      // lookups stay inside rootView's own subtree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightRoundTripItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and identifies the first child that was not found.
    int id;
    // Each step assigns id first and breaks out on null, so the lookups after a failing one never
    // run, and the views found so far are discarded.
    missingId: {
      id = R.id.fl_flight_item;
      FrameLayout flFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (flFlightItem == null) {
        break missingId;
      }

      id = R.id.fl_item_container;
      FrameLayout flItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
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

      // Example: if tv_children_boby_price is absent, the break happens while id holds its value,
      // the fifteen lookups from tv_currency to v_tag are skipped, and the exception names
      // tv_children_boby_price.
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

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      id = R.id.tv_price_add;
      TextView tvPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdd == null) {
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
      // The typed lookups above throw ClassCastException at their assignment if the view with that
      // id has another class. This lookup accepts any View.
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AdapterFlightRoundTripItemBinding((LinearLayout) rootView, flFlightItem,
          flItemContainer, ivAir, tvArriveAddress, tvArriveTime, tvCabinType, tvChildrenBobyPrice,
          tvCurrency, tvDay, tvDepartAddress, tvDepartTime, tvFlightInfo, tvFrom, tvMiddleAir,
          tvMustPrice, tvNearDepart, tvNegotiatedRate, tvPrice, tvPriceAdd, tvStopCity,
          tvTicketCount, vTag);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // v_tag yields a message ending in id/v_tag. The failure is an unchecked NullPointerException,
    // so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
