/*
 * Links the views of the hotel order refund details layout to a single object that holds non-null
 * references to them. inflate builds the view tree and then always hands its root to bind. bind
 * checks each required id in a fixed order, and it returns the finished binding only when every
 * one of those views exists. When an id is absent, it reports the first missing one by resource
 * name and throws. Unlike the order details binding, this layout has no nested bindings, so every
 * field is a plain view.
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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, which fills each field once through the private constructor.
 */
public final class ActyHotelOrderDetailsRefundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to RelativeLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final CellSmallText cellSmallRefundReason;

  @NonNull
  public final CellSmallText cellSmallRefundRoom;

  @NonNull
  public final CellSmallText cellSmallRefundTime;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Typed as plain View, so callers use only View methods on it unless they cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Performs no checks of its own; bind has already verified every argument is non-null.
   */
  private ActyHotelOrderDetailsRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull CellSmallText cellSmallRefundReason,
      @NonNull CellSmallText cellSmallRefundRoom, @NonNull CellSmallText cellSmallRefundTime,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvOtherTitle,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.cellSmallRefundRoom = cellSmallRefundRoom;
    this.cellSmallRefundTime = cellSmallRefundTime;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOtherTitle = tvOtherTitle;
    this.vContainer = vContainer;
  }

  /**
   * The narrower RelativeLayout return type lets callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container-derived layout
   * params.
   */
  @NonNull
  public static ActyHotelOrderDetailsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActyHotelOrderDetailsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned View is always the layout root, which
    // bind needs, and attachment happens below only on request.
    View root = inflater.inflate(R.layout.acty_hotel_order_details_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root; each id below is searched for under it, and the first absent
   * one ends the lookup.
   */
  @NonNull
  public static ActyHotelOrderDetailsRefundBinding bind(@NonNull View rootView) {
    // Holds the id that was being looked up at the moment of any early exit, which is what the
    // error message reports.
    int id;
    // Breaking out of this block skips the return and leads straight to the exception.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.cell_small_refund_reason;
      CellSmallText cellSmallRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundReason == null) {
        break missingId;
      }

      id = R.id.cell_small_refund_room;
      CellSmallText cellSmallRefundRoom = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundRoom == null) {
        break missingId;
      }

      id = R.id.cell_small_refund_time;
      CellSmallText cellSmallRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundTime == null) {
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

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Final required view; past this point every constructor argument is known to be present.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matters because several share
      // the TextView or CellSmallText type and a swap would compile silently.
      return new ActyHotelOrderDetailsRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          cellSmallRefundReason, cellSmallRefundRoom, cellSmallRefundTime, ivThemeBg,
          llBaseInfoContainer, refreshLayout, slContainer, topBarContainer, tvCancelOrder,
          tvOrderCancelReason, tvOrderDate, tvOrderNo, tvOrderState, tvOtherTitle, vContainer);
    }
    // getResourceName yields the full name of the failing id, such as the package followed by
    // ":id/tv_other_title", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
