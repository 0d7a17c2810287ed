/*
 * Gives typed access to the twenty-five required child views of the adapter_order_hotel_item
 * layout: two ImageViews, six LinearLayouts and seventeen TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind can also wrap a root produced elsewhere,
 * for example one being reused. bind checks each ID in one fixed sequence and stops at the first
 * absent view with an exception that names its resource. A successful call therefore returns an
 * object whose final fields are all non-null and refer to views inside the given root, which must
 * be a LinearLayout. No other state is kept, so a binding stays valid for as long as its views
 * are.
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

/**
 * The private constructor means every instance passes through bind's checks, so callers can read
 * any field without null tests.
 */
public final class AdapterOrderHotelItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object the lookups below searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderHotel;

  @NonNull
  public final ImageView ivOrderIntlHotel;

  @NonNull
  public final LinearLayout llBgPassenger;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHotelContainer;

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
  public final TextView tvCheckInPay;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPersonalTag;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Argument order matches the field order and the lookup order in bind; mixing up two TextView
   * arguments here would still compile, so keep the three in step when editing.
   */
  private AdapterOrderHotelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderHotel, @NonNull ImageView ivOrderIntlHotel,
      @NonNull LinearLayout llBgPassenger, @NonNull LinearLayout llBookDate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHotelContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvBookDate, @NonNull TextView tvBookerName, @NonNull TextView tvCancel,
      @NonNull TextView tvCheckInPay, @NonNull TextView tvCurrency, @NonNull TextView tvDate,
      @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelName, @NonNull TextView tvInvoice,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPassengerName, @NonNull TextView tvPay,
      @NonNull TextView tvPersonalTag, @NonNull TextView tvRefund, @NonNull TextView tvRoomName,
      @NonNull TextView tvState, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivOrderHotel = ivOrderHotel;
    this.ivOrderIntlHotel = ivOrderIntlHotel;
    this.llBgPassenger = llBgPassenger;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llHotelContainer = llHotelContainer;
    this.llOperationContainer = llOperationContainer;
    this.llTotalPrice = llTotalPrice;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvCancel = tvCancel;
    this.tvCheckInPay = tvCheckInPay;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelName = tvHotelName;
    this.tvInvoice = tvInvoice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPassengerName = tvPassengerName;
    this.tvPay = tvPay;
    this.tvPersonalTag = tvPersonalTag;
    this.tvRefund = tvRefund;
    this.tvRoomName = tvRoomName;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which owns every child referenced by the public fields.
    return rootView;
  }

  @NonNull
  public static AdapterOrderHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params until
    // something attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // stays false because, with true, inflate would return the parent and bind would search the
    // wrong root.
    View root = inflater.inflate(R.layout.adapter_order_hotel_item, parent, false);
    if (attachToParent) {
      // Only reached with a non-null parent; a true flag with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    // The same checks run whether or not the view was attached, so the binding is identical in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static AdapterOrderHotelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception,
    // carrying the last value written to id.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so a required ID placed on the
      // root itself would not be found here.
      id = R.id.iv_order_hotel;
      ImageView ivOrderHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHotel == null) {
        break missingId;
      }

      // Both image views are required; a layout variant that has only one of them fails at one of
      // these two lookups.
      id = R.id.iv_order_intl_hotel;
      ImageView ivOrderIntlHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIntlHotel == null) {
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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_container;
      LinearLayout llHotelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      // From here on, a missing view is reported only if all eight previous lookups succeeded,
      // because the first failure ends the search.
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

      id = R.id.tv_check_in_pay;
      TextView tvCheckInPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInPay == null) {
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

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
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

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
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

      // The returned binding is complete, with all twenty-five lookups done; the LinearLayout cast
      // fails with ClassCastException if the layout root is of another type.
      return new AdapterOrderHotelItemBinding((LinearLayout) rootView, ivOrderHotel,
          ivOrderIntlHotel, llBgPassenger, llBookDate, llContainer, llHotelContainer,
          llOperationContainer, llTotalPrice, tvBookDate, tvBookerName, tvCancel, tvCheckInPay,
          tvCurrency, tvDate, tvHotelAddress, tvHotelName, tvInvoice, tvOrderNumber,
          tvPassengerName, tvPay, tvPersonalTag, tvRefund, tvRoomName, tvState, tvTotalPrice);
    }
    // Example: if tv_state were the only missing view, twenty-three lookups pass, id equals
    // R.id.tv_state, and the text reads "Missing required view with ID: " followed by a name of
    // the form package:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure surfaces at binding time, not later when a
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
