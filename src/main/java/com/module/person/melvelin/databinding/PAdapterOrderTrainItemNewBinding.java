/*
 * Binds the p_adapter_order_train_item_new layout, exposing sixteen of its children over a
 * LinearLayout root: one image, five LinearLayouts and ten text views. Inflation and binding are
 * split, so the same bind step serves both freshly inflated views and views obtained elsewhere.
 * bind runs sixteen id lookups in field order and calls the private constructor only after all of
 * them succeed, so a returned holder never has a null reference. A failed lookup ends the sequence
 * immediately, and the remaining ids are not checked.
 */
package com.module.person.melvelin.databinding;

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

import com.module.person.melvelin.R;

public final class PAdapterOrderTrainItemNewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; the child fields are public and
   * final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainLogo;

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
   * The argument order must match the field order, and parameters of the same type, such as the
   * ten TextViews, are not told apart by the compiler.
   */
  private PAdapterOrderTrainItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrainLogo, @NonNull LinearLayout llBgPassenger,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llSegmentContainer,
      @NonNull TextView tvBookDate, @NonNull TextView tvBookerName, @NonNull TextView tvCancel,
      @NonNull TextView tvChange, @NonNull TextView tvDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPay, @NonNull TextView tvPersonalTag,
      @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.ivTrainLogo = ivTrainLogo;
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
    return rootView;
  }

  @NonNull
  public static PAdapterOrderTrainItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterOrderTrainItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout params from it, while the attach decision
    // stays with the code below.
    View root = inflater.inflate(R.layout.p_adapter_order_train_item_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterOrderTrainItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_train_logo;
      ImageView ivTrainLogo = ViewBindings.findChildViewById(rootView, id);
      // Each check exits the labeled block before the next id is assigned, so id always names the
      // lookup that failed.
      if (ivTrainLogo == null) {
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

      // Example: if ll_container is missing, the three earlier checks pass and the block exits
      // with id set to R.id.ll_container, skipping the twelve lookups that follow.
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
        // The five LinearLayout lookups run before any TextView lookup, so a layout missing both
        // kinds reports a LinearLayout id first.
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

      // A root of another view type produces a ClassCastException here, not the missing-id
      // exception.
      return new PAdapterOrderTrainItemNewBinding((LinearLayout) rootView, ivTrainLogo,
          llBgPassenger, llBookDate, llContainer, llOperationContainer, llSegmentContainer,
          tvBookDate, tvBookerName, tvCancel, tvChange, tvDate, tvOrderNumber, tvPassengerName,
          tvPay, tvPersonalTag, tvRefund);
    }
    // getResourceName expands the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure path ends in this throw, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
