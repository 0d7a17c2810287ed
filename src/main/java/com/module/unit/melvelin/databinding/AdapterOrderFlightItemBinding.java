/*
 * Wraps the views of the adapter_order_flight_item layout so callers reach sixteen child views
 * through typed fields instead of repeated lookups. Both inflate methods end in bind, and bind can
 * also be called directly with a root that is already inflated. bind resolves every ID in a fixed
 * order and throws on the first one it cannot find, so any binding that is constructed holds only
 * non-null references. The fields are final and the object keeps no other state. The layout root
 * has to be a LinearLayout, because bind casts it to one.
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
 * The constructor is private, so instances come only from bind, after every required child has
 * been found.
 */
public final class AdapterOrderFlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlightLogo;

  @NonNull
  public final LinearLayout llBgPassenger;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvBookerName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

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
  public final TextView tvRefund;

  /**
   * Only stores the references; the existence and type checks have already happened in bind.
   */
  private AdapterOrderFlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlightLogo, @NonNull LinearLayout llBgPassenger,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llSegmentContainer,
      @NonNull TextView tvBookDate, @NonNull TextView tvBookerName, @NonNull TextView tvCancel,
      @NonNull TextView tvChange, @NonNull TextView tvDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPay, @NonNull TextView tvPersonalTag,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.ivFlightLogo = ivFlightLogo;
    this.llBgPassenger = llBgPassenger;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llSegmentContainer = llSegmentContainer;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPassengerName = tvPassengerName;
    this.tvPay = tvPay;
    this.tvPersonalTag = tvPersonalTag;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, the one to add to a hierarchy; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static AdapterOrderFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because LayoutInflater returns the parent,
    // not the inflated view, when it attaches. Here parent only supplies matching layout params,
    // and attaching is done below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.adapter_order_flight_item, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent makes this call throw
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderFlightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, with id
    // still holding the ID that was not found. Reaching the return means all sixteen lookups
    // succeeded.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first of them in this
      // sequence is reported.
      id = R.id.iv_flight_logo;
      ImageView ivFlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightLogo == null) {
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

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new AdapterOrderFlightItemBinding((LinearLayout) rootView, ivFlightLogo,
          llBgPassenger, llBookDate, llContainer, llOperationContainer, llSegmentContainer,
          tvBookDate, tvBookerName, tvCancel, tvChange, tvDate, tvOrderNumber, tvPassengerName,
          tvPay, tvPersonalTag, tvRefund);
    }
    // Example: if tv_cancel were absent, the eight lookups before it succeed, and id holds
    // R.id.tv_cancel. getResourceName turns that ID into a name of the form package:id/tv_cancel
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
