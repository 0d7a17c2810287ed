/*
 * Holds typed references to every view of the flight order details layout that carries an id, so
 * screen code can reach them without its own lookups. The static bind method looks up each view
 * under a root view in a fixed order and passes them all to the constructor, which only stores
 * them. Both inflate overloads build the view tree from the layout resource, optionally attach it
 * to a parent, and then delegate to bind. If any expected view is absent, bind throws before a
 * binding exists, so a binding that was returned always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.HsApplyCodeOrderView;
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView;

/**
 * Immutable holder: all fields are final and set once by the constructor, so a binding reflects
 * the view tree it was bound to and never picks up views added later.
 */
public final class ActyFlightOrderDetailsNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as RelativeLayout because bind casts the root to that type;
   * getRoot returns this reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLxd;

  /**
   * Custom order views from the module's components package; bind looks them up and stores them
   * like any other view, with no set-up of their own here.
   */
  @NonNull
  public final AttachFileOrderView customAttachFile;

  @NonNull
  public final HsApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivLxd;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Declared as a plain View even though its name suggests an image, so callers get only View
   * methods unless they cast it themselves.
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

  /**
   * Custom swipe-refresh container from the shared widget library; the binding only exposes it,
   * and any refresh listener must be set by the caller.
   */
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

  /**
   * Custom title bar widget; like the other fields it is found by id under the root, not created
   * here.
   */
  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirmNumber;

  @NonNull
  public final TextView tvGoInvoice;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLxd;

  @NonNull
  public final TextView tvMixedPayment;

  @NonNull
  public final TextView tvOnlineFlight;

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
  public final TextView tvUnissuedPrice;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Plain View, so it can be any view type in the layout; callers needing more than View behaviour
   * must cast.
   */
  @NonNull
  public final View vContainer;

  public ActyFlightOrderDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLxd, @NonNull AttachFileOrderView customAttachFile,
      @NonNull HsApplyCodeOrderView customOrderApplyCode, @NonNull ImageView ivLxd,
      @NonNull ImageView ivOrderStatus, @NonNull View ivThemeBg,
      @NonNull LinearLayout llChangeOrderInfoContainer, @NonNull LinearLayout llContactContainer,
      @NonNull LinearLayout llCopyOrderNo, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightView, @NonNull LinearLayout llOperationContainer,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderInfoContainer,
      @NonNull LinearLayout llOriginOrderSkip, @NonNull LinearLayout llOtherInfoContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llPriceDetails,
      @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTotalPrice, @NonNull LinearLayout llVettingBtn,
      @NonNull NestedScrollView nsvContainer, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvChangeOrderInfo, @NonNull RecyclerView rvContact,
      @NonNull RecyclerView rvOrderInfo, @NonNull RecyclerView rvOtherInfo,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvChange, @NonNull TextView tvConfirmNumber,
      @NonNull TextView tvGoInvoice, @NonNull TextView tvInvoice, @NonNull TextView tvLxd,
      @NonNull TextView tvMixedPayment, @NonNull TextView tvOnlineFlight,
      @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvPriceTitle, @NonNull TextView tvRefund,
      @NonNull TextView tvReimbursementVoucher, @NonNull TextView tvTip, @NonNull TextView tvToPay,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUnissuedPrice,
      @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.clLxd = clLxd;
    this.customAttachFile = customAttachFile;
    this.customOrderApplyCode = customOrderApplyCode;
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
    this.tvGoInvoice = tvGoInvoice;
    this.tvInvoice = tvInvoice;
    this.tvLxd = tvLxd;
    this.tvMixedPayment = tvMixedPayment;
    this.tvOnlineFlight = tvOnlineFlight;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRefund = tvRefund;
    this.tvReimbursementVoucher = tvReimbursementVoucher;
    this.tvTip = tvTip;
    this.tvToPay = tvToPay;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnissuedPrice = tvUnissuedPrice;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no parent to
   * build layout params from, so the root's layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static ActyFlightOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActyFlightOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; the parent is used only
    // so the root receives layout params that suit it, and attaching is done manually below.
    View root = inflater.inflate(R.layout.acty_flight_order_details_new, parent, false);
    // Attaching before bind means that if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root itself, not on the parent, so lookups are scoped to this
    // layout even when the parent holds other views.
    return bind(root);
  }

  /**
   * Checks each view in declaration order and returns at the first missing one, so only one
   * missing id is reported even if several are absent. On success it builds the binding; on
   * failure it turns the id into its resource name for the exception message.
   */
  @NonNull
  public static ActyFlightOrderDetailsNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Labeled block used as a goto: a successful pass returns from inside it, so any code after
    // the block runs only after a break, with id holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, at a break, it names exactly the view that was
      // not found.
      id = R.id.cl_lxd;
      // The generic result type is inferred from the variable, so a view with this id but a
      // different class throws a ClassCastException here rather than being treated as missing.
      ConstraintLayout clLxd = ViewBindings.findChildViewById(rootView, id);
      if (clLxd == null) {
        break missingId;
      }

      id = R.id.custom_attach_file;
      AttachFileOrderView customAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFile == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      HsApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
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
      // Looked up as a plain View, so any view class with this id is accepted.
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

      // This id is camel-cased unlike the others; the name in the message will show it exactly as
      // written.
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

      // Mixed-case id; it is matched exactly as declared in the resources.
      id = R.id.tv_confirmNumber;
      TextView tvConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_go_invoice;
      TextView tvGoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInvoice == null) {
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

      id = R.id.tv_online_flight;
      TextView tvOnlineFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineFlight == null) {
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

      id = R.id.tv_unissued_price;
      TextView tvUnissuedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnissuedPrice == null) {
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

      // Last lookup; reaching the return below means every earlier check found its view.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all child lookups pass, so a layout whose
      // root is some other type with all children present fails here with a ClassCastException,
      // not with the missing-view exception. Argument order must match the constructor's parameter
      // list exactly, since many parameters share a type and a swap would still compile.
      return new ActyFlightOrderDetailsNewBinding((RelativeLayout) rootView, clLxd,
          customAttachFile, customOrderApplyCode, ivLxd, ivOrderStatus, ivThemeBg,
          llChangeOrderInfoContainer, llContactContainer, llCopyOrderNo, llFlightContainer,
          llFlightView, llOperationContainer, llOrderBtn, llOrderInfoContainer, llOriginOrderSkip,
          llOtherInfoContainer, llPriceContainer, llPriceDetails, llTicketRestrictionsRule,
          llTipContainer, llTotalPrice, llVettingBtn, nsvContainer, refreshLayout,
          rvChangeOrderInfo, rvContact, rvOrderInfo, rvOtherInfo, topBarContainer, tvCancelOrder,
          tvChange, tvConfirmNumber, tvGoInvoice, tvInvoice, tvLxd, tvMixedPayment, tvOnlineFlight,
          tvOrderCancelReason, tvOrderNo, tvOrderState, tvPriceTitle, tvRefund,
          tvReimbursementVoucher, tvTip, tvToPay, tvTotalPrice, tvUnissuedPrice, tvVettingPass,
          tvVettingReject, vContainer);
    }
    // Reached only through a break. getResourceName yields a package:type/entry string, so a
    // missing tv_tip gives a message ending in ":id/tv_tip", which names the view in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so a missing view fails at bind time, not later when a null
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
