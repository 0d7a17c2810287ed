/*
 * Inflates the dialog_hotel_rate_plan_new layout and binds its LinearLayout root together with
 * twenty-seven views found under it: a Banner, a FrameLayout, a FlexboxLayout, two ImageViews,
 * seven LinearLayouts, a MyLinearLayout, a RecyclerView and thirteen TextViews. Either inflate
 * overload produces the root view, and bind resolves each id in a fixed order before it calls the
 * private constructor. Because bind throws on the first absent id, an instance exists only when
 * all twenty-seven views were present, and its fields never change afterwards.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.containr.MyLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

/**
 * Every public field is final and assigned once from bind's results. With no setters, replacing a
 * view means binding a new root.
 */
public final class DialogHotelRatePlanNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, so getRoot can hand callers
   * LinearLayout without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FlexboxLayout flexRoomTagContainer;

  @NonNull
  public final ImageView ivFacilitiesMore;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final LinearLayout llBottomBook;

  @NonNull
  public final LinearLayout llCancelRule;

  @NonNull
  public final LinearLayout llConfirmRule;

  @NonNull
  public final LinearLayout llCostContainer;

  /**
   * The only field typed as MyLinearLayout. findChildViewById is generic, and the cast happens at
   * the assignment in bind, so if the ll_cost_details element is some other class, bind fails
   * there with ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llCostDetails;

  @NonNull
  public final LinearLayout llFacilities;

  @NonNull
  public final LinearLayout llFacilitiesMore;

  @NonNull
  public final LinearLayout llPriceTotal;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCancelRule;

  @NonNull
  public final TextView tvConfirmRemake;

  @NonNull
  public final TextView tvConfirmRule;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDateRoomNights;

  @NonNull
  public final TextView tvFacilitiesMore;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRoomImgCount;

  @NonNull
  public final TextView tvRoomInfo;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSmallTitle;

  /**
   * Twenty-eight arguments in a fixed order, thirteen of them TextView. The compiler cannot tell
   * tvPriceTitle from tvPriceTotal, so any edit must keep this parameter list, the assignments
   * below and the call in bind aligned.
   */
  private DialogHotelRatePlanNewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flClose, @NonNull FlexboxLayout flexRoomTagContainer,
      @NonNull ImageView ivFacilitiesMore, @NonNull ImageView ivRoom,
      @NonNull LinearLayout llBottomBook, @NonNull LinearLayout llCancelRule,
      @NonNull LinearLayout llConfirmRule, @NonNull LinearLayout llCostContainer,
      @NonNull MyLinearLayout llCostDetails, @NonNull LinearLayout llFacilities,
      @NonNull LinearLayout llFacilitiesMore, @NonNull LinearLayout llPriceTotal,
      @NonNull RecyclerView rvFacilities, @NonNull TextView tvBook,
      @NonNull TextView tvCancelRule, @NonNull TextView tvConfirmRemake,
      @NonNull TextView tvConfirmRule, @NonNull TextView tvCurrency,
      @NonNull TextView tvDateRoomNights, @NonNull TextView tvFacilitiesMore,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvRoomImgCount, @NonNull TextView tvRoomInfo, @NonNull TextView tvRoomName,
      @NonNull TextView tvSmallTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.flClose = flClose;
    this.flexRoomTagContainer = flexRoomTagContainer;
    this.ivFacilitiesMore = ivFacilitiesMore;
    this.ivRoom = ivRoom;
    this.llBottomBook = llBottomBook;
    this.llCancelRule = llCancelRule;
    this.llConfirmRule = llConfirmRule;
    this.llCostContainer = llCostContainer;
    this.llCostDetails = llCostDetails;
    this.llFacilities = llFacilities;
    this.llFacilitiesMore = llFacilitiesMore;
    this.llPriceTotal = llPriceTotal;
    this.rvFacilities = rvFacilities;
    this.tvBook = tvBook;
    this.tvCancelRule = tvCancelRule;
    this.tvConfirmRemake = tvConfirmRemake;
    this.tvConfirmRule = tvConfirmRule;
    this.tvCurrency = tvCurrency;
    this.tvDateRoomNights = tvDateRoomNights;
    this.tvFacilitiesMore = tvFacilitiesMore;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRoomImgCount = tvRoomImgCount;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomName = tvRoomName;
    this.tvSmallTitle = tvSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelRatePlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller then decides where getRoot() goes and
    // which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelRatePlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the next line,
    // because attachToRoot true would make the inflater return the parent, and bind must search
    // from the inflated root.
    View root = inflater.inflate(R.layout.dialog_hotel_rate_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelRatePlanNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Twenty-seven lookups, each leaving the block on null. For example, if tv_currency is absent,
    // the lookups after it, tv_date_room_nights through tv_small_title, never run, and id keeps
    // R.id.tv_currency for the message.
    missingId: {
      id = R.id.banner;
      // Each call searches only under rootView, so ids such as banner or tv_book that other
      // layouts may also use resolve to this layout's own views.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.flex_room_tag_container;
      FlexboxLayout flexRoomTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexRoomTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_facilities_more;
      ImageView ivFacilitiesMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilitiesMore == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_book;
      LinearLayout llBottomBook = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBook == null) {
        break missingId;
      }

      id = R.id.ll_cancel_rule;
      LinearLayout llCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (llCancelRule == null) {
        break missingId;
      }

      id = R.id.ll_confirm_rule;
      LinearLayout llConfirmRule = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRule == null) {
        break missingId;
      }

      id = R.id.ll_cost_container;
      LinearLayout llCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCostContainer == null) {
        break missingId;
      }

      id = R.id.ll_cost_details;
      MyLinearLayout llCostDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCostDetails == null) {
        break missingId;
      }

      id = R.id.ll_facilities;
      LinearLayout llFacilities = ViewBindings.findChildViewById(rootView, id);
      if (llFacilities == null) {
        break missingId;
      }

      id = R.id.ll_facilities_more;
      LinearLayout llFacilitiesMore = ViewBindings.findChildViewById(rootView, id);
      if (llFacilitiesMore == null) {
        break missingId;
      }

      id = R.id.ll_price_total;
      LinearLayout llPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTotal == null) {
        break missingId;
      }

      id = R.id.rv_facilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rule;
      TextView tvCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRule == null) {
        break missingId;
      }

      id = R.id.tv_confirm_remake;
      TextView tvConfirmRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRemake == null) {
        break missingId;
      }

      id = R.id.tv_confirm_rule;
      TextView tvConfirmRule = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRule == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date_room_nights;
      TextView tvDateRoomNights = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRoomNights == null) {
        break missingId;
      }

      id = R.id.tv_facilities_more;
      TextView tvFacilitiesMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesMore == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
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

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-seven checks have passed. The cast of rootView is not
      // guarded above, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new DialogHotelRatePlanNewBinding((LinearLayout) rootView, banner, flClose,
          flexRoomTagContainer, ivFacilitiesMore, ivRoom, llBottomBook, llCancelRule, llConfirmRule,
          llCostContainer, llCostDetails, llFacilities, llFacilitiesMore, llPriceTotal,
          rvFacilities, tvBook, tvCancelRule, tvConfirmRemake, tvConfirmRule, tvCurrency,
          tvDateRoomNights, tvFacilitiesMore, tvPriceTitle, tvPriceTotal, tvRoomImgCount, tvRoomInfo,
          tvRoomName, tvSmallTitle);
    }
    // getResourceName turns the int id back into its package:id/entry name, so the error names the
    // layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
