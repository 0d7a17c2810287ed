/*
 * Holds direct references to every view a flight list row needs from the adapter_flight_item_new
 * layout, so callers can fill the row without repeated id lookups. Callers either inflate the
 * layout, which then binds it, or hand an already inflated root to bind. bind resolves each child
 * by id in a fixed order and passes them all to the private constructor, which only stores them.
 * If any required child is absent, bind stops at the first one in that order and throws, so a
 * partly filled binding is never returned.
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

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once construction finishes, so holders can read them without null checks.
 */
public final class AdapterFlightItemNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as LinearLayout because bind casts the root to that class;
   * it stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivAirTransit;

  @NonNull
  public final RelativeLayout llStopContainer;

  @NonNull
  public final RelativeLayout llTransferContainer;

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
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvFlightInfo;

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
  public final TextView tvStopTag;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTransferCity;

  @NonNull
  public final TextView tvTransferTag;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View vTag;

  /**
   * Takes the views in the same order bind looks them up; the arguments are positional and many
   * share the TextView type, so swapping two in a call would still compile yet wire the wrong
   * views.
   */
  private AdapterFlightItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
      @NonNull ImageView ivAirTransit, @NonNull RelativeLayout llStopContainer,
      @NonNull RelativeLayout llTransferContainer, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveTime, @NonNull TextView tvCabinType,
      @NonNull TextView tvChildrenBobyPrice, @NonNull TextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDayPrice, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartTime, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvMustPrice, @NonNull TextView tvNearDepart,
      @NonNull TextView tvNegotiatedRate, @NonNull TextView tvPrice, @NonNull TextView tvStopCity,
      @NonNull TextView tvStopTag, @NonNull TextView tvStopTime, @NonNull TextView tvTax,
      @NonNull TextView tvTicketCount, @NonNull TextView tvTransferCity,
      @NonNull TextView tvTransferTag, @NonNull TextView tvTransferTime, @NonNull View vTag) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.ivAir = ivAir;
    this.ivAirTransit = ivAirTransit;
    this.llStopContainer = llStopContainer;
    this.llTransferContainer = llTransferContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvCabinType = tvCabinType;
    this.tvChildrenBobyPrice = tvChildrenBobyPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDayPrice = tvDayPrice;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvMustPrice = tvMustPrice;
    this.tvNearDepart = tvNearDepart;
    this.tvNegotiatedRate = tvNegotiatedRate;
    this.tvPrice = tvPrice;
    this.tvStopCity = tvStopCity;
    this.tvStopTag = tvStopTag;
    this.tvStopTime = tvStopTime;
    this.tvTax = tvTax;
    this.tvTicketCount = tvTicketCount;
    this.tvTransferCity = tvTransferCity;
    this.tvTransferTag = tvTransferTag;
    this.tvTransferTime = tvTransferTime;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not turned
   * into layout parameters by any container.
   */
  @NonNull
  public static AdapterFlightItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout parameters fitting that
    // parent, but attach is always false here; attaching is done by addView below so that inflate
    // returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_flight_item_new, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any required id fails
    // here with the exception bind throws.
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout, including one inflated elsewhere; the root itself
   * must be a LinearLayout or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static AdapterFlightItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so the code after
    // the block runs only when some view is missing.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it still holds the id that
      // failed and the message can name it.
      id = R.id.flex_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id; its result is cast to FlexboxLayout, so a view of another
      // class with this id would throw ClassCastException.
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first missing view: if both flex_container and tv_tax were absent, only
      // flex_container is reported because it is looked up first.
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_air_transit;
      ImageView ivAirTransit = ViewBindings.findChildViewById(rootView, id);
      if (ivAirTransit == null) {
        break missingId;
      }

      id = R.id.ll_stop_container;
      RelativeLayout llStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStopContainer == null) {
        break missingId;
      }

      id = R.id.ll_transfer_container;
      RelativeLayout llTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransferContainer == null) {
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

      id = R.id.tv_day_price;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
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

      id = R.id.tv_stop_tag;
      TextView tvStopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTag == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_city;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tag;
      TextView tvTransferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTag == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      // The last of the 28 lookups; getting past its check means every child view was found.
      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      return new AdapterFlightItemNewBinding((LinearLayout) rootView, flexContainer, ivAir,
          ivAirTransit, llStopContainer, llTransferContainer, tvArriveAddress, tvArriveTime,
          tvCabinType, tvChildrenBobyPrice, tvCurrency, tvDay, tvDayPrice, tvDepartAddress,
          tvDepartTime, tvFlightInfo, tvMustPrice, tvNearDepart, tvNegotiatedRate, tvPrice,
          tvStopCity, tvStopTag, tvStopTime, tvTax, tvTicketCount, tvTransferCity, tvTransferTag,
          tvTransferTime, vTag);
    }
    // Turns the failing id into its resource name; a missing tv_tax, for example, yields a name of
    // the form package:id/tv_tax, which points the message at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
