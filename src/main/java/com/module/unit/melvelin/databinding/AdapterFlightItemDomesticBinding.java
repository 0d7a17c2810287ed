/*
 * Connects the inflated adapter_flight_item_domestic layout to eighteen typed view references
 * under a LinearLayout root, including a FlexboxLayout, an ImageView, two nested containers and a
 * set of TextView and MyTextView fields. Both inflate overloads produce the hierarchy and pass it
 * to bind, which looks up each id in turn and stops at the first one absent. Only when every
 * lookup succeeds does bind call the private constructor, so each field of a returned instance
 * holds a view found under the root.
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
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterFlightItemDomesticBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llTransferContainer;

  @NonNull
  public final RelativeLayout rlMiddleContainer;

  @NonNull
  public final TextView tvArriveAirport;

  /**
   * Declared as MyTextView, so bind's assignment from the generic lookup fails with
   * ClassCastException if the layout puts a different view class at tv_arrive_time. The same holds
   * for tvCurrency, tvDepartTime and tvPrice.
   */
  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final TextView tvCabinType;

  @NonNull
  public final TextView tvChildrenBobyPrice;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartAirport;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvNearDepart;

  @NonNull
  public final TextView tvNegotiatedRate;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTicketCount;

  /**
   * Parameters are positional and many share the TextView type, so a swapped argument in bind
   * still compiles but wires a field to the wrong view. The order here must match the call at the
   * end of bind.
   */
  private AdapterFlightItemDomesticBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
      @NonNull LinearLayout llTransferContainer, @NonNull RelativeLayout rlMiddleContainer,
      @NonNull TextView tvArriveAirport, @NonNull MyTextView tvArriveTime,
      @NonNull TextView tvCabinType, @NonNull TextView tvChildrenBobyPrice,
      @NonNull MyTextView tvCurrency, @NonNull TextView tvDay, @NonNull TextView tvDepartAirport,
      @NonNull MyTextView tvDepartTime, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvNearDepart, @NonNull TextView tvNegotiatedRate,
      @NonNull MyTextView tvPrice, @NonNull TextView tvSpendTime, @NonNull TextView tvTicketCount) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.ivAir = ivAir;
    this.llTransferContainer = llTransferContainer;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvCabinType = tvCabinType;
    this.tvChildrenBobyPrice = tvChildrenBobyPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvNearDepart = tvNearDepart;
    this.tvNegotiatedRate = tvNegotiatedRate;
    this.tvPrice = tvPrice;
    this.tvSpendTime = tvSpendTime;
    this.tvTicketCount = tvTicketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightItemDomesticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightItemDomesticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so layout params are generated for the
    // parent's type, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.adapter_flight_item_domestic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightItemDomesticBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are absent only the first one checked
      // is reported. For example, if both tv_cabin_type and tv_price are missing, the break
      // happens at tv_cabin_type and the message names that id.
      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      // Each step writes id before searching, so the value left in id at a break always matches
      // the lookup that failed.
      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_transfer_container;
      LinearLayout llTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransferContainer == null) {
        break missingId;
      }

      id = R.id.rl_middle_container;
      RelativeLayout rlMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_airport;
      TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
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
      MyTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_depart_airport;
      TextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAirport == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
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
      MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eighteen views were found.
      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root is
      // another type. The argument order must follow the constructor's parameter list.
      return new AdapterFlightItemDomesticBinding((LinearLayout) rootView, flexContainer, ivAir,
          llTransferContainer, rlMiddleContainer, tvArriveAirport, tvArriveTime, tvCabinType,
          tvChildrenBobyPrice, tvCurrency, tvDay, tvDepartAirport, tvDepartTime, tvFlightInfo,
          tvNearDepart, tvNegotiatedRate, tvPrice, tvSpendTime, tvTicketCount);
    }
    // Reached only through a break, when id holds the first missing view's id. getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
