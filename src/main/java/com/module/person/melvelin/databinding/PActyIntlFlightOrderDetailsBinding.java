/*
 * Wraps one inflated order-details layout and gives typed, final references to its id'd views, so
 * callers never call findViewById themselves. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind; both paths end in bind. bind
 * looks up each required view in a fixed order and only builds the object once every lookup has
 * succeeded. If any view is missing, bind throws instead of returning a partly filled binding. The
 * object holds no other state, and its fields are set once in the constructor and never
 * reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.person.melvelin.R;

/**
 * Every instance from bind or inflate holds a non-null reference for each field; all fields are
 * final, so the references stay fixed for the object's life.
 */
public final class PActyIntlFlightOrderDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value of getRoot; bind casts the view it receives to
   * RelativeLayout to fill this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLxd;

  @NonNull
  public final ImageView ivLxd;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Typed as plain View although the name starts with iv, so callers get only the View API unless
   * they cast it themselves.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llChangeOrderInfoContainer;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llCopyOrderNo;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightView;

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
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final LinearLayout llVettingBtn;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChangeOrderInfo;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirmNumber;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLxd;

  @NonNull
  public final TextView tvMixedPayment;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvReimbursementVoucher;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  @NonNull
  public final View vContainer;

  public PActyIntlFlightOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLxd, @NonNull ImageView ivLxd, @NonNull ImageView ivOrderStatus,
      @NonNull View ivThemeBg, @NonNull LinearLayout llChangeOrderInfoContainer,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llCopyOrderNo,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llFlightView,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull LinearLayout llOrderInfoContainer, @NonNull LinearLayout llOriginOrderSkip,
      @NonNull LinearLayout llOtherInfoContainer, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llPriceDetails, @NonNull LinearLayout llTicketRestrictionsRule,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull LinearLayout llVettingBtn, @NonNull NestedScrollView nsvContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvChangeOrderInfo,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvOrderInfo,
      @NonNull RecyclerView rvOtherInfo, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvChange,
      @NonNull TextView tvConfirmNumber, @NonNull TextView tvInvoice, @NonNull TextView tvLxd,
      @NonNull TextView tvMixedPayment, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvRefund, @NonNull TextView tvReimbursementVoucher,
      @NonNull TextView tvTip, @NonNull TextView tvToPay, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    // Parameters map one-to-one onto fields of the same name; a new view needs a field, a
    // parameter, an assignment and a lookup in bind.
    this.rootView = rootView;
    this.clLxd = clLxd;
    this.ivLxd = ivLxd;
    this.ivOrderStatus = ivOrderStatus;
    this.ivThemeBg = ivThemeBg;
    this.llChangeOrderInfoContainer = llChangeOrderInfoContainer;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llFlightContainer = llFlightContainer;
    this.llFlightView = llFlightView;
    this.llOperationContainer = llOperationContainer;
    this.llOrderBtn = llOrderBtn;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTotalPrice = llTotalPrice;
    this.llVettingBtn = llVettingBtn;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.rvChangeOrderInfo = rvChangeOrderInfo;
    this.rvContact = rvContact;
    this.rvOrderInfo = rvOrderInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChange = tvChange;
    this.tvConfirmNumber = tvConfirmNumber;
    this.tvInvoice = tvInvoice;
    this.tvLxd = tvLxd;
    this.tvMixedPayment = tvMixedPayment;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRefund = tvRefund;
    this.tvReimbursementVoucher = tvReimbursementVoucher;
    this.tvTip = tvTip;
    this.tvToPay = tvToPay;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Returns the same RelativeLayout that was passed to the constructor, never a wrapper or the
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static PActyIntlFlightOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyIntlFlightOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attachToRoot false, so it can build layout params that fit
    // the parent's type, and it returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.p_acty_intl_flight_order_details, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called
    // directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if bind throws, the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Gives the rootView that was passed in, not a new view; it must be the root of this layout,
   * because every lookup searches below it and the final step casts it.
   */
  @NonNull
  public static PActyIntlFlightOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed; the error path reads it.
    int id;
    // Any failed lookup breaks out of this block to the error path; reaching the return inside
    // means every required view was found.
    missingId: {
      id = R.id.cl_lxd;
      // findChildViewById searches the views below rootView by id; its generic result is cast to
      // the declared type at this assignment, so a view of another class fails here with
      // ClassCastException.
      ConstraintLayout clLxd = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search at once, so only the first missing view in lookup order is
      // reported; for example, if cl_lxd is present but iv_lxd is absent, id still equals
      // R.id.iv_lxd at the error path.
      if (clLxd == null) {
        break missingId;
      }

      id = R.id.iv_lxd;
      ImageView ivLxd = ViewBindings.findChildViewById(rootView, id);
      if (ivLxd == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_change_order_info_container;
      LinearLayout llChangeOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOrderInfoContainer == null) {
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

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_view;
      LinearLayout llFlightView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightView == null) {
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

      id = R.id.ll_ticket_restrictions_rule;
      LinearLayout llTicketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (llTicketRestrictionsRule == null) {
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

      id = R.id.ll_vetting_btn;
      LinearLayout llVettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVettingBtn == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours; the constant here must keep
      // matching the id exactly as it is spelled in the layout.
      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_change_order_info;
      RecyclerView rvChangeOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeOrderInfo == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfo == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherInfo == null) {
        break missingId;
      }

      // The same top_bar_container id is looked up in the query-details binding, so both layouts
      // give their title bar this id.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Another mixed-case id; the lookup depends on this exact spelling and not on the field
      // name.
      id = R.id.tv_confirmNumber;
      TextView tvConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_lxd;
      TextView tvLxd = ViewBindings.findChildViewById(rootView, id);
      if (tvLxd == null) {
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

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_reimbursement_voucher;
      TextView tvReimbursementVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvReimbursementVoucher == null) {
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

      id = R.id.tv_vetting_pass;
      TextView tvVettingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingPass == null) {
        break missingId;
      }

      id = R.id.tv_vetting_reject;
      TextView tvVettingReject = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingReject == null) {
        break missingId;
      }

      // Last required lookup; it is declared as View, so any view class with this id is accepted.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the root is another
      // type, even after every child was found. Arguments must follow the constructor's parameter
      // order; swapping two of the same type, such as two TextViews, still compiles but binds
      // fields to the wrong views.
      return new PActyIntlFlightOrderDetailsBinding((RelativeLayout) rootView, clLxd, ivLxd,
          ivOrderStatus, ivThemeBg, llChangeOrderInfoContainer, llContactContainer, llCopyOrderNo,
          llFlightContainer, llFlightView, llOperationContainer, llOrderBtn, llOrderInfoContainer,
          llOriginOrderSkip, llOtherInfoContainer, llPriceContainer, llPriceDetails,
          llTicketRestrictionsRule, llTipContainer, llTotalPrice, llVettingBtn, nsvContainer,
          refreshLayout, rvChangeOrderInfo, rvContact, rvOrderInfo, rvOtherInfo, topBarContainer,
          tvCancelOrder, tvChange, tvConfirmNumber, tvInvoice, tvLxd, tvMixedPayment,
          tvOrderCancelReason, tvOrderNo, tvOrderState, tvPriceTitle, tvRefund,
          tvReimbursementVoucher, tvTip, tvToPay, tvTotalPrice, tvVettingPass, tvVettingReject,
          vContainer);
    }
    // Turns the failed int id into its full resource name for the message, for example a name
    // ending in id/tv_tip; the local variable reuses the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and so also out of both inflate overloads; callers get no partial binding
    // to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
