/*
 * Binds the views of the R.layout.acty_hotel_order_details_new layout to typed final fields, so a
 * hotel order details screen can reach them without repeated lookups. A caller either uses one of
 * the inflate methods, which inflate the layout and pass the new root to bind, or calls bind
 * directly on a root it has already inflated. bind looks up each required child id in a fixed
 * order and stops at the first one missing from the tree, throwing a NullPointerException that
 * names it. Otherwise it passes every found view to the constructor. The instance only holds
 * references and never queries the hierarchy again, so views swapped in later are not reflected in
 * its fields.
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
import androidx.compose.ui.platform.ComposeView;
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
import com.module.unit.melvelin.components.memberCard.MemberCardInfoOrderView;

/**
 * Each instance belongs to exactly one inflated hierarchy. Its fields are final and set once in
 * the constructor, so binding a different hierarchy takes a new bind call rather than reusing an
 * instance.
 */
public final class ActyHotelOrderDetailsNewBinding implements ViewBinding {
  /**
   * This is the top of the hierarchy and the value getRoot returns. bind fills it by casting its
   * argument to RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLxd;

  /**
   * This is a Compose host inside the view tree. Nothing in this class sets composable content on
   * it, so it stays empty until the owning screen supplies that content.
   */
  @NonNull
  public final ComposeView composeRoomInfo;

  /**
   * This and the next two fields are project widget types. Their lookups in bind assign a generic
   * result to a typed local, so a view under the same id but of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final AttachFileOrderView customAttachFile;

  @NonNull
  public final HsApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final MemberCardInfoOrderView customOrderHotelMemberCard;

  @NonNull
  public final ImageView ivHotelArrow;

  @NonNull
  public final ImageView ivLxd;

  @NonNull
  public final ImageView ivRoom;

  /**
   * This field is typed as plain View despite its prefix. Callers get only View methods, such as
   * background or visibility, and none specific to ImageView.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llCopyOrderNo;

  @NonNull
  public final LinearLayout llGusetContainer;

  @NonNull
  public final LinearLayout llHotelAddress;

  @NonNull
  public final LinearLayout llHotelCall;

  @NonNull
  public final LinearLayout llHotelCancelRule;

  @NonNull
  public final LinearLayout llHotelDetails;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llOrderInfoContainer;

  @NonNull
  public final LinearLayout llOtherInfoContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llRefundOrderContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final LinearLayout llVettingBtn;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  /**
   * This and the other RecyclerView fields come with no adapter or layout manager set. The owning
   * screen must attach both before any rows can be laid out or shown.
   */
  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final RecyclerView rvRefundOrder;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvAdditionalTaxesFees;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmNumber;

  @NonNull
  public final TextView tvGoInvoice;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelAddressCopy;

  @NonNull
  public final TextView tvHotelCancelRule;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelNameEn;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLookRefund;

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
  public final TextView tvReBook;

  @NonNull
  public final TextView tvRefundOrder;

  @NonNull
  public final TextView tvRefundTypeDesc;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * This and vHotelCenter are plain View references, so only generic View operations are available
   * on them without a cast.
   */
  @NonNull
  public final View vContainer;

  @NonNull
  public final View vHotelCenter;

  public ActyHotelOrderDetailsNewBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clLxd,
      @NonNull ComposeView composeRoomInfo, @NonNull AttachFileOrderView customAttachFile,
      @NonNull HsApplyCodeOrderView customOrderApplyCode,
      @NonNull MemberCardInfoOrderView customOrderHotelMemberCard, @NonNull ImageView ivHotelArrow,
      @NonNull ImageView ivLxd, @NonNull ImageView ivRoom, @NonNull View ivThemeBg,
      @NonNull LinearLayout llContactContainer,
      @NonNull LinearLayout llCopyOrderNo, @NonNull LinearLayout llGusetContainer,
      @NonNull LinearLayout llHotelAddress,
      @NonNull LinearLayout llHotelCall, @NonNull LinearLayout llHotelCancelRule,
      @NonNull LinearLayout llHotelDetails,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderInfoContainer,
      @NonNull LinearLayout llOtherInfoContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llPriceDetails,
      @NonNull LinearLayout llRefundOrderContainer,
      @NonNull LinearLayout llTotalPrice, @NonNull LinearLayout llVettingBtn,
      @NonNull NestedScrollView nsvContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContact,
      @NonNull RecyclerView rvGuest,
      @NonNull RecyclerView rvOrderInfo, @NonNull RecyclerView rvOtherInfo,
      @NonNull RecyclerView rvRefundOrder,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvAdditionalTaxesFees,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvConfirmNumber,
      @NonNull TextView tvGoInvoice, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelAddressCopy, @NonNull TextView tvHotelCancelRule,
      @NonNull TextView tvHotelName, @NonNull TextView tvHotelNameEn, @NonNull TextView tvInvoice,
      @NonNull TextView tvLookRefund,
      @NonNull TextView tvLxd, @NonNull TextView tvMixedPayment, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvReBook, @NonNull TextView tvRefundOrder,
      @NonNull TextView tvRefundTypeDesc,
      @NonNull TextView tvToPay, @NonNull TextView tvTotalPrice, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingReject,
      @NonNull View vContainer, @NonNull View vHotelCenter) {
    // Each assignment copies a reference, not a view. The fields point at the same objects that
    // still sit inside the hierarchy under rootView, so changes made through a field show up on
    // screen.
    this.rootView = rootView;
    this.clLxd = clLxd;
    this.composeRoomInfo = composeRoomInfo;
    this.customAttachFile = customAttachFile;
    this.customOrderApplyCode = customOrderApplyCode;
    this.customOrderHotelMemberCard = customOrderHotelMemberCard;
    this.ivHotelArrow = ivHotelArrow;
    this.ivLxd = ivLxd;
    this.ivRoom = ivRoom;
    this.ivThemeBg = ivThemeBg;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llGusetContainer = llGusetContainer;
    this.llHotelAddress = llHotelAddress;
    this.llHotelCall = llHotelCall;
    this.llHotelCancelRule = llHotelCancelRule;
    this.llHotelDetails = llHotelDetails;
    this.llOrderBtn = llOrderBtn;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.llRefundOrderContainer = llRefundOrderContainer;
    this.llTotalPrice = llTotalPrice;
    this.llVettingBtn = llVettingBtn;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.rvContact = rvContact;
    this.rvGuest = rvGuest;
    this.rvOrderInfo = rvOrderInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.rvRefundOrder = rvRefundOrder;
    this.topBarContainer = topBarContainer;
    this.tvAdditionalTaxesFees = tvAdditionalTaxesFees;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmNumber = tvConfirmNumber;
    this.tvGoInvoice = tvGoInvoice;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelAddressCopy = tvHotelAddressCopy;
    this.tvHotelCancelRule = tvHotelCancelRule;
    this.tvHotelName = tvHotelName;
    this.tvHotelNameEn = tvHotelNameEn;
    this.tvInvoice = tvInvoice;
    this.tvLookRefund = tvLookRefund;
    this.tvLxd = tvLxd;
    this.tvMixedPayment = tvMixedPayment;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvReBook = tvReBook;
    this.tvRefundOrder = tvRefundOrder;
    this.tvRefundTypeDesc = tvRefundTypeDesc;
    this.tvToPay = tvToPay;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
    this.vHotelCenter = vHotelCenter;
  }

  /**
   * The covariant return type narrows ViewBinding's View to RelativeLayout. Callers, for example
   * passing it to setContentView, get the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attachment. With no parent, LayoutInflater
   * builds no LayoutParams for the root, so layout_ attributes on the root element are not applied
   * at inflation; whoever adds the root to a container later decides its size.
   */
  @NonNull
  public static ActyHotelOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent lets LayoutInflater build LayoutParams from the root's layout_ attributes even
   * when attachToParent is false. When attachToParent is true, parent must be non-null, because
   * the addView call below is made on it directly.
   */
  @NonNull
  public static ActyHotelOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. With false, LayoutInflater returns the layout's
    // own root; with true it would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.acty_hotel_order_details_new, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent and keeps the LayoutParams built during
      // inflation.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached, because nothing here
    // removes it on failure.
    return bind(root);
  }

  /**
   * Preconditions for rootView: it must be a RelativeLayout, and it must have descendants carrying
   * every id looked up below. A root from a different layout fails at the first id it lacks, or at
   * the final cast.
   */
  @NonNull
  public static ActyHotelOrderDetailsNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and names the
    // failed lookup when the exception message is built. Java's definite-assignment rule holds
    // because every break follows an assignment to id.
    int id;
    // A labeled block lets any lookup jump past the closing brace with break missingId. The
    // success path returns from inside the block, so the code after it runs only for a missing
    // view.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. Example: if a
      // layout lacks rv_guest, the lookups from cl_lxd through rv_contact succeed, id is set to
      // R.id.rv_guest, that lookup returns null, and the break skips every later check.
      id = R.id.cl_lxd;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. If an id occurs twice, the first match in
      // child order wins.
      ConstraintLayout clLxd = ViewBindings.findChildViewById(rootView, id);
      if (clLxd == null) {
        break missingId;
      }

      id = R.id.compose_room_info;
      ComposeView composeRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeRoomInfo == null) {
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

      id = R.id.custom_order_hotel_member_card;
      MemberCardInfoOrderView customOrderHotelMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (customOrderHotelMemberCard == null) {
        break missingId;
      }

      id = R.id.iv_hotel_arrow;
      ImageView ivHotelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelArrow == null) {
        break missingId;
      }

      id = R.id.iv_lxd;
      ImageView ivLxd = ViewBindings.findChildViewById(rootView, id);
      if (ivLxd == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      // This lookup assigns to a plain View, so any view class under iv_theme_bg is accepted here
      // without a cast failure.
      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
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

      id = R.id.ll_guset_container;
      LinearLayout llGusetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGusetContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_address;
      LinearLayout llHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (llHotelAddress == null) {
        break missingId;
      }

      id = R.id.ll_hotel_call;
      LinearLayout llHotelCall = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCall == null) {
        break missingId;
      }

      id = R.id.ll_hotel_cancel_rule;
      LinearLayout llHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCancelRule == null) {
        break missingId;
      }

      id = R.id.ll_hotel_details;
      LinearLayout llHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDetails == null) {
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

      id = R.id.ll_refund_order_container;
      LinearLayout llRefundOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefundOrderContainer == null) {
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

      // This id is camel-case, unlike most ids here. The field name mirrors the id, so renaming
      // either one means changing the layout and this lookup together.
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

      id = R.id.rv_guest;
      RecyclerView rvGuest = ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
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

      id = R.id.rv_refund_order;
      RecyclerView rvRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundOrder == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_additional_taxes_fees;
      TextView tvAdditionalTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTaxesFees == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // The id mixes snake and camel case. The lookup needs this exact spelling to match the
      // layout's declaration.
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

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address_copy;
      TextView tvHotelAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_hotel_cancel_rule;
      TextView tvHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCancelRule == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_en;
      TextView tvHotelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameEn == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_look_refund;
      TextView tvLookRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRefund == null) {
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

      id = R.id.tv_refund_type_desc;
      TextView tvRefundTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTypeDesc == null) {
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

      // This and the next lookup accept any View subclass, since their locals are plain View.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_hotel_center;
      View vHotelCenter = ViewBindings.findChildViewById(rootView, id);
      if (vHotelCenter == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null, so the constructor
      // never receives a null view from bind. The cast throws a ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ActyHotelOrderDetailsNewBinding((RelativeLayout) rootView, clLxd, composeRoomInfo,
          customAttachFile, customOrderApplyCode, customOrderHotelMemberCard, ivHotelArrow, ivLxd,
          ivRoom, ivThemeBg, llContactContainer, llCopyOrderNo, llGusetContainer, llHotelAddress,
          llHotelCall, llHotelCancelRule, llHotelDetails, llOrderBtn, llOrderInfoContainer,
          llOtherInfoContainer, llPriceContainer, llPriceDetails, llRefundOrderContainer,
          llTotalPrice, llVettingBtn, nsvContainer, refreshLayout, rvContact, rvGuest, rvOrderInfo,
          rvOtherInfo, rvRefundOrder, topBarContainer, tvAdditionalTaxesFees, tvCancelOrder,
          tvConfirmNumber, tvGoInvoice, tvHotelAddress, tvHotelAddressCopy, tvHotelCancelRule,
          tvHotelName, tvHotelNameEn, tvInvoice, tvLookRefund, tvLxd, tvMixedPayment,
          tvOrderCancelReason, tvOrderNo, tvOrderState, tvReBook, tvRefundOrder, tvRefundTypeDesc,
          tvToPay, tvTotalPrice, tvVettingPass, tvVettingReject, vContainer, vHotelCenter);
    }
    // getResourceName turns the numeric id into the package:type/entry form. In the rv_guest
    // example the text ends in id/rv_guest, which points a maintainer straight at the missing
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it.
    // Because only the first missing id appears in the message, fixing one layout gap can expose
    // the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
