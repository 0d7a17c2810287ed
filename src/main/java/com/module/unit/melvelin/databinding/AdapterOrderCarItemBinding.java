/*
 * Binds the adapter_order_car_item layout to typed references: a LinearLayout root plus twenty
 * required descendants, made up of one ImageView, six LinearLayouts and thirteen TextViews. The
 * inflate overloads create the tree and route it through bind, the single place instances are
 * made. bind searches for the ids one after another, and the constructor runs only once all twenty
 * were found, so any instance has every field populated. A missing id stops the lookup at that
 * point and raises NullPointerException carrying the id's resource name.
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

public final class AdapterOrderCarItemBinding implements ViewBinding {
  /**
   * Top view given to bind, stored after the cast to LinearLayout and exposed through getRoot; the
   * public fields are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bind found under the snake_case id matching its name, for
   * example tvOrderNumber from R.id.tv_order_number and llBgPassenger from R.id.ll_bg_passenger.
   */
  @NonNull
  public final ImageView ivCarLogo;

  @NonNull
  public final LinearLayout llBgPassenger;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llCarContainer;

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

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarScene;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNumber;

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
   * Arguments arrive in the order bind looks them up, which is alphabetical by id; swapping two
   * parameters of the same type would still compile but would wire the wrong views to the fields.
   */
  private AdapterOrderCarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarLogo,
      @NonNull LinearLayout llBgPassenger, @NonNull LinearLayout llBookDate,
      @NonNull LinearLayout llCarContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvBookDate, @NonNull TextView tvBookerName, @NonNull TextView tvCancel,
      @NonNull TextView tvCarName, @NonNull TextView tvCarScene, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPay,
      @NonNull TextView tvPersonalTag, @NonNull TextView tvState,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivCarLogo = ivCarLogo;
    this.llBgPassenger = llBgPassenger;
    this.llBookDate = llBookDate;
    this.llCarContainer = llCarContainer;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llTotalPrice = llTotalPrice;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvCancel = tvCancel;
    this.tvCarName = tvCarName;
    this.tvCarScene = tvCarScene;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvOrderNumber = tvOrderNumber;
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
  public static AdapterOrderCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind needs; parent, when
    // given, only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.adapter_order_car_item, parent, false);
    // True needs a non-null parent; the view is added only after inflation finishes and before the
    // lookups in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderCarItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Lookups run in a fixed order, so when several ids are missing the error names only the
    // earliest; for example, with iv_car_logo and tv_state both gone, the message shows
    // iv_car_logo.
    missingId: {
      id = R.id.iv_car_logo;
      ImageView ivCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCarLogo == null) {
        break missingId;
      }

      id = R.id.ll_bg_passenger;
      LinearLayout llBgPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llBgPassenger == null) {
        break missingId;
      }

      id = R.id.ll_book_date;
      LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
      if (llBookDate == null) {
        break missingId;
      }

      id = R.id.ll_car_container;
      LinearLayout llCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarContainer == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_scene;
      TextView tvCarScene = ViewBindings.findChildViewById(rootView, id);
      if (tvCarScene == null) {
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

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      // Runs only after all twenty lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here, never the missing-view error.
      return new AdapterOrderCarItemBinding((LinearLayout) rootView, ivCarLogo, llBgPassenger,
          llBookDate, llCarContainer, llContainer, llOperationContainer, llTotalPrice, tvBookDate,
          tvBookerName, tvCancel, tvCarName, tvCarScene, tvCurrency, tvDate, tvOrderNumber,
          tvPassengerName, tvPay, tvPersonalTag, tvState, tvTotalPrice);
    }
    // The label makes this the shared target of every failed lookup; id is the value set just
    // before that lookup, and getResourceName turns it into the package:id/name form shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
