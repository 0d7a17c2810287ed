/*
 * Wraps a layout whose top element is a LinearLayout and keeps a direct reference to seventeen
 * views found under it, so callers reach them without repeated lookups. Instances are made in one
 * direction only: inflate turns the layout resource into a view tree and passes it to bind. Bind
 * looks up each required child by id and calls the private constructor only when every lookup
 * succeeded. After creation the binding does not change; every field is final and none is null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterOrderTrainItemBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as LinearLayout because bind casts the root to that class; kept
   * private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexRouteName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llRouteContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvBookerName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPersonalTag;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private AdapterOrderTrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexRouteName, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llRouteContainer,
      @NonNull LinearLayout llTotalPrice, @NonNull TextView tvBookDate,
      @NonNull TextView tvBookerName, @NonNull TextView tvCancel, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvPassengerName, @NonNull TextView tvPay,
      @NonNull TextView tvPersonalTag, @NonNull TextView tvState, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.flexRouteName = flexRouteName;
    this.ivLogo = ivLogo;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llRouteContainer = llRouteContainer;
    this.llTotalPrice = llTotalPrice;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvCancel = tvCancel;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvPassengerName = tvPassengerName;
    this.tvPay = tvPay;
    this.tvPersonalTag = tvPersonalTag;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's own
    // layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies
    // LayoutParams; inflate then returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.adapter_order_train_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderTrainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first in this
    // order is reported, starting with flex_route_name.
    missingId: {
      id = R.id.flex_route_name;
      // The generic result type is taken from the local's declared class, so a view with this id
      // but of another class fails with ClassCastException on assignment rather than with the
      // missing-view exception.
      FlexboxLayout flexRouteName = ViewBindings.findChildViewById(rootView, id);
      if (flexRouteName == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_book_date;
      LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
      if (llBookDate == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_route_container;
      LinearLayout llRouteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRouteContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_date;
      TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tv_booker_name;
      TextView tvBookerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_personal_tag;
      TextView tvPersonalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTag == null) {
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

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new AdapterOrderTrainItemBinding((LinearLayout) rootView, flexRouteName, ivLogo,
          llBookDate, llContainer, llOperationContainer, llRouteContainer, llTotalPrice, tvBookDate,
          tvBookerName, tvCancel, tvCurrency, tvDate, tvPassengerName, tvPay, tvPersonalTag,
          tvState, tvTotalPrice);
    }
    // Runs only after a break, so id still holds the lookup that failed; getResourceName returns
    // the full package:type/entry form of that id, for example the entry tv_state when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a view is caught at bind time instead of later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
