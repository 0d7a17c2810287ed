/*
 * Holds the fifteen child views of the view_flight_query_details_low_price_new layout plus its
 * LinearLayout root, among them a FlexboxLayout container and several MyTextView fields. inflate
 * builds the layout and, if asked, adds it to a parent; both paths then go through bind. bind
 * resolves each id in field order and either constructs the holder or throws for the first id not
 * found. Ids such as iv_air, rl_middle_container, tv_day, tv_arrive_time and tv_depart_time are
 * also bound by another holder here, so a root from another layout may pass those checks and still
 * fail on a different one.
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

public final class ViewFlightQueryDetailsLowPriceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the flexbox library; bind requires it like every other child and has no
   * fallback when it is absent.
   */
  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final ImageView ivAir;

  /**
   * Looked up below the root, so unlike getRoot() it is a descendant LinearLayout and never the
   * root itself.
   */
  @NonNull
  public final LinearLayout llTransferContainer;

  @NonNull
  public final RelativeLayout rlMiddleContainer;

  @NonNull
  public final TextView tvArriveAirport;

  @NonNull
  public final MyTextView tvArriveTime;

  @NonNull
  public final TextView tvBookLowPrice;

  /**
   * Typed as MyTextView, as are tvArriveTime, tvDepartTime and tvPrice; a view of another class
   * under this id makes bind throw ClassCastException.
   */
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
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private and called only from bind, after all fifteen lookups have returned non-null.
   */
  private ViewFlightQueryDetailsLowPriceNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
      @NonNull LinearLayout llTransferContainer, @NonNull RelativeLayout rlMiddleContainer,
      @NonNull TextView tvArriveAirport, @NonNull MyTextView tvArriveTime,
      @NonNull TextView tvBookLowPrice, @NonNull MyTextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDepartAirport, @NonNull MyTextView tvDepartTime,
      @NonNull TextView tvFlightInfo, @NonNull MyTextView tvPrice, @NonNull TextView tvSpendTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.ivAir = ivAir;
    this.llTransferContainer = llTransferContainer;
    this.rlMiddleContainer = rlMiddleContainer;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvBookLowPrice = tvBookLowPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvPrice = tvPrice;
    this.tvSpendTime = tvSpendTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; after inflate with attachToParent true, it already sits in
    // the parent.
    return rootView;
  }

  @NonNull
  public static ViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that this method returns the layout's root; a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_flight_query_details_low_price_new, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every id below as a descendant, since
   * findChildViewById does not match the root itself.
   */
  @NonNull
  public static ViewFlightQueryDetailsLowPriceNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flex_container;
      // The first lookup: if flex_container is missing, the message names it and no other lookup
      // runs.
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.iv_air;
      // Each result is cast to its local's type on assignment, so an iv_air view that is not an
      // ImageView throws ClassCastException here.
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

      id = R.id.tv_book_low_price;
      TextView tvBookLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLowPrice == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast only now, so a non-LinearLayout root that passes every lookup still fails
      // here with ClassCastException.
      return new ViewFlightQueryDetailsLowPriceNewBinding((LinearLayout) rootView, flexContainer,
          ivAir, llTransferContainer, rlMiddleContainer, tvArriveAirport, tvArriveTime,
          tvBookLowPrice, tvCurrency, tvDay, tvDepartAirport, tvDepartTime, tvFlightInfo, tvPrice,
          tvSpendTime, tvTip);
    }
    // Example: a root that has every id except tv_tip passes fourteen lookups and arrives here
    // with id = R.id.tv_tip; getResourceName turns that into the package:id/tv_tip form that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here as a NullPointerException, so a bad layout is reported when it is
    // bound rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
