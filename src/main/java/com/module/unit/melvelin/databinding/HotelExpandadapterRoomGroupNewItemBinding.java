/*
 * Holds typed references to the views of the room group item layout so callers can reach each
 * child directly without searching the view tree again. Either inflate overload inflates the
 * layout and always hands the new root to bind, and bind can also be called on a view inflated
 * elsewhere. bind finds all twenty-two children by ID before it calls the private constructor, so
 * every returned instance has every field set. The first missing child aborts the whole call with
 * a NullPointerException. Nothing reassigns the fields afterwards, so a binding stays tied to one
 * root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.containr.MyLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class HotelExpandadapterRoomGroupNewItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reachable only through getRoot. bind casts the view it is
   * given to LinearLayout, so a layout whose top element is anything else fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null after
   * bind returns, because bind throws instead of building a binding with a gap.
   */
  @NonNull
  public final FrameLayout flGroupContainer;

  @NonNull
  public final FlexboxLayout flRoomNightPrice;

  @NonNull
  public final FlexboxLayout flRoomPrice;

  @NonNull
  public final FlexboxLayout flexRoomTagContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final LinearLayout llRoomPriceContainer;

  @NonNull
  public final LinearLayout llRoomTagPriceContainer;

  /**
   * Declared with the custom MyLinearLayout type, so the view carrying ll_sell_out must be that
   * class or a subclass. A plain LinearLayout under this ID makes bind fail with a
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public final MyLinearLayout llSellOut;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHotelAgreement;

  @NonNull
  public final TextView tvRoomImgCount;

  @NonNull
  public final TextView tvRoomInfo;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNight;

  @NonNull
  public final TextView tvRoomOriginPrice;

  @NonNull
  public final TextView tvRoomPrice;

  @NonNull
  public final TextView tvRoomTaxTitle;

  @NonNull
  public final TextView tvRoomTotalPrice;

  /**
   * Typed as plain View, so any widget class under v_top_line satisfies the lookup.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Private, so bind, which has already found every argument, is the only way to create an
   * instance. The constructor only stores the references and checks nothing.
   */
  private HotelExpandadapterRoomGroupNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroupContainer, @NonNull FlexboxLayout flRoomNightPrice,
      @NonNull FlexboxLayout flRoomPrice, @NonNull FlexboxLayout flexRoomTagContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRoom,
      @NonNull LinearLayout llRoomPriceContainer, @NonNull LinearLayout llRoomTagPriceContainer,
      @NonNull MyLinearLayout llSellOut, @NonNull RelativeLayout rlArrow,
      @NonNull TextView tvCurrency, @NonNull TextView tvFrom, @NonNull TextView tvHotelAgreement,
      @NonNull TextView tvRoomImgCount, @NonNull TextView tvRoomInfo, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomNight, @NonNull TextView tvRoomOriginPrice,
      @NonNull TextView tvRoomPrice, @NonNull TextView tvRoomTaxTitle,
      @NonNull TextView tvRoomTotalPrice, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flGroupContainer = flGroupContainer;
    this.flRoomNightPrice = flRoomNightPrice;
    this.flRoomPrice = flRoomPrice;
    this.flexRoomTagContainer = flexRoomTagContainer;
    this.ivArrow = ivArrow;
    this.ivRoom = ivRoom;
    this.llRoomPriceContainer = llRoomPriceContainer;
    this.llRoomTagPriceContainer = llRoomTagPriceContainer;
    this.llSellOut = llSellOut;
    this.rlArrow = rlArrow;
    this.tvCurrency = tvCurrency;
    this.tvFrom = tvFrom;
    this.tvHotelAgreement = tvHotelAgreement;
    this.tvRoomImgCount = tvRoomImgCount;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomName = tvRoomName;
    this.tvRoomNight = tvRoomNight;
    this.tvRoomOriginPrice = tvRoomOriginPrice;
    this.tvRoomPrice = tvRoomPrice;
    this.tvRoomTaxTitle = tvRoomTaxTitle;
    this.tvRoomTotalPrice = tvRoomTotalPrice;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, already narrowed to LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static HotelExpandadapterRoomGroupNewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelExpandadapterRoomGroupNewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, and bind receives the right view. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.hotel_expandadapter_room_group_new_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. Because parent is marked nullable, passing null
      // with true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelExpandadapterRoomGroupNewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // Reaching the return at the end is the only normal exit.
    missingId: {
      id = R.id.fl_group_container;
      // The lookup checks the views below the root, not the root itself, and yields null instead
      // of throwing when no view carries the ID.
      FrameLayout flGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGroupContainer == null) {
        break missingId;
      }

      id = R.id.fl_room_night_price;
      FlexboxLayout flRoomNightPrice = ViewBindings.findChildViewById(rootView, id);
      if (flRoomNightPrice == null) {
        break missingId;
      }

      id = R.id.fl_room_price;
      FlexboxLayout flRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (flRoomPrice == null) {
        break missingId;
      }

      id = R.id.flex_room_tag_container;
      FlexboxLayout flexRoomTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexRoomTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.ll_room_price_container;
      LinearLayout llRoomPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRoomPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_room_tag_price_container;
      LinearLayout llRoomTagPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTagPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_sell_out;
      MyLinearLayout llSellOut = ViewBindings.findChildViewById(rootView, id);
      if (llSellOut == null) {
        break missingId;
      }

      id = R.id.rl_arrow;
      RelativeLayout rlArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlArrow == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_hotel_agreement;
      TextView tvHotelAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAgreement == null) {
        break missingId;
      }

      id = R.id.tv_room_img_count;
      TextView tvRoomImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomImgCount == null) {
        break missingId;
      }

      id = R.id.tv_room_info;
      TextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_night;
      TextView tvRoomNight = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNight == null) {
        break missingId;
      }

      id = R.id.tv_room_origin_price;
      TextView tvRoomOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_price;
      TextView tvRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_tax_title;
      TextView tvRoomTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_total_price;
      TextView tvRoomTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so when a child is missing the
      // NullPointerException is raised even if the root type is also wrong.
      return new HotelExpandadapterRoomGroupNewItemBinding((LinearLayout) rootView,
          flGroupContainer, flRoomNightPrice, flRoomPrice, flexRoomTagContainer, ivArrow, ivRoom,
          llRoomPriceContainer, llRoomTagPriceContainer, llSellOut, rlArrow, tvCurrency, tvFrom,
          tvHotelAgreement, tvRoomImgCount, tvRoomInfo, tvRoomName, tvRoomNight, tvRoomOriginPrice,
          tvRoomPrice, tvRoomTaxTitle, tvRoomTotalPrice, vTopLine);
    }
    // Reached only through a break. For example, if tv_room_name is absent, the lookups after it
    // never run, id stays R.id.tv_room_name, and getResourceName expands it to its
    // package:id/tv_room_name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it also propagates out of both inflate overloads. With
    // attachToParent true, the root has already been added to the parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
