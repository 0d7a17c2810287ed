/*
 * Builds a typed handle on the visa-order-details layout. inflate turns
 * R.layout.p_acty_visa_order_details into a view tree, optionally adds it to a parent and passes
 * the root to bind. bind looks up 20 descendants by ID in a fixed order and stops at the first one
 * that is missing. It then converts that ID to its resource name and throws a NullPointerException
 * carrying it. When all are found, the constructor stores them with the root in public final
 * fields, which getRoot and callers read directly.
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
import com.module.person.melvelin.R;

public final class PActyVisaOrderDetailsBinding implements ViewBinding {
  /**
   * The layout root passed to bind. It is cast to RelativeLayout only after all 20 child lookups
   * succeed, so a root of another class fails with ClassCastException last.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Typed as plain View, so bind only checks that something exists under iv_theme_bg, whatever its
   * class.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llCopyOrderNo;

  @NonNull
  public final LinearLayout llOrderInfoContainer;

  @NonNull
  public final LinearLayout llOriginOrderSkip;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Declared as VSwipeRefreshLayout, so the view under the refreshLayout ID must be that class or
   * a subclass. Any other class throws ClassCastException at its lookup in bind.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View vContainer;

  /**
   * Only assigns. Six parameters are LinearLayouts and six are TextViews, so swapping two of the
   * same type still compiles and attaches views to the wrong fields. The order in bind's
   * constructor call has to match this list exactly.
   */
  public PActyVisaOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOrderStatus, @NonNull View ivThemeBg,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llCopyOrderNo,
      @NonNull LinearLayout llOrderInfoContainer, @NonNull LinearLayout llOriginOrderSkip,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llPriceDetails,
      @NonNull NestedScrollView nsvContainer, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvOrderInfo,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTotalPrice, @NonNull View vContainer) {
    this.rootView = rootView;
    this.ivOrderStatus = ivOrderStatus;
    this.ivThemeBg = ivThemeBg;
    this.llContactContainer = llContactContainer;
    this.llCopyOrderNo = llCopyOrderNo;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llPriceContainer = llPriceContainer;
    this.llPriceDetails = llPriceDetails;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.rvContact = rvContact;
    this.rvOrderInfo = rvOrderInfo;
    this.topBarContainer = topBarContainer;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static PActyVisaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyVisaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root, which bind needs to search
    // and cast. With true it would return the parent.
    View root = inflater.inflate(R.layout.p_acty_visa_order_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyVisaOrderDetailsBinding bind(@NonNull View rootView) {
    // Look up every required child view; stop at the first one that is missing.
    int id;
    // Labelled block: every failed lookup breaks here with id still set to that lookup's ID, and
    // the only way to finish the block normally is the return at its end.
    missingId: {
      // id is set before the search so it names the view being sought. If iv_order_status is found
      // but iv_theme_bg is not, the error names iv_theme_bg.
      id = R.id.iv_order_status;
      // The search covers the descendants of rootView. The assignment casts the result to
      // ImageView, so a different widget class under this ID throws ClassCastException instead of
      // reporting a missing view.
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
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

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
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

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The last lookup in the sequence. If both tv_total_price and v_container are absent, only
      // tv_total_price is reported, because the first failure ends the search.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null. This is also where the root's
      // RelativeLayout cast happens.
      return new PActyVisaOrderDetailsBinding((RelativeLayout) rootView, ivOrderStatus, ivThemeBg,
          llContactContainer, llCopyOrderNo, llOrderInfoContainer, llOriginOrderSkip,
          llPriceContainer, llPriceDetails, nsvContainer, refreshLayout, rvContact, rvOrderInfo,
          topBarContainer, tvOrderCancelReason, tvOrderNo, tvOrderState, tvOrderTitle,
          tvPriceTitle, tvTotalPrice, vContainer);
    }
    // Runs only after a break. It converts the failing integer ID to its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
