/*
 * Wraps an inflated train order details layout in an object whose final fields hold each required
 * child view, so callers reach them without repeated findViewById calls. Either inflate overload
 * builds the tree and hands it to bind. bind looks up every child by id in a fixed order and
 * passes them all to the private constructor. Construction succeeds only when every listed view
 * exists; the first absent one stops the lookup and raises a NullPointerException naming it. The
 * fields are final and set once, so an instance keeps pointing at the same views for its whole
 * lifetime.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.train.TranAccountView;

/**
 * Binding for R.layout.p_acty_train_order_details (train order details, personal mode): the views ZalraLioDetailsPActy reads; missing from the tree, written from its caller.
 */
public final class PActyZalraLioDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the module's own TranAccountView type, but bind receives it through the generic
   * findChildViewById. A view with this id of another type would therefore fail with a
   * ClassCastException at the assignment in bind, not at the null check.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llBookInstructions;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llCopyOrderNo;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llOrderInfoContainer;

  @NonNull
  public final LinearLayout llOriginOrderSkip;

  @NonNull
  public final LinearLayout llOtherInfoContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llSnatchOrderInfoContainer;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final LinearLayout llTrainTransferInfo;

  @NonNull
  public final LinearLayout llTrainTransferView;

  @NonNull
  public final LinearLayout llTrainView;

  /**
   * Filled from R.id.refreshLayout, a camel-case id unlike the snake-case ids of the other views.
   * The list binding in this package looks up the same constant.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSnatchOrderInfo;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirmNumber;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvMixedPayment;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTransferInfo;

  @NonNull
  public final TextView tvTransferTime;

  private PActyZalraLioDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TranAccountView customEvnoFen, @NonNull ImageView ivOrderStatus, @NonNull LinearLayout llBookInstructions, @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llCopyOrderNo, @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderInfoContainer, @NonNull LinearLayout llOriginOrderSkip, @NonNull LinearLayout llOtherInfoContainer, @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llPriceDetails, @NonNull LinearLayout llSnatchOrderInfoContainer, @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTotalPrice, @NonNull LinearLayout llTrainContainer, @NonNull LinearLayout llTrainTransferInfo, @NonNull LinearLayout llTrainTransferView, @NonNull LinearLayout llTrainView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvSnatchOrderInfo, @NonNull TitleBar topBarContainer, @NonNull TextView tvCancelOrder, @NonNull TextView tvChange, @NonNull TextView tvConfirmNumber, @NonNull TextView tvInvoice, @NonNull TextView tvMixedPayment, @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvRefund, @NonNull TextView tvTip, @NonNull TextView tvToPay, @NonNull TextView tvTotalPrice, @NonNull TextView tvTransferInfo, @NonNull TextView tvTransferTime) {
    this.rootView = rootView;
    this.customEvnoFen = customEvnoFen;
    this.ivOrderStatus = ivOrderStatus;
    this.llBookInstructions = llBookInstructions;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llOperationContainer = llOperationContainer;
    this.llOrderBtn = llOrderBtn;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.llSnatchOrderInfoContainer = llSnatchOrderInfoContainer;
    this.llTipContainer = llTipContainer;
    this.llTotalPrice = llTotalPrice;
    this.llTrainContainer = llTrainContainer;
    this.llTrainTransferInfo = llTrainTransferInfo;
    this.llTrainTransferView = llTrainTransferView;
    this.llTrainView = llTrainView;
    this.refreshLayout = refreshLayout;
    this.rvSnatchOrderInfo = rvSnatchOrderInfo;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChange = tvChange;
    this.tvConfirmNumber = tvConfirmNumber;
    this.tvInvoice = tvInvoice;
    this.tvMixedPayment = tvMixedPayment;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvRefund = tvRefund;
    this.tvTip = tvTip;
    this.tvToPay = tvToPay;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTransferInfo = tvTransferInfo;
    this.tvTransferTime = tvTransferTime;
  }

  /**
   * Returns the narrower RelativeLayout type, which the interface allows as a covariant override
   * of its View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static PActyZalraLioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws there.
   */
  @NonNull
  public static PActyZalraLioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent generate the root's layout params, and
    // the returned view is the inflated root itself. With true, LayoutInflater would return the
    // parent instead, and bind could not use that as the root.
    View root = inflater.inflate(R.layout.p_acty_train_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views built here and views passed to bind directly go through the same checks.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and collects its children. rootView must be a
   * RelativeLayout, because the cast at the end throws ClassCastException otherwise, though only
   * after every child lookup has succeeded.
   */
  @NonNull
  public static PActyZalraLioDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, and the error message below relies on that.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a single
    // break, while the success path returns from inside the block and never reaches the code after
    // it. The label and the String below share a name without conflict, because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      id = R.id.custom_evno_fen;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view carries the id. The null check is what turns an absent view into a break.
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is reported. For example, if both ivOrderStatus and tvTransferTime are absent, id
      // still holds R.id.iv_order_status when the break happens.
      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_book_instructions;
      LinearLayout llBookInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llBookInstructions == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout llContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactContainer == null) {
        break missingId;
      }

      id = R.id.ll_copy_order_no;
      LinearLayout llCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_info_container;
      LinearLayout llOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout llOriginOrderSkip = ViewBindings.findChildViewById(rootView, id);
      if (llOriginOrderSkip == null) {
        break missingId;
      }

      id = R.id.ll_other_info_container;
      LinearLayout llOtherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout llPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_snatch_order_info_container;
      LinearLayout llSnatchOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSnatchOrderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_transfer_info;
      LinearLayout llTrainTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTransferInfo == null) {
        break missingId;
      }

      id = R.id.ll_train_transfer_view;
      LinearLayout llTrainTransferView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTransferView == null) {
        break missingId;
      }

      id = R.id.ll_train_view;
      LinearLayout llTrainView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_snatch_order_info;
      RecyclerView rvSnatchOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSnatchOrderInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_confirm_number;
      TextView tvConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_mixed_payment;
      TextView tvMixedPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason;
      TextView tvOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_transfer_info;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new PActyZalraLioDetailsBinding((RelativeLayout) rootView, customEvnoFen, ivOrderStatus, llBookInstructions, llContactContainer, llCopyOrderNo, llOperationContainer, llOrderBtn, llOrderInfoContainer, llOriginOrderSkip, llOtherInfoContainer, llPriceContainer, llPriceDetails, llSnatchOrderInfoContainer, llTipContainer, llTotalPrice, llTrainContainer, llTrainTransferInfo, llTrainTransferView, llTrainView, refreshLayout, rvSnatchOrderInfo, topBarContainer, tvCancelOrder, tvChange, tvConfirmNumber, tvInvoice, tvMixedPayment, tvOrderCancelReason, tvOrderNo, tvOrderState, tvRefund, tvTip, tvToPay, tvTotalPrice, tvTransferInfo, tvTransferTime);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names an entry such as iv_order_status instead of an
    // integer. If id had no resource entry, this call would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null matches the @NonNull return type: callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
