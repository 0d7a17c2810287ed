/*
 * Wraps the inflated flight order details layout, R.layout.p_acty_flight_order_details, in an
 * object that has one final field for each required child view. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each id in a fixed order and calls the
 * constructor only when every view is present; otherwise it throws with the missing id's resource
 * name. The binding holds no state beyond these view references, and getRoot returns the root
 * RelativeLayout.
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
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was created with; a fresh inflation needs a fresh binding.
 */
public final class PActyFlightOrderDetailsBinding implements ViewBinding {
  /**
   * Holds the root view given to bind, cast to RelativeLayout; if the layout's top element is
   * another class, that cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from R.id.cl_lxd. Like every field below, it holds the single view that the lookup
   * returns for its id, so if an id appears twice in the layout only one of those views is
   * reachable here.
   */
  @NonNull
  public final ConstraintLayout lxdLayout;

  @NonNull
  public final ImageView lxdImage;

  @NonNull
  public final ImageView orderStatusImage;

  /**
   * Typed as plain View for R.id.iv_theme_bg, so any view class in the layout satisfies the
   * lookup; a caller needing ImageView methods has to cast it.
   */
  @NonNull
  public final View themeBgView;

  @NonNull
  public final LinearLayout changeOrderInfoContainer;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout copyOrderNoLayout;

  @NonNull
  public final LinearLayout flightContainer;

  @NonNull
  public final LinearLayout flightView;

  @NonNull
  public final LinearLayout operationContainer;

  /**
   * Filled from R.id.ll_order_btn, whose id differs in wording from this field name.
   */
  @NonNull
  public final LinearLayout orderButtons;

  @NonNull
  public final LinearLayout orderInfoContainer;

  @NonNull
  public final LinearLayout originOrderSkip;

  @NonNull
  public final LinearLayout otherInfoContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout priceDetails;

  @NonNull
  public final LinearLayout ticketRestrictionsRule;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final LinearLayout totalPriceLayout;

  /**
   * Filled from R.id.nsv_container.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView changeOrderInfoList;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final RecyclerView orderInfoList;

  @NonNull
  public final RecyclerView otherInfoList;

  /**
   * Filled from R.id.top_bar_container, so the id does not share this field's name.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  @NonNull
  public final TextView cancelOrderText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView confirmNumberText;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final TextView lxdText;

  @NonNull
  public final TextView onlineFlightText;

  @NonNull
  public final TextView orderCancelReasonText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView reimbursementVoucherText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView toPayText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView unissuedPriceText;

  /**
   * Filled from R.id.v_container and typed as plain View, so the layout may use any view class for
   * it.
   */
  @NonNull
  public final View containerView;

  public PActyFlightOrderDetailsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout lxdLayout, @NonNull ImageView lxdImage,
      @NonNull ImageView orderStatusImage, @NonNull View themeBgView,
      @NonNull LinearLayout changeOrderInfoContainer, @NonNull LinearLayout contactContainer,
      @NonNull LinearLayout copyOrderNoLayout, @NonNull LinearLayout flightContainer,
      @NonNull LinearLayout flightView, @NonNull LinearLayout operationContainer,
      @NonNull LinearLayout orderButtons, @NonNull LinearLayout orderInfoContainer,
      @NonNull LinearLayout originOrderSkip, @NonNull LinearLayout otherInfoContainer,
      @NonNull LinearLayout priceContainer, @NonNull LinearLayout priceDetails,
      @NonNull LinearLayout ticketRestrictionsRule, @NonNull LinearLayout tipContainer,
      @NonNull LinearLayout totalPriceLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RecyclerView changeOrderInfoList,
      @NonNull RecyclerView contactList, @NonNull RecyclerView orderInfoList,
      @NonNull RecyclerView otherInfoList, @NonNull XmlTitleBar titleBar,
      @NonNull TextView cancelOrderText, @NonNull TextView changeText,
      @NonNull TextView confirmNumberText, @NonNull TextView invoiceText, @NonNull TextView lxdText,
      @NonNull TextView onlineFlightText, @NonNull TextView orderCancelReasonText,
      @NonNull TextView orderNoText, @NonNull TextView orderStateText,
      @NonNull TextView priceTitleText, @NonNull TextView refundText,
      @NonNull TextView reimbursementVoucherText, @NonNull TextView tipText,
      @NonNull TextView toPayText, @NonNull TextView totalPriceText,
      @NonNull TextView unissuedPriceText, @NonNull View containerView) {
    this.rootLayout = rootLayout;
    this.lxdLayout = lxdLayout;
    this.lxdImage = lxdImage;
    this.orderStatusImage = orderStatusImage;
    this.themeBgView = themeBgView;
    this.changeOrderInfoContainer = changeOrderInfoContainer;
    this.contactContainer = contactContainer;
    this.copyOrderNoLayout = copyOrderNoLayout;
    this.flightContainer = flightContainer;
    this.flightView = flightView;
    this.operationContainer = operationContainer;
    this.orderButtons = orderButtons;
    this.orderInfoContainer = orderInfoContainer;
    this.originOrderSkip = originOrderSkip;
    this.otherInfoContainer = otherInfoContainer;
    this.priceContainer = priceContainer;
    this.priceDetails = priceDetails;
    this.ticketRestrictionsRule = ticketRestrictionsRule;
    this.tipContainer = tipContainer;
    this.totalPriceLayout = totalPriceLayout;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.changeOrderInfoList = changeOrderInfoList;
    this.contactList = contactList;
    this.orderInfoList = orderInfoList;
    this.otherInfoList = otherInfoList;
    this.titleBar = titleBar;
    this.cancelOrderText = cancelOrderText;
    this.changeText = changeText;
    this.confirmNumberText = confirmNumberText;
    this.invoiceText = invoiceText;
    this.lxdText = lxdText;
    this.onlineFlightText = onlineFlightText;
    this.orderCancelReasonText = orderCancelReasonText;
    this.orderNoText = orderNoText;
    this.orderStateText = orderStateText;
    this.priceTitleText = priceTitleText;
    this.refundText = refundText;
    this.reimbursementVoucherText = reimbursementVoucherText;
    this.tipText = tipText;
    this.toPayText = toPayText;
    this.totalPriceText = totalPriceText;
    this.unissuedPriceText = unissuedPriceText;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout and returns the same object as
    // rootLayout.
    return rootLayout;
  }

  @NonNull
  public static PActyFlightOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes are dropped and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while still returning the layout's own root. With true, inflate would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.p_acty_flight_order_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The view is attached before bind runs, so a missing id throws after the view is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding with all fields set or throws, so no partly filled binding
    // reaches the caller.
    return bind(root);
  }

  /**
   * Each lookup's generic return type is inferred from the local variable it is assigned to. A
   * view of the wrong class under a listed id therefore throws ClassCastException at that
   * assignment instead of counting as missing.
   */
  @NonNull
  public static PActyFlightOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block acts as an early exit. A break skips the constructor and falls to the
    // error path with id still holding the lookup that failed. Example: if both cl_lxd and tv_tip
    // are absent, the break happens at cl_lxd, so only cl_lxd is named in the exception.
    missingId: {
      // Lookups run in a fixed order, and no later id is tried once an earlier one has failed.
      id = R.id.cl_lxd;
      ConstraintLayout lxdLayout = ViewBindings.findChildViewById(rootView, id);
      if (lxdLayout == null) {
        break missingId;
      }

      id = R.id.iv_lxd;
      ImageView lxdImage = ViewBindings.findChildViewById(rootView, id);
      if (lxdImage == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView orderStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusImage == null) {
        break missingId;
      }

      // Declared as View, so R.id.iv_theme_bg passes whatever view class it has.
      id = R.id.iv_theme_bg;
      View themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.ll_change_order_info_container;
      LinearLayout changeOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.ll_copy_order_no;
      LinearLayout copyOrderNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoLayout == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout flightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_view;
      LinearLayout flightView = ViewBindings.findChildViewById(rootView, id);
      if (flightView == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      // The local is named orderButtons while the id is ll_order_btn; the constructor call below
      // maps it by position, not by name.
      id = R.id.ll_order_btn;
      LinearLayout orderButtons = ViewBindings.findChildViewById(rootView, id);
      if (orderButtons == null) {
        break missingId;
      }

      id = R.id.ll_order_info_container;
      LinearLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout originOrderSkip = ViewBindings.findChildViewById(rootView, id);
      if (originOrderSkip == null) {
        break missingId;
      }

      id = R.id.ll_other_info_container;
      LinearLayout otherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.ll_ticket_restrictions_rule;
      LinearLayout ticketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (ticketRestrictionsRule == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it. Renaming it in the layout
      // changes the R field and breaks compilation here.
      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_change_order_info;
      RecyclerView changeOrderInfoList = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderInfoList == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView orderInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoList == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView otherInfoList = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoList == null) {
        break missingId;
      }

      // An XmlTitleBar is expected under this id; a different class here throws ClassCastException
      // rather than reporting a missing view.
      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderText == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      // Another camel-case id (tv_confirmNumber); it is referenced through R, so its spelling must
      // stay in step with the layout.
      id = R.id.tv_confirmNumber;
      TextView confirmNumberText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNumberText == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.tv_lxd;
      TextView lxdText = ViewBindings.findChildViewById(rootView, id);
      if (lxdText == null) {
        break missingId;
      }

      id = R.id.tv_online_flight;
      TextView onlineFlightText = ViewBindings.findChildViewById(rootView, id);
      if (onlineFlightText == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason;
      TextView orderCancelReasonText = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView orderStateText = ViewBindings.findChildViewById(rootView, id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.tv_reimbursement_voucher;
      TextView reimbursementVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementVoucherText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView toPayText = ViewBindings.findChildViewById(rootView, id);
      if (toPayText == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_unissued_price;
      TextView unissuedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unissuedPriceText == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor call means all 43 child views were found.
      id = R.id.v_container;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a root that is not a RelativeLayout
      // and also lacks a child reports the missing id first, not a ClassCastException.
      return new PActyFlightOrderDetailsBinding((RelativeLayout) rootView, lxdLayout, lxdImage,
          orderStatusImage, themeBgView, changeOrderInfoContainer, contactContainer,
          copyOrderNoLayout, flightContainer, flightView, operationContainer, orderButtons,
          orderInfoContainer, originOrderSkip, otherInfoContainer, priceContainer, priceDetails,
          ticketRestrictionsRule, tipContainer, totalPriceLayout, scrollContainer, refreshLayout,
          changeOrderInfoList, contactList, orderInfoList, otherInfoList, titleBar, cancelOrderText,
          changeText, confirmNumberText, invoiceText, lxdText, onlineFlightText,
          orderCancelReasonText, orderNoText, orderStateText, priceTitleText, refundText,
          reimbursementVoucherText, tipText, toPayText, totalPriceText, unissuedPriceText,
          containerView);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message
    // identifies the view by name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, and it propagates unchanged through both
    // inflate overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
