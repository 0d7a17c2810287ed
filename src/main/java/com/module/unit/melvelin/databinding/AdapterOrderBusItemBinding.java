/*
 * Binds the adapter_order_bus_item layout to typed references: a LinearLayout root and eighteen
 * required descendant views, made up of one ImageView, five LinearLayouts and twelve TextViews.
 * Either inflate overload creates the tree and passes its root to bind, and bind resolves every
 * id. Only when all eighteen are present does bind build the instance through the private
 * constructor. A layout missing any of these ids makes bind throw NullPointerException instead of
 * returning a partly filled binding, so every public field can be used without null checks.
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

import com.module.unit.melvelin.R;

public final class AdapterOrderBusItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view that was passed to bind, after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvBookerName;

  /**
   * Typed as LinearLayout despite its tv prefix; bind finds it under R.id.tv_bus_container and
   * assigns it to a LinearLayout variable, so the layout element with that id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvBusContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPersonalTag;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, with arguments in the same order as its lookups; it stores them without
   * further checks.
   */
  private AdapterOrderBusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvBookDate, @NonNull TextView tvBookerName,
      @NonNull LinearLayout tvBusContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrency, @NonNull TextView tvDateInfo,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPay, @NonNull TextView tvPersonalTag,
      @NonNull TextView tvRefund, @NonNull TextView tvRouteName, @NonNull TextView tvState,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llTotalPrice = llTotalPrice;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvBusContainer = tvBusContainer;
    this.tvCancel = tvCancel;
    this.tvCurrency = tvCurrency;
    this.tvDateInfo = tvDateInfo;
    this.tvPassengerName = tvPassengerName;
    this.tvPay = tvPay;
    this.tvPersonalTag = tvPersonalTag;
    this.tvRefund = tvRefund;
    this.tvRouteName = tvRouteName;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root that bind
    // expects, while the optional parent still supplies layout params; attachment, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.adapter_order_bus_item, parent, false);
    // A null parent combined with attachToParent true ends in NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBusItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing breaks out with its id.
    int id;
    // id is declared before this labeled block so it stays in scope after a break and still holds
    // the id whose lookup failed; the block never completes normally because its last statement
    // returns.
    missingId: {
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

      // A view found under this id that is not a LinearLayout fails the assignment with
      // ClassCastException rather than reaching the missing-view error below.
      id = R.id.tv_bus_container;
      LinearLayout tvBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvBusContainer == null) {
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

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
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

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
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

      // Reached only when all eighteen lookups succeeded; the cast requires the bound root itself
      // to be a LinearLayout.
      return new AdapterOrderBusItemBinding((LinearLayout) rootView, ivLogo, llBookDate, llContainer,
          llOperationContainer, llTotalPrice, tvBookDate, tvBookerName, tvBusContainer, tvCancel,
          tvCurrency, tvDateInfo, tvPassengerName, tvPay, tvPersonalTag, tvRefund, tvRouteName,
          tvState, tvTotalPrice);
    }
    // Example: with tv_pay missing but every earlier id present, id holds R.id.tv_pay at the
    // break, and the message ends with that id's full resource name, package:id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
