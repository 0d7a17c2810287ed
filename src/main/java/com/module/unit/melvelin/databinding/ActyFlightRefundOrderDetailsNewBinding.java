/*
 * Inflates the layout R.layout.acty_flight_refund_order_details_new and holds direct references to
 * 37 of its child views in final public fields, so callers reach them without their own lookups.
 * Both inflate overloads inflate the layout, add it to a parent if asked, and hand the result to
 * bind. bind resolves every id in a fixed order inside a labeled block and builds the binding only
 * when every lookup found a view. If one is missing, it leaves the block with that id still set
 * and throws, naming it. Apart from the root and the resolved views, a binding holds no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.HsApplyCodeOrderView;
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;

/**
 * Each instance belongs to one inflated view tree; its fields point into that tree and are never
 * reassigned after construction.
 */
public final class ActyFlightRefundOrderDetailsNewBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the inflated root to RelativeLayout to fill it, so
   * the layout's top element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AttachFileOrderView customAttachFile;

  @NonNull
  public final UploadAttachFileNewView customAttachFileSelect;

  @NonNull
  public final HsApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Declared and looked up as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llAttachFileSelect;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llCopyOrderNo;

  @NonNull
  public final LinearLayout llDepartTimeWarn;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightView;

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
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRefundPriceDesc;

  @NonNull
  public final TextView tvRefundPriceTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Also bound as plain View rather than a subclass.
   */
  @NonNull
  public final View vContainer;

  /**
   * Public, so a caller can build a binding from views it already holds and skip bind's checks.
   * Parameters are positional and many share a type: 15 LinearLayouts and 10 TextViews. Swapping
   * two of them here or in bind's call still compiles but binds the wrong views, so a new view
   * must go in the same slot in the field list, this signature, the assignments and bind's call.
   */
  public ActyFlightRefundOrderDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachFileOrderView customAttachFile,
      @NonNull UploadAttachFileNewView customAttachFileSelect,
      @NonNull HsApplyCodeOrderView customOrderApplyCode, @NonNull ImageView ivOrderStatus,
      @NonNull View ivThemeBg, @NonNull LinearLayout llAttachFileSelect,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llCopyOrderNo,
      @NonNull LinearLayout llDepartTimeWarn, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightView, @NonNull LinearLayout llOrderBtn,
      @NonNull LinearLayout llOrderInfoContainer, @NonNull LinearLayout llOriginOrderSkip,
      @NonNull LinearLayout llOtherInfoContainer, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llPriceDetails, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTotalPrice, @NonNull LinearLayout llVettingBtn,
      @NonNull NestedScrollView nsvContainer, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvOrderInfo,
      @NonNull RecyclerView rvOtherInfo, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvRefundPrice, @NonNull TextView tvRefundPriceDesc,
      @NonNull TextView tvRefundPriceTitle, @NonNull TextView tvTip,
      @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    // Values are stored as given with no null checks; the @NonNull annotations only inform tools
    // and callers.
    this.rootView = rootView;
    this.customAttachFile = customAttachFile;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivOrderStatus = ivOrderStatus;
    this.ivThemeBg = ivThemeBg;
    this.llAttachFileSelect = llAttachFileSelect;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llDepartTimeWarn = llDepartTimeWarn;
    this.llFlightContainer = llFlightContainer;
    this.llFlightView = llFlightView;
    this.llOrderBtn = llOrderBtn;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.llTipContainer = llTipContainer;
    this.llTotalPrice = llTotalPrice;
    this.llVettingBtn = llVettingBtn;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.rvContact = rvContact;
    this.rvOrderInfo = rvOrderInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRefundPriceDesc = tvRefundPriceDesc;
    this.tvRefundPriceTitle = tvRefundPriceTitle;
    this.tvTip = tvTip;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root reference on every call; no new inflation happens here.
    return rootView;
  }

  @NonNull
  public static ActyFlightRefundOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build the root's layout
    // params. Callers that need the XML layout_* attributes honoured should use the three-argument
    // overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRefundOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With attach true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.acty_flight_refund_order_details_new, parent, false);
    // Attaching is done by hand here, after inflation. attachToParent = true therefore requires a
    // non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached, if requested, before bind runs. A missing id therefore throws
    // after the view has been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and returns a binding only when all 37 are found.
   * Otherwise it throws NullPointerException naming the first id that was missing.
   */
  @NonNull
  public static ActyFlightRefundOrderDetailsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be reported
    // after the block.
    int id;
    // Each lookup writes its id before searching, and any miss breaks straight out of this block.
    // The normal exit is the return at the end, so reaching the code after the block means a view
    // was missing.
    missingId: {
      // Lookup order sets which id is reported. If both custom_attach_file and tv_tip are absent,
      // the first check breaks, id stays R.id.custom_attach_file, and only that name appears in
      // the error.
      id = R.id.custom_attach_file;
      AttachFileOrderView customAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFile == null) {
        // Skips every remaining lookup and the constructor call, so a partly filled binding is
        // never created.
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileNewView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      HsApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      // Looked up as plain View, matching the field's type, so this check needs only the id to be
      // present.
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_select;
      LinearLayout llAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFileSelect == null) {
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

      id = R.id.ll_depart_time_warn;
      LinearLayout llDepartTimeWarn = ViewBindings.findChildViewById(rootView, id);
      if (llDepartTimeWarn == null) {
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

      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_price_desc;
      TextView tvRefundPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_price_title;
      TextView tvRefundPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout. That can
      // only happen after all child ids were found, since it is the last step.
      return new ActyFlightRefundOrderDetailsNewBinding((RelativeLayout) rootView, customAttachFile,
          customAttachFileSelect, customOrderApplyCode, ivOrderStatus, ivThemeBg,
          llAttachFileSelect, llContactContainer, llCopyOrderNo, llDepartTimeWarn,
          llFlightContainer, llFlightView, llOrderBtn, llOrderInfoContainer, llOriginOrderSkip,
          llOtherInfoContainer, llPriceContainer, llPriceDetails, llTipContainer, llTotalPrice,
          llVettingBtn, nsvContainer, refreshLayout, rvContact, rvOrderInfo, rvOtherInfo,
          topBarContainer, tvCancelOrder, tvOrderCancelReason, tvOrderNo, tvOrderState,
          tvRefundPrice, tvRefundPriceDesc, tvRefundPriceTitle, tvTip, tvVettingPass,
          tvVettingReject, vContainer);
    }
    // Turns the numeric id into its full resource name, so a miss on R.id.tv_order_no reports a
    // name of the form package:id/tv_order_no. The label and this local string share the name
    // missingId but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name appended, so a layout that lacks a
    // required id fails at binding time instead of at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
