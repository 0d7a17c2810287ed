/*
 * Binds the acty_intl_flight_refund_order_details layout to 17 typed view fields plus its
 * RelativeLayout root. The two inflate overloads load the layout and pass its root to bind. bind
 * looks up each id in turn and builds an instance through the private constructor only when all of
 * them are present. Otherwise it throws with the resource name of the first missing view. The same
 * root is later returned by getRoot.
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
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderView;

/**
 * 退票详情
 */
public final class ActyIntlFlightRefundOrderDetailsBinding implements ViewBinding {

  /**
   * The layout root, kept as a RelativeLayout after the cast in bind; getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * 数据容器
   */
  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  /**
   * Looked up under the camelCase id refreshLayout, unlike the underscore ids used for every other
   * field here; renaming the id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  /**
   * 滚动区域
   */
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
  public final TextView tvUploadProve;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  @NonNull
  public final View vContainer;

  /**
   * Reachable only through bind, which guarantees that each argument is non-null before calling;
   * the body only copies arguments into fields.
   */
  private ActyIntlFlightRefundOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull ApplyCodeOrderView customOrderApplyCode, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvUploadProve, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivThemeBg = ivThemeBg;
    this.llFlightContainer = llFlightContainer;
    this.llOrderBtn = llOrderBtn;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvUploadProve = tvUploadProve;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Returns the stored root typed as RelativeLayout rather than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the returned root has no
   * parent LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActyIntlFlightRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only shapes LayoutParams
    // here, so inflate returns the layout root that bind must search.
    View root = inflater.inflate(R.layout.acty_intl_flight_refund_order_details, parent, false);
    // Attaching happens after inflation and before binding; a true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyIntlFlightRefundOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked, so breaking out leaves behind exactly the id whose
    // lookup returned null; the lines after this block run only in that case.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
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

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      // A null result here means the layout has no view with this id among the descendants of
      // rootView; checks before it have already passed and checks after it are skipped.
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
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view; a root that is not a RelativeLayout fails
      // the cast here even though every child was found.
      return new ActyIntlFlightRefundOrderDetailsBinding((RelativeLayout) rootView,
          bottomPriceDetails, customOrderApplyCode, ivThemeBg, llFlightContainer, llOrderBtn,
          refreshLayout, slContainer, topBarContainer, tvCancelOrder, tvOrderCancelReason,
          tvOrderDate, tvOrderNo, tvOrderState, tvUploadProve, tvVettingPass, tvVettingReject,
          vContainer);
    }
    // Converts the failed numeric id into its resource name, for example one ending in
    // id/tv_order_no, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
