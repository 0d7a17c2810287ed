/*
 * Holds typed references to the views of the acty_hotel_order_details_refund_new layout, so
 * callers can reach them without their own findViewById calls. Both inflate methods build the
 * layout and pass its root to bind. Code that inflated the layout some other way can call bind
 * directly. bind looks up each required child by id and hands all of them to the constructor. If
 * any lookup finds nothing, bind throws a NullPointerException that names that id, so a binding
 * that is returned never has a null field. The layout root must be a RelativeLayout, and getRoot
 * returns it.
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
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. Every other member here supports
 * building the binding or exposing the views it found.
 */
public final class ActyHotelOrderDetailsRefundNewBinding implements ViewBinding {
  /**
   * This is the same view object given to bind, cast to RelativeLayout. bind searches only beneath
   * it, so an id on this view itself is never one of the lookups.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexRoomTagContainer;

  @NonNull
  public final ImageView ivHotelArrow;

  @NonNull
  public final ImageView ivRoom;

  /**
   * Declared as plain View rather than an image type, so only View methods such as visibility or
   * background can be used without a cast.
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
  public final LinearLayout llHotelCancelRule;

  @NonNull
  public final LinearLayout llHotelDetails;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llOrderInfoContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Uses the custom VSwipeRefreshLayout type. Its id is looked up as R.id.refreshLayout, the only
   * camelCase id among the snake_case ids in this binding.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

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
  public final TextView tvHotelRoomInfo;

  @NonNull
  public final TextView tvHotelRoomName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOriginOrder;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Also declared as plain View, so callers get only View-level methods on it.
   */
  @NonNull
  public final View vContainer;

  public ActyHotelOrderDetailsRefundNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexRoomTagContainer, @NonNull ImageView ivHotelArrow,
      @NonNull ImageView ivRoom, @NonNull View ivThemeBg, @NonNull LinearLayout llContactContainer,
      @NonNull LinearLayout llCopyOrderNo, @NonNull LinearLayout llGusetContainer,
      @NonNull LinearLayout llHotelCancelRule, @NonNull LinearLayout llHotelDetails,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llOrderInfoContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llPriceDetails,
      @NonNull LinearLayout llTotalPrice, @NonNull NestedScrollView nsvContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContact,
      @NonNull RecyclerView rvGuest, @NonNull RecyclerView rvOrderInfo,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelAddressCopy,
      @NonNull TextView tvHotelCancelRule, @NonNull TextView tvHotelName,
      @NonNull TextView tvHotelNameEn, @NonNull TextView tvHotelRoomInfo,
      @NonNull TextView tvHotelRoomName, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvOriginOrder, @NonNull TextView tvTotalPrice, @NonNull View vContainer) {
    this.rootView = rootView;
    this.flexRoomTagContainer = flexRoomTagContainer;
    this.ivHotelArrow = ivHotelArrow;
    this.ivRoom = ivRoom;
    this.ivThemeBg = ivThemeBg;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llGusetContainer = llGusetContainer;
    this.llHotelCancelRule = llHotelCancelRule;
    this.llHotelDetails = llHotelDetails;
    this.llOrderBtn = llOrderBtn;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.llTotalPrice = llTotalPrice;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.rvContact = rvContact;
    this.rvGuest = rvGuest;
    this.rvOrderInfo = rvOrderInfo;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelAddressCopy = tvHotelAddressCopy;
    this.tvHotelCancelRule = tvHotelCancelRule;
    this.tvHotelName = tvHotelName;
    this.tvHotelNameEn = tvHotelNameEn;
    this.tvHotelRoomInfo = tvHotelRoomInfo;
    this.tvHotelRoomName = tvHotelRoomName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOriginOrder = tvOriginOrder;
    this.tvTotalPrice = tvTotalPrice;
    this.vContainer = vContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get layout methods without a
   * cast. It returns exactly the root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelOrderDetailsRefundNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater creates no
    // layout params from a parent, so the root's own layout size attributes take effect only when
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelOrderDetailsRefundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type;
    // attaching is always false here. Attaching is done just below by hand, so the value kept is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.acty_hotel_order_details_refund_new, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActyHotelOrderDetailsRefundNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id of
    // the lookup that failed. That id is all the error path needs.
    int id;
    // The labelled block gives every failed lookup one shared exit: a null result breaks to the
    // code after the block, while the normal path returns from inside it. Lookups run in a fixed
    // order and stop at the first absent view. For example, if both iv_room and tv_total_price are
    // missing, id holds R.id.iv_room when the break happens, so the message names iv_room and
    // never reaches tv_total_price.
    missingId: {
      id = R.id.flex_room_tag_container;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but is of another class throws ClassCastException here
      // instead of the missing-view error.
      FlexboxLayout flexRoomTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexRoomTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_hotel_arrow;
      ImageView ivHotelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelArrow == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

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

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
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

      id = R.id.tv_hotel_room_info;
      TextView tvHotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_name;
      TextView tvHotelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomName == null) {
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

      id = R.id.tv_origin_order;
      TextView tvOriginOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A root of another class passes
      // every lookup and then fails here with ClassCastException.
      return new ActyHotelOrderDetailsRefundNewBinding((RelativeLayout) rootView,
          flexRoomTagContainer, ivHotelArrow, ivRoom, ivThemeBg, llContactContainer, llCopyOrderNo,
          llGusetContainer, llHotelCancelRule, llHotelDetails, llOrderBtn, llOrderInfoContainer,
          llPriceContainer, llPriceDetails, llTotalPrice, nsvContainer, refreshLayout, rvContact,
          rvGuest, rvOrderInfo, topBarContainer, tvCancelOrder, tvHotelAddress, tvHotelAddressCopy,
          tvHotelCancelRule, tvHotelName, tvHotelNameEn, tvHotelRoomInfo, tvHotelRoomName,
          tvOrderNo, tvOrderState, tvOriginOrder, tvTotalPrice, vContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with the resolved name appended,
    // so the message points to the exact layout id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
