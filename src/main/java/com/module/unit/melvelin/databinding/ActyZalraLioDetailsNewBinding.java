/*
 * Connects the acty_zalra_lio_details_new layout to typed references for forty-five child views
 * plus its RelativeLayout root. inflate builds the tree and passes it to bind. bind first rejects
 * a null root, then searches for each id in a fixed order, throwing with the name of the first id
 * it cannot find. The constructor is private, so bind is the only way to create an instance, and
 * every instance holds all forty-five child references with none of them null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.components.train.TranAccountView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderNewView;
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView;

public final class ActyZalraLioDetailsNewBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is neither final nor marked non-null, so code that reassigns
   * it changes what getRoot returns, while the child references stay as bind set them.
   */
  public RelativeLayout rootView;

  /**
   * Bound from cl_lxd as a ConstraintLayout; the element in the layout must be one or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLxd;

  /**
   * customAttachFile and customOrderApplyCode hold the module's AttachFileOrderView and
   * ApplyCodeOrderNewView; bind only finds and casts them and does no other setup.
   */
  @NonNull
  public final AttachFileOrderView customAttachFile;

  /**
   * Filled from the custom_evno_fen id and typed as the TranAccountView imported from
   * com.module.person.melvelin.components.train; the element under that id must be an instance of
   * this class, or the cast in bind fails.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final ApplyCodeOrderNewView customOrderApplyCode;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * The eighteen LinearLayout fields from llBookInstructions to llVettingBtn accept a LinearLayout
   * or any subclass; another layout class under one of their ids, for example a FrameLayout, fails
   * the cast in bind.
   */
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

  @NonNull
  public final LinearLayout llVettingBtn;

  /**
   * Looked up by an id written as refreshLayout rather than in the snake case used by every other
   * id here, so a search of the layout for refresh_layout will not find it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only looked up here; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView rvSnatchOrderInfo;

  /**
   * Typed as TitleBar, not the XmlTitleBar used in the other train bindings, so top_bar_container
   * in this layout must hold a TitleBar or subclass.
   */
  @NonNull
  public final TitleBar topBarContainer;

  /**
   * The nineteen TextView fields from tvCancelOrder to tvVettingReject accept any TextView
   * subclass, such as a Button, since the cast only requires TextView.
   */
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

  @NonNull
  public final TextView tvUnissuedPrice;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Private, so every instance comes from bind, and its lookups always run before any reference is
   * stored.
   */
  private ActyZalraLioDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLxd, @NonNull AttachFileOrderView customAttachFile,
      @NonNull TranAccountView customEvnoFen, @NonNull ApplyCodeOrderNewView customOrderApplyCode,
      @NonNull ImageView ivOrderStatus, @NonNull LinearLayout llBookInstructions,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llCopyOrderNo,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull LinearLayout llOrderInfoContainer, @NonNull LinearLayout llOriginOrderSkip,
      @NonNull LinearLayout llOtherInfoContainer, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llPriceDetails, @NonNull LinearLayout llSnatchOrderInfoContainer,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull LinearLayout llTrainContainer, @NonNull LinearLayout llTrainTransferInfo,
      @NonNull LinearLayout llTrainTransferView, @NonNull LinearLayout llTrainView,
      @NonNull LinearLayout llVettingBtn, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSnatchOrderInfo, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvChange,
      @NonNull TextView tvConfirmNumber, @NonNull TextView tvGoInvoice, @NonNull TextView tvInvoice,
      @NonNull TextView tvLxd, @NonNull TextView tvMixedPayment,
      @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvRefund, @NonNull TextView tvTip,
      @NonNull TextView tvToPay, @NonNull TextView tvTotalPrice, @NonNull TextView tvTransferInfo,
      @NonNull TextView tvTransferTime, @NonNull TextView tvUnissuedPrice,
      @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject) {
    // Stores the references as given, without checks; the non-null guarantee rests on bind, which
    // only calls this after every lookup succeeded.
    this.rootView = rootView;
    this.clLxd = clLxd;
    this.customAttachFile = customAttachFile;
    this.customEvnoFen = customEvnoFen;
    this.customOrderApplyCode = customOrderApplyCode;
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
    this.llVettingBtn = llVettingBtn;
    this.refreshLayout = refreshLayout;
    this.rvSnatchOrderInfo = rvSnatchOrderInfo;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChange = tvChange;
    this.tvConfirmNumber = tvConfirmNumber;
    this.tvGoInvoice = tvGoInvoice;
    this.tvInvoice = tvInvoice;
    this.tvLxd = tvLxd;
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
    this.tvUnissuedPrice = tvUnissuedPrice;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyZalraLioDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to produce
    // params from until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyZalraLioDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while still returning the root rather than the parent; the addView below
    // does the attaching itself.
    View root = inflater.inflate(R.layout.acty_zalra_lio_details_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The lookups happen after attaching, so if bind throws here, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so the very first
   * lookup fails and the message names cl_lxd.
   */
  @NonNull
  public static ActyZalraLioDetailsNewBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView, before any lookup or getResources call
    // could be made on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // id always holds the id of the lookup in progress, so an early exit from the block leaves it
    // naming the failed view; after a full pass its value is never read.
    int id;
    missingId: {
      // Lookups follow field order, so the earliest missing id wins: with tv_refund and tv_tip
      // both absent, the block exits at tv_refund, and tv_tip is never searched. A view with a
      // matching id but the wrong class throws ClassCastException at its assignment instead of
      // exiting the block.
      id = R.id.cl_lxd;
      ConstraintLayout clLxd = ViewBindings.findChildViewById(rootView, id);
      if (clLxd == null) {
        break missingId;
      }

      id = R.id.custom_attach_file;
      AttachFileOrderView customAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFile == null) {
        break missingId;
      }

      // This lookup uses custom_evno_fen, so the TranAccountView in this layout must carry that id
      // for bind to succeed.
      id = R.id.custom_evno_fen;
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      ApplyCodeOrderNewView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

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

      id = R.id.ll_vetting_btn;
      LinearLayout llVettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVettingBtn == null) {
        break missingId;
      }

      // The camel-case id noted at the field is the exact name the layout has to use here.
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

      // Reached only after all forty-five lookups returned a view; the root cast throws
      // ClassCastException if the top element of the layout is not a RelativeLayout.
      return new ActyZalraLioDetailsNewBinding((RelativeLayout) rootView, clLxd, customAttachFile,
          customEvnoFen, customOrderApplyCode, ivOrderStatus, llBookInstructions,
          llContactContainer, llCopyOrderNo, llOperationContainer, llOrderBtn, llOrderInfoContainer,
          llOriginOrderSkip, llOtherInfoContainer, llPriceContainer, llPriceDetails,
          llSnatchOrderInfoContainer, llTipContainer, llTotalPrice, llTrainContainer,
          llTrainTransferInfo, llTrainTransferView, llTrainView, llVettingBtn, refreshLayout,
          rvSnatchOrderInfo, topBarContainer, tvCancelOrder, tvChange, tvConfirmNumber, tvGoInvoice,
          tvInvoice, tvLxd, tvMixedPayment, tvOrderCancelReason, tvOrderNo, tvOrderState, tvRefund,
          tvTip, tvToPay, tvTotalPrice, tvTransferInfo, tvTransferTime, tvUnissuedPrice,
          tvVettingPass, tvVettingReject);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows an
    // entry such as id/tv_refund instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out of inflate or bind to the caller unless caught there, stopping
    // screen setup at the first mismatch between the layout and this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
