/*
 * Connects the acty_train_order_details layout to typed references to its root, its child views,
 * and three nested bindings for included pay-info sections. The flow matches the other generated
 * bindings: both inflate methods finish in bind, and bind finds every required view by id in a
 * fixed order. Where a section is an included layout, bind wraps the found view in
 * HsViewOrderPayInfoBinding before moving on, so the field gives access to that section's own
 * children. Only when every lookup succeeds does bind call the private constructor. Otherwise it
 * throws, naming the first id it could not find.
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

public final class ActyZalraLioDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final CellSmallText cellSmallSnatchDate;

  @NonNull
  public final CellSmallText cellSmallSnatchDeadline;

  @NonNull
  public final CellSmallText cellSmallSnatchSeats;

  @NonNull
  public final CellSmallText cellSmallSnatchTrainNumber;

  /**
   * Filled from the view with id cell_small_train_account, not from an id matching the field's
   * name. Code that searches by id has to use that id.
   */
  @NonNull
  public final CellSmallText cellSmallEvnoFen;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * Holds a nested binding rather than a plain view. Reach the section's root through its getRoot
   * and its children through its own fields. llLxdPayContainer and llPayContainer are built the
   * same way from their own ids.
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
  public final LinearLayout llSnatchTrainInfoContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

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
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Typed as plain View, so bind only checks that a view with id v_container exists. It places no
   * requirement on that view's class.
   */
  @NonNull
  public final View vContainer;

  /**
   * Only reachable through bind, which passes each argument only after checking it, including the
   * three nested pay-info bindings.
   */
  private ActyZalraLioDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull CellSmallText cellSmallSnatchDate,
      @NonNull CellSmallText cellSmallSnatchDeadline, @NonNull CellSmallText cellSmallSnatchSeats,
      @NonNull CellSmallText cellSmallSnatchTrainNumber,
      @NonNull CellSmallText cellSmallEvnoFen, @NonNull ApplyCodeOrderView customOrderApplyCode,
      @NonNull ImageView ivThemeBg, @NonNull HsViewOrderPayInfoBinding llExceedStandardPayContainer,
      @NonNull HsViewOrderPayInfoBinding llLxdPayContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull HsViewOrderPayInfoBinding llPayContainer,
      @NonNull LinearLayout llSnatchTrainInfoContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvInvoice, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvToPay, @NonNull TextView tvUploadProve, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.cellSmallSnatchDate = cellSmallSnatchDate;
    this.cellSmallSnatchDeadline = cellSmallSnatchDeadline;
    this.cellSmallSnatchSeats = cellSmallSnatchSeats;
    this.cellSmallSnatchTrainNumber = cellSmallSnatchTrainNumber;
    this.cellSmallEvnoFen = cellSmallEvnoFen;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivThemeBg = ivThemeBg;
    this.llExceedStandardPayContainer = llExceedStandardPayContainer;
    this.llLxdPayContainer = llLxdPayContainer;
    this.llOrderBtn = llOrderBtn;
    this.llPayContainer = llPayContainer;
    this.llSnatchTrainInfoContainer = llSnatchTrainInfoContainer;
    this.llTrainContainer = llTrainContainer;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvInvoice = tvInvoice;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvToPay = tvToPay;
    this.tvUploadProve = tvUploadProve;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Hands back the same root passed to bind, for use as an activity's or fragment's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static ActyZalraLioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyZalraLioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates acty_train_order_details with attachToParent false, so the inflater returns the
    // layout's own root, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.acty_train_order_details, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout. It runs one lookup per field in order and either
   * returns a complete binding or throws. It never returns a binding with some fields missing.
   */
  @NonNull
  public static ActyZalraLioDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labelled block with id holding the id it just tried, so
    // only the first missing view is reported. A full success returns from inside the block.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_date;
      CellSmallText cellSmallSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDate == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_deadline;
      CellSmallText cellSmallSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_seats;
      CellSmallText cellSmallSnatchSeats = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchSeats == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_train_number;
      CellSmallText cellSmallSnatchTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchTrainNumber == null) {
        break missingId;
      }

      // The id looked up here is cell_small_train_account, and the view found is stored as
      // cellSmallEvnoFen.
      id = R.id.cell_small_train_account;
      CellSmallText cellSmallEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallEvnoFen == null) {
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
      // The include's root is first found as a plain View by the include's id. Only after the null
      // check is it wrapped, so a missing section is reported with this id.
      View llExceedStandardPayView = ViewBindings.findChildViewById(rootView, id);
      if (llExceedStandardPayView == null) {
        break missingId;
      }
      // Delegates the section's child lookups to HsViewOrderPayInfoBinding.bind, which runs before
      // any later lookups here. Whatever that binding requires of the included layout is checked
      // at this point.
      HsViewOrderPayInfoBinding llExceedStandardPayContainer = HsViewOrderPayInfoBinding.bind(llExceedStandardPayView);

      id = R.id.ll_lxd_pay_container;
      View llLxdPayView = ViewBindings.findChildViewById(rootView, id);
      if (llLxdPayView == null) {
        break missingId;
      }
      HsViewOrderPayInfoBinding llLxdPayContainer = HsViewOrderPayInfoBinding.bind(llLxdPayView);

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_pay_container;
      View llPayView = ViewBindings.findChildViewById(rootView, id);
      if (llPayView == null) {
        break missingId;
      }
      HsViewOrderPayInfoBinding llPayContainer = HsViewOrderPayInfoBinding.bind(llPayView);

      id = R.id.ll_snatch_train_info_container;
      LinearLayout llSnatchTrainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSnatchTrainInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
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

      id = R.id.v_container;
      // A plain View lookup: only presence is checked, so any view class with this id satisfies
      // it.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout. Any other root type fails
      // here with a ClassCastException, even though every lookup has succeeded.
      return new ActyZalraLioDetailsBinding((RelativeLayout) rootView, bottomPriceDetails,
          cellSmallSnatchDate, cellSmallSnatchDeadline, cellSmallSnatchSeats,
          cellSmallSnatchTrainNumber, cellSmallEvnoFen, customOrderApplyCode, ivThemeBg,
          llExceedStandardPayContainer, llLxdPayContainer, llOrderBtn, llPayContainer,
          llSnatchTrainInfoContainer, llTrainContainer, refreshLayout, slContainer, topBarContainer,
          tvCancelOrder, tvInvoice, tvOrderCancelReason, tvOrderDate, tvOrderNo, tvOrderState,
          tvToPay, tvUploadProve, tvVettingPass, tvVettingReject, vContainer);
    }
    // Turns the numeric id into its resource name for the message. For example, if every view up
    // to iv_theme_bg is found but the include with id ll_exceed_standard_pay_container is missing,
    // id still holds that id and the message ends in id/ll_exceed_standard_pay_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
