/*
 * Gives typed references to the views of the layout R.layout.p_acty_hotel_order_details_refund, so
 * callers can reach each one without their own findViewById calls. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves each required child by ID and passes
 * them all to the constructor in one fixed order. If any child is absent, bind throws instead of
 * returning a partly filled object, so a returned instance has no null field. The references are
 * final and set once, and the object keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.module.person.melvelin.R;

/**
 * Implements the ViewBinding contract through getRoot; every other view is exposed as a public
 * final field that callers read directly, with no getters and no setters.
 */
public final class PActyHotelOrderDetailsRefundBinding implements ViewBinding {
  /**
   * The layout's outermost view, filled by casting the view given to bind; it is also what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout copyOrderNoContainer;

  /**
   * Bound from R.id.v_container and declared as plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View container;

  /**
   * Bound from R.id.ll_guset_container; the field name and the ID differ, so a rename in the
   * layout must be carried into bind by hand.
   */
  @NonNull
  public final LinearLayout guestContainer;

  @NonNull
  public final LinearLayout hotelCancelRuleContainer;

  @NonNull
  public final LinearLayout hotelDetailsContainer;

  @NonNull
  public final ImageView hotelArrow;

  @NonNull
  public final ImageView roomImage;

  /**
   * Declared as plain View although its ID is R.id.iv_theme_bg, so ImageView methods need a cast.
   */
  @NonNull
  public final View themeBg;

  /**
   * Bound from R.id.top_bar_container, an ID that does not echo the field name; trace a field back
   * to the layout by the ID used in bind, not by the field name.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView hotelAddress;

  @NonNull
  public final TextView hotelAddressCopy;

  @NonNull
  public final TextView hotelCancelRuleText;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView hotelNameEn;

  @NonNull
  public final TextView hotelRoomInfo;

  @NonNull
  public final TextView hotelRoomName;

  @NonNull
  public final LinearLayout orderButton;

  @NonNull
  public final LinearLayout orderInfoContainer;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView originOrder;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout priceDetailsContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Bound from R.id.refreshLayout, the only camel-case ID looked up here, so match its spelling
   * exactly when editing the layout.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FlexboxLayout flexRoomTagContainer;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final RecyclerView guestList;

  @NonNull
  public final RecyclerView orderInfoList;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final LinearLayout totalPriceContainer;

  /**
   * Parameter order differs from field order and must match the argument list in bind one for one.
   * Twelve parameters are TextView and ten are LinearLayout, so swapping two of the same type
   * still compiles but wires a field to the wrong view. No null checks happen here; the non-null
   * promise rests on callers going through bind.
   */
  public PActyHotelOrderDetailsRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexRoomTagContainer, @NonNull ImageView hotelArrow,
      @NonNull ImageView roomImage, @NonNull View themeBg,
      @NonNull LinearLayout contactContainer, @NonNull LinearLayout copyOrderNoContainer,
      @NonNull LinearLayout guestContainer, @NonNull LinearLayout hotelCancelRuleContainer,
      @NonNull LinearLayout hotelDetailsContainer, @NonNull LinearLayout orderButton,
      @NonNull LinearLayout orderInfoContainer, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout priceDetailsContainer, @NonNull LinearLayout totalPriceContainer,
      @NonNull NestedScrollView scrollContainer, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView contactList, @NonNull RecyclerView guestList,
      @NonNull RecyclerView orderInfoList, @NonNull XmlTitleBar titleBar,
      @NonNull TextView cancelOrder, @NonNull TextView hotelAddress,
      @NonNull TextView hotelAddressCopy, @NonNull TextView hotelCancelRuleText,
      @NonNull TextView hotelName, @NonNull TextView hotelNameEn, @NonNull TextView hotelRoomInfo,
      @NonNull TextView hotelRoomName, @NonNull TextView orderNo,
      @NonNull TextView orderState, @NonNull TextView originOrder,
      @NonNull TextView totalPriceText, @NonNull View container) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.copyOrderNoContainer = copyOrderNoContainer;
    this.container = container;
    this.guestContainer = guestContainer;
    this.hotelCancelRuleContainer = hotelCancelRuleContainer;
    this.hotelDetailsContainer = hotelDetailsContainer;
    this.hotelArrow = hotelArrow;
    this.roomImage = roomImage;
    this.themeBg = themeBg;
    this.titleBar = titleBar;
    this.cancelOrder = cancelOrder;
    this.hotelAddress = hotelAddress;
    this.hotelAddressCopy = hotelAddressCopy;
    this.hotelCancelRuleText = hotelCancelRuleText;
    this.hotelName = hotelName;
    this.hotelNameEn = hotelNameEn;
    this.hotelRoomInfo = hotelRoomInfo;
    this.hotelRoomName = hotelRoomName;
    this.orderButton = orderButton;
    this.orderInfoContainer = orderInfoContainer;
    this.orderNo = orderNo;
    this.orderState = orderState;
    this.originOrder = originOrder;
    this.priceContainer = priceContainer;
    this.priceDetailsContainer = priceDetailsContainer;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.flexRoomTagContainer = flexRoomTagContainer;
    this.contactList = contactList;
    this.guestList = guestList;
    this.orderInfoList = orderInfoList;
    this.totalPriceText = totalPriceText;
    this.totalPriceContainer = totalPriceContainer;
  }

  /**
   * Returns the same RelativeLayout given to the constructor, declared with that narrower type
   * rather than the interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null root, LayoutInflater builds no
   * LayoutParams for the top view, so the layout_ attributes on the XML root are not applied to
   * it.
   */
  @NonNull
  public static PActyHotelOrderDetailsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it; with false,
   * parent may be null and serves only inflation.
   */
  @NonNull
  public static PActyHotelOrderDetailsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while the return value stays the inflated root rather than parent; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.p_acty_hotel_order_details_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing, the root is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, and every ID looked up below must exist beneath it, since
   * each lookup searches below rootView.
   */
  @NonNull
  public static PActyHotelOrderDetailsRefundBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is the failure path: each step stores its ID in id before looking it up,
    // and a null result breaks out with id still naming that view. The only normal exit is the
    // return at the end, so falling past the block always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, with both iv_room and tv_order_no missing, the exception names
      // iv_room, and fixing that reveals tv_order_no on the next run.
      id = R.id.flex_room_tag_container;
      FlexboxLayout flexRoomTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexRoomTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_hotel_arrow;
      ImageView hotelArrow = ViewBindings.findChildViewById(rootView, id);
      if (hotelArrow == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View themeBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.ll_copy_order_no;
      LinearLayout copyOrderNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoContainer == null) {
        break missingId;
      }

      id = R.id.ll_guset_container;
      LinearLayout guestContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_cancel_rule;
      LinearLayout hotelCancelRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelCancelRuleContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_details;
      LinearLayout hotelDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.ll_order_info_container;
      LinearLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout priceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout totalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.rv_guest;
      RecyclerView guestList = ViewBindings.findChildViewById(rootView, id);
      if (guestList == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView orderInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoList == null) {
        break missingId;
      }

      // PActyHotelQueryBinding looks up this same ID, so both layouts define a view with it, and
      // each binding requests it as XmlTitleBar.
      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView hotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (hotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address_copy;
      TextView hotelAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (hotelAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_hotel_cancel_rule;
      TextView hotelCancelRuleText = ViewBindings.findChildViewById(rootView, id);
      if (hotelCancelRuleText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_en;
      TextView hotelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameEn == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_info;
      TextView hotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_name;
      TextView hotelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.tv_origin_order;
      TextView originOrder = ViewBindings.findChildViewById(rootView, id);
      if (originOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves all earlier lookups returned non-null, so
      // adding a view means adding a step here and a matching constructor argument.
      id = R.id.v_container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that holds all the IDs but is
      // not a RelativeLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new PActyHotelOrderDetailsRefundBinding((RelativeLayout) rootView,
          flexRoomTagContainer, hotelArrow, roomImage, themeBg, contactContainer,
          copyOrderNoContainer, guestContainer, hotelCancelRuleContainer, hotelDetailsContainer,
          orderButton, orderInfoContainer, priceContainer, priceDetailsContainer,
          totalPriceContainer, scrollContainer, refreshLayout, contactList, guestList,
          orderInfoList, titleBar, cancelOrder, hotelAddress, hotelAddressCopy,
          hotelCancelRuleText, hotelName, hotelNameEn, hotelRoomInfo, hotelRoomName, orderNo,
          orderState, originOrder, totalPriceText, container);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_order_no produces a
    // message ending in :id/tv_order_no, preceded by the package that owns the resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException instead of returning null, so no caller ever receives an
    // instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
