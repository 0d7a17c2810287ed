/*
 * Turns the view tree of the hotel order details layout into one object whose public final fields
 * point at the views the screen needs. Callers either inflate the layout through inflate or pass
 * an existing root to bind, and both paths end in bind. bind looks up each required view by id, in
 * a fixed order, and stops at the first one that is absent. It then throws instead of returning a
 * partly filled object. The three pay-info areas are wrapped in their own
 * HsViewOrderPayInfoBinding objects, so their inner views are reached through those fields rather
 * than directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.databinding.HsViewOrderPayInfoBinding;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderView;

/**
 * Instances exist only through bind, because the constructor is private, so every field is set
 * once and is non-null for the object's whole life.
 */
public final class ActyHotelOrderDetailsBinding implements ViewBinding {
  /**
   * This is the outermost view of the inflated layout and is exposed only through getRoot; bind
   * casts whatever root it is given to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final CellSmallText cellSmallCreditCard;

  @NonNull
  public final CellSmallText cellSmallInvoiceType;

  @NonNull
  public final CellSmallText cellSmallPayType;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * A nested binding rather than a view: code reaches the container itself through that binding,
   * not through this field directly.
   */
  @NonNull
  public final HsViewOrderPayInfoBinding llExceedStandardPayContainer;

  @NonNull
  public final HsViewOrderPayInfoBinding llLxdPayContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final HsViewOrderPayInfoBinding llPayContainer;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTipInfo;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvHotelConfirmNumber;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReBook;

  @NonNull
  public final TextView tvRefundOrder;

  @NonNull
  public final TextView tvTipLook;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Kept as a plain View because no narrower type is requested for it, so callers can only use
   * View methods without casting.
   */
  @NonNull
  public final View vContainer;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private ActyHotelOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull CellSmallText cellSmallCreditCard,
      @NonNull CellSmallText cellSmallInvoiceType, @NonNull CellSmallText cellSmallPayType,
      @NonNull ApplyCodeOrderView customOrderApplyCode, @NonNull ImageView ivThemeBg,
      @NonNull HsViewOrderPayInfoBinding llExceedStandardPayContainer,
      @NonNull HsViewOrderPayInfoBinding llLxdPayContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull HsViewOrderPayInfoBinding llPayContainer, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTipInfo, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvHotelConfirmNumber,
      @NonNull TextView tvInvoice, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvReBook, @NonNull TextView tvRefundOrder, @NonNull TextView tvTipLook,
      @NonNull TextView tvToPay, @NonNull TextView tvUploadProve, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.cellSmallCreditCard = cellSmallCreditCard;
    this.cellSmallInvoiceType = cellSmallInvoiceType;
    this.cellSmallPayType = cellSmallPayType;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivThemeBg = ivThemeBg;
    this.llExceedStandardPayContainer = llExceedStandardPayContainer;
    this.llLxdPayContainer = llLxdPayContainer;
    this.llOrderBtn = llOrderBtn;
    this.llPayContainer = llPayContainer;
    this.llTipContainer = llTipContainer;
    this.llTipInfo = llTipInfo;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvHotelConfirmNumber = tvHotelConfirmNumber;
    this.tvInvoice = tvInvoice;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvReBook = tvReBook;
    this.tvRefundOrder = tvRefundOrder;
    this.tvTipLook = tvTipLook;
    this.tvToPay = tvToPay;
    this.tvUploadProve = tvUploadProve;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Returns the RelativeLayout type instead of View, so callers can use it without casting when
   * handing it to setContentView or adding it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActyHotelOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActyHotelOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and is done separately below, so that bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.acty_hotel_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated tree surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Looks up each child id in turn and builds the binding only if all of them are found; rootView
   * must be the root of this layout, not a child of it.
   */
  @NonNull
  public static ActyHotelOrderDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once control leaves the block early it still holds the id
    // that failed.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; a normal pass through the block always returns.
    missingId: {
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view with
      // that id exists.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.cell_small_credit_card;
      CellSmallText cellSmallCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCreditCard == null) {
        break missingId;
      }

      id = R.id.cell_small_invoice_type;
      CellSmallText cellSmallInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallInvoiceType == null) {
        break missingId;
      }

      id = R.id.cell_small_pay_type;
      CellSmallText cellSmallPayType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPayType == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      ApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_exceed_standard_pay_container;
      View llExceedStandardPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExceedStandardPayContainer == null) {
        break missingId;
      }
      // The container is found as a plain View first and then wrapped, so a missing container
      // breaks out here before any nested binding is created.
      HsViewOrderPayInfoBinding binding_llExceedStandardPayContainer = HsViewOrderPayInfoBinding.bind(llExceedStandardPayContainer);

      id = R.id.ll_lxd_pay_container;
      View llLxdPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLxdPayContainer == null) {
        break missingId;
      }
      // The same nested binding type wraps a second container; each wrapper covers only the views
      // under the container it is given.
      HsViewOrderPayInfoBinding binding_llLxdPayContainer = HsViewOrderPayInfoBinding.bind(llLxdPayContainer);

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_pay_container;
      View llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }
      // The third pay-info container is wrapped the same way as the other two.
      HsViewOrderPayInfoBinding binding_llPayContainer = HsViewOrderPayInfoBinding.bind(llPayContainer);

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_tip_info;
      LinearLayout llTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTipInfo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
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

      id = R.id.tv_hotel_confirm_number;
      TextView tvHotelConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason;
      TextView tvOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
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

      id = R.id.tv_re_book;
      TextView tvReBook = ViewBindings.findChildViewById(rootView, id);
      if (tvReBook == null) {
        break missingId;
      }

      id = R.id.tv_refund_order;
      TextView tvRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrder == null) {
        break missingId;
      }

      id = R.id.tv_tip_look;
      TextView tvTipLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLook == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_upload_prove;
      TextView tvUploadProve = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProve == null) {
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

      // Last required lookup; once it succeeds, every local needed by the constructor is non-null.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because several
      // parameters share a type and a swap would still compile.
      return new ActyHotelOrderDetailsBinding((RelativeLayout) rootView, bottomPriceDetails,
          cellSmallCreditCard, cellSmallInvoiceType, cellSmallPayType, customOrderApplyCode,
          ivThemeBg, binding_llExceedStandardPayContainer, binding_llLxdPayContainer, llOrderBtn,
          binding_llPayContainer, llTipContainer, llTipInfo, refreshLayout, slContainer,
          topBarContainer, tvCancelOrder, tvHotelConfirmNumber, tvInvoice, tvOrderCancelReason,
          tvOrderDate, tvOrderNo, tvOrderState, tvReBook, tvRefundOrder, tvTipLook, tvToPay,
          tvUploadProve, tvVettingPass, tvVettingReject, vContainer);
    }
    // Turns the failing numeric id into its full resource name, e.g. a missing tv_order_no gives a
    // message ending in the app package followed by ":id/tv_order_no".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only, so if two views are missing, only the one looked up
    // earlier in the block is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
