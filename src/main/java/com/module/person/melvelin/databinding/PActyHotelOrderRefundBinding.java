/*
 * Binds the p_acty_hotel_order_refund layout, rooted in a RelativeLayout, to 18 required child
 * views held in public final fields. Control runs from either inflate overload through
 * LayoutInflater to bind. bind resolves each id under the root in turn and either builds the
 * binding or throws for the first id it cannot find. getRoot exposes the same root that bind
 * received, so the fields and the root always describe one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.module.person.melvelin.R;

public final class PActyHotelOrderRefundBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout root must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned straight to BottomSheetView, as with BottomNextStepView below,
   * so a view of another class under bottom_price_details throws ClassCastException inside bind.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallReason;

  @NonNull
  public final CellSmallInput cellSmallRoom;

  @NonNull
  public final CellSmallInput cellSmallTime;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  /**
   * The ids ll_hotel_cancel_rule and tv_hotel_cancel_rule are distinct and checked separately, so
   * the layout must contain both, each with its own type.
   */
  @NonNull
  public final LinearLayout llHotelCancelRule;

  @NonNull
  public final LinearLayout llHotelInfoContainer;

  @NonNull
  public final RecyclerView rvQuickTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvHotelCancelRule;

  @NonNull
  public final TextView tvHotelDate;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelRoomInfo;

  @NonNull
  public final TextView tvHotelType;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Plain View, so any view type with the v_container id satisfies the check.
   */
  @NonNull
  public final View vContainer;

  /**
   * The only constructor is private, so instances come only from bind. It takes 19 positional
   * arguments, six of them TextView, and their order must match the call in bind or texts land in
   * the wrong fields without a compile error.
   */
  private PActyHotelOrderRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallInput cellSmallReason,
      @NonNull CellSmallInput cellSmallRoom, @NonNull CellSmallInput cellSmallTime,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llHotelCancelRule, @NonNull LinearLayout llHotelInfoContainer,
      @NonNull RecyclerView rvQuickTraveler, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvHotelCancelRule, @NonNull TextView tvHotelDate,
      @NonNull TextView tvHotelName, @NonNull TextView tvHotelRoomInfo,
      @NonNull TextView tvHotelType, @NonNull TextView tvOtherTitle, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallReason = cellSmallReason;
    this.cellSmallRoom = cellSmallRoom;
    this.cellSmallTime = cellSmallTime;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llHotelCancelRule = llHotelCancelRule;
    this.llHotelInfoContainer = llHotelInfoContainer;
    this.rvQuickTraveler = rvQuickTraveler;
    this.topBarContainer = topBarContainer;
    this.tvHotelCancelRule = tvHotelCancelRule;
    this.tvHotelDate = tvHotelDate;
    this.tvHotelName = tvHotelName;
    this.tvHotelRoomInfo = tvHotelRoomInfo;
    this.tvHotelType = tvHotelType;
    this.tvOtherTitle = tvOtherTitle;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyHotelOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyHotelOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching in inflate would make it return the
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.p_acty_hotel_order_refund, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyHotelOrderRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Success leaves through the return inside the block, so the code after it handles only a
    // break for a missing view.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_reason;
      CellSmallInput cellSmallReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallReason == null) {
        break missingId;
      }

      id = R.id.cell_small_room;
      CellSmallInput cellSmallRoom = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRoom == null) {
        break missingId;
      }

      id = R.id.cell_small_time;
      CellSmallInput cellSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallTime == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_cancel_rule;
      LinearLayout llHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCancelRule == null) {
        break missingId;
      }

      id = R.id.ll_hotel_info_container;
      LinearLayout llHotelInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelInfoContainer == null) {
        break missingId;
      }

      id = R.id.rv_quick_traveler;
      RecyclerView rvQuickTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_hotel_cancel_rule;
      TextView tvHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCancelRule == null) {
        break missingId;
      }

      id = R.id.tv_hotel_date;
      TextView tvHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDate == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_info;
      TextView tvHotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_type;
      TextView tvHotelType = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelType == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // All 18 lookups succeeded, so every field passed to the constructor is non-null.
      return new PActyHotelOrderRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallReason, cellSmallRoom, cellSmallTime, ivThemeBg,
          llBaseInfoContainer, llHotelCancelRule, llHotelInfoContainer, rvQuickTraveler,
          topBarContainer, tvHotelCancelRule, tvHotelDate, tvHotelName, tvHotelRoomInfo,
          tvHotelType, tvOtherTitle, vContainer);
    }
    // Example: a tree missing ll_hotel_cancel_rule passes the first seven checks, and the message
    // ends in ":id/ll_hotel_cancel_rule". tv_hotel_cancel_rule is never checked in that case, even
    // if it is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
