/*
 * Binds the acty_bus_order_details layout, turning its twenty-one required child views into public
 * final fields with the RelativeLayout root behind getRoot. Control always passes through bind:
 * the inflate methods build the tree first, then bind looks each ID up in a fixed sequence, builds
 * the object only if none is absent, and otherwise throws with the name of the first missing ID.
 * After construction nothing in the class changes; every field keeps the view found at bind time.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderView;

/**
 * Typed handles to the views with IDs in acty_bus_order_details, in the form of the generated bindings beside it.
 */
public final class ActyBusOrderDetailsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast means acty_bus_order_details must have a
   * RelativeLayout as its outermost element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final LinearLayout llBookInstructions;

  @NonNull
  public final LinearLayout llBusBottomContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  /**
   * Its ID is spelled refreshLayout rather than with underscores, so bind's R.id.refreshLayout
   * must match that spelling exactly.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvToAdress;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Only bind calls this, after confirming each of the twenty-two arguments is non-null; it stores
   * them without further checks.
   */
  private ActyBusOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull BottomSheetView bottomPriceDetails, @NonNull ApplyCodeOrderView customOrderApplyCode, @NonNull LinearLayout llBookInstructions, @NonNull LinearLayout llBusBottomContainer, @NonNull LinearLayout llBusContainer, @NonNull LinearLayout llOrderBtn, @NonNull VSwipeRefreshLayout refreshLayout, @NonNull TitleBar topBarContainer, @NonNull TextView tvBusTitle, @NonNull TextView tvCancelOrder, @NonNull TextView tvFromAdress, @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvRefund, @NonNull TextView tvToAdress, @NonNull TextView tvToPay, @NonNull TextView tvUploadProve, @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.customOrderApplyCode = customOrderApplyCode;
    this.llBookInstructions = llBookInstructions;
    this.llBusBottomContainer = llBusBottomContainer;
    this.llBusContainer = llBusContainer;
    this.llOrderBtn = llOrderBtn;
    this.refreshLayout = refreshLayout;
    this.topBarContainer = topBarContainer;
    this.tvBusTitle = tvBusTitle;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFromAdress = tvFromAdress;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvRefund = tvRefund;
    this.tvToAdress = tvToAdress;
    this.tvToPay = tvToPay;
    this.tvUploadProve = tvUploadProve;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives callers the top view to attach, for example with setContentView, after the fields have
    // been bound.
    return rootView;
  }

  @NonNull
  public static ActyBusOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, keeping the returned View the layout
    // root that bind needs; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.acty_bus_order_details, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, as addView is invoked on it without a check.
      parent.addView(root);
    }
    // Attach comes before bind, so a layout missing an ID throws after the root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActyBusOrderDetailsBinding bind(@NonNull View rootView) {
    // Updated before every search so the error path can name whichever lookup failed.
    int id;
    // Every break leaves this block and goes straight to the exception; only falling through to
    // the return inside avoids it.
    missingId: {
      id = R.id.bottom_price_details;
      // Searches beneath rootView for the ID; null means the view is absent from this tree.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }
      id = R.id.custom_order_apply_code;
      ApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }
      id = R.id.ll_book_instructions;
      LinearLayout llBookInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llBookInstructions == null) {
        break missingId;
      }
      id = R.id.ll_bus_bottom_container;
      LinearLayout llBusBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusBottomContainer == null) {
        break missingId;
      }
      id = R.id.ll_bus_container;
      LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusContainer == null) {
        break missingId;
      }
      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }
      id = R.id.tv_bus_title;
      TextView tvBusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTitle == null) {
        break missingId;
      }
      // The sequence follows the field order, so when tv_cancel_order and tv_refund are both
      // missing, the error names tv_cancel_order.
      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }
      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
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
      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }
      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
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
      // Runs only after all twenty-one views were found; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActyBusOrderDetailsBinding((RelativeLayout) rootView, bottomPriceDetails, customOrderApplyCode, llBookInstructions, llBusBottomContainer, llBusContainer, llOrderBtn, refreshLayout, topBarContainer, tvBusTitle, tvCancelOrder, tvFromAdress, tvOrderCancelReason, tvOrderDate, tvOrderNo, tvOrderState, tvRefund, tvToAdress, tvToPay, tvUploadProve, tvVettingPass, tvVettingReject);
    }
    // Converts the failing int ID into its full resource name, such as one ending in
    // id/tv_vetting_reject, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name, so the layout ID to restore can be read straight from the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

