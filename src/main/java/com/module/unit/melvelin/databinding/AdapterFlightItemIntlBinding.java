/*
 * Connects the inflated adapter_flight_item_intl layout to sixteen typed view references beneath a
 * LinearLayout root. Compared with AdapterFlightItemDomesticBinding in the same package, it lacks
 * tvCabinType, tvChildrenBobyPrice and tvNearDepart and adds tvTax. Both inflate overloads pass
 * the new hierarchy to bind, which checks each id in turn. bind constructs an instance only when
 * every view exists and otherwise throws with the first missing id's resource name.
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

public final class AdapterFlightItemIntlBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, typed as the LinearLayout that bind casts the root to.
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
   * Declared as MyTextView, so the generic lookup in bind fails with ClassCastException if
   * tv_arrive_time is another view class in the layout. tvCurrency, tvDepartTime and tvPrice
   * follow the same rule.
   */
  @NonNull
  public final MyTextView tvArriveTime;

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
  public final TextView tvNegotiatedRate;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTicketCount;

  /**
   * All arguments are positional and most share the TextView type, so swapping two in bind would
   * compile yet bind fields to the wrong views. This order must match the return statement in
   * bind.
   */
  private AdapterFlightItemIntlBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
      @NonNull LinearLayout llTransferContainer, @NonNull RelativeLayout rlMiddleContainer,
      @NonNull TextView tvArriveAirport, @NonNull MyTextView tvArriveTime,
      @NonNull MyTextView tvCurrency, @NonNull TextView tvDay, @NonNull TextView tvDepartAirport,
      @NonNull MyTextView tvDepartTime, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvNegotiatedRate, @NonNull MyTextView tvPrice, @NonNull TextView tvSpendTime,
      @NonNull TextView tvTax, @NonNull TextView tvTicketCount) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.ivAir = ivAir;
    this.llTransferContainer = llTransferContainer;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvNegotiatedRate = tvNegotiatedRate;
    this.tvPrice = tvPrice;
    this.tvSpendTime = tvSpendTime;
    this.tvTax = tvTax;
    this.tvTicketCount = tvTicketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightItemIntlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightItemIntlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attach set to false lets the inflater generate layout params
    // for that parent's type, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.adapter_flight_item_intl, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightItemIntlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first missing view. If tv_tax and
      // tv_ticket_count are both absent, the break happens at tv_tax, so only tv_tax appears in
      // the message even though a second view is also missing.
      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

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

      // tv_tax is checked after tv_spend_time and before tv_ticket_count. Reordering lookups
      // changes which id is reported when several are missing, not which views are required.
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

      // The cast throws ClassCastException unless the layout root is a LinearLayout. The arguments
      // must stay in the constructor's parameter order.
      return new AdapterFlightItemIntlBinding((LinearLayout) rootView, flexContainer, ivAir,
          llTransferContainer, rlMiddleContainer, tvArriveAirport, tvArriveTime, tvCurrency, tvDay,
          tvDepartAirport, tvDepartTime, tvFlightInfo, tvNegotiatedRate, tvPrice, tvSpendTime, tvTax,
          tvTicketCount);
    }
    // Reached only after a break, with id still set to the failed lookup. getResourceName resolves
    // it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
