/*
 * Holds typed references to the root RelativeLayout and 23 child views of the
 * acty_intl_flight_enquiry_order_details layout. Callers get an instance from an inflate overload,
 * which inflates that layout and passes its root to bind, or they call bind on a tree they already
 * have. bind looks up each child by ID in a fixed order. It either builds the binding from all of
 * them or throws a NullPointerException naming the first missing ID. Nothing is stored apart from
 * the final view references.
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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.cel.CellSmallText;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderOldView;

/**
 * Every field is final, and none is null when the instance comes from bind. The class adds no
 * behaviour beyond getRoot.
 */
public final class ActyIntlFlightEnquiryOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellSmallText cellSmallBusinessConsultant;

  @NonNull
  public final CellSmallText cellSmallCabinType;

  @NonNull
  public final CellSmallText cellSmallPreference;

  @NonNull
  public final CellSmallText cellSmallProcessingCompleteTime;

  @NonNull
  public final CellSmallText cellSmallProcessingTime;

  @NonNull
  public final ApplyCodeOrderOldView customOrderApplyCode;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llEnquirySchemeContainer;

  @NonNull
  public final LinearLayout llFlightRoute;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llPassengerInfoContainer;

  @NonNull
  public final LinearLayout llSmallBusinessConsultant;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Typed as plain View, so whatever widget the layout places under v_container is accepted; bind
   * checks only that it exists.
   */
  @NonNull
  public final View vContainer;

  /**
   * Only assigns its arguments; the non-null guarantee comes from bind. The order must match the
   * argument list in bind, since the five CellSmallText, six LinearLayout and six TextView
   * parameters share types and a swap would compile silently.
   */
  public ActyIntlFlightEnquiryOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellSmallText cellSmallBusinessConsultant,
      @NonNull CellSmallText cellSmallCabinType, @NonNull CellSmallText cellSmallPreference,
      @NonNull CellSmallText cellSmallProcessingCompleteTime,
      @NonNull CellSmallText cellSmallProcessingTime,
      @NonNull ApplyCodeOrderOldView customOrderApplyCode, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llEnquirySchemeContainer, @NonNull LinearLayout llFlightRoute,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderBtn,
      @NonNull LinearLayout llPassengerInfoContainer,
      @NonNull LinearLayout llSmallBusinessConsultant, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView slContainer, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderCancelReason, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cellSmallBusinessConsultant = cellSmallBusinessConsultant;
    this.cellSmallCabinType = cellSmallCabinType;
    this.cellSmallPreference = cellSmallPreference;
    this.cellSmallProcessingCompleteTime = cellSmallProcessingCompleteTime;
    this.cellSmallProcessingTime = cellSmallProcessingTime;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivThemeBg = ivThemeBg;
    this.llEnquirySchemeContainer = llEnquirySchemeContainer;
    this.llFlightRoute = llFlightRoute;
    this.llOrder = llOrder;
    this.llOrderBtn = llOrderBtn;
    this.llPassengerInfoContainer = llPassengerInfoContainer;
    this.llSmallBusinessConsultant = llSmallBusinessConsultant;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOrder = tvOrder;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.vContainer = vContainer;
  }

  /**
   * Returns the RelativeLayout that bind cast, letting callers use RelativeLayout methods without
   * another cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is attached nowhere and gets no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ActyIntlFlightEnquiryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightEnquiryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, which bind needs, rather than
    // parent. Passing parent still lets it generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.acty_intl_flight_enquiry_order_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failing bind leaves the inflated tree already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree that matches the layout. Each result is assigned to a variable of the
   * expected type, so a view found under the right ID but of another class throws
   * ClassCastException at that assignment rather than being reported as missing.
   */
  @NonNull
  public static ActyIntlFlightEnquiryOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported after the block.
    int id;
    // Writing id before each lookup means that, after a break, id names exactly the view that was
    // not found; the typed locals do not outlive the block.
    missingId: {
      id = R.id.cell_small_business_consultant;
      // Example: with cell_small_business_consultant absent, the first check breaks at once with
      // id equal to its R.id constant, and the other 22 lookups never run.
      CellSmallText cellSmallBusinessConsultant = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallBusinessConsultant == null) {
        break missingId;
      }

      id = R.id.cell_small_cabin_type;
      CellSmallText cellSmallCabinType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCabinType == null) {
        break missingId;
      }

      id = R.id.cell_small_preference;
      CellSmallText cellSmallPreference = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPreference == null) {
        break missingId;
      }

      id = R.id.cell_small_processing_complete_time;
      CellSmallText cellSmallProcessingCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallProcessingCompleteTime == null) {
        break missingId;
      }

      id = R.id.cell_small_processing_time;
      CellSmallText cellSmallProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallProcessingTime == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      ApplyCodeOrderOldView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_enquiry_scheme_container;
      LinearLayout llEnquirySchemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEnquirySchemeContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_route;
      LinearLayout llFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (llFlightRoute == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_passenger_info_container;
      LinearLayout llPassengerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_small_business_consultant;
      LinearLayout llSmallBusinessConsultant = ViewBindings.findChildViewById(rootView, id);
      if (llSmallBusinessConsultant == null) {
        break missingId;
      }

      // The constant is spelled refreshLayout, matching the ID exactly as written in the layout,
      // unlike the underscored IDs around it; renaming the layout ID means changing this reference
      // too.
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
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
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

      id = R.id.v_container;
      // Because the target is plain View, no cast can fail on this lookup; only a missing view
      // stops binding here.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The RelativeLayout cast is checked here, so a
      // root of another type throws ClassCastException only after every child was found.
      return new ActyIntlFlightEnquiryOrderDetailsBinding((RelativeLayout) rootView,
          cellSmallBusinessConsultant, cellSmallCabinType, cellSmallPreference,
          cellSmallProcessingCompleteTime, cellSmallProcessingTime, customOrderApplyCode, ivThemeBg,
          llEnquirySchemeContainer, llFlightRoute, llOrder, llOrderBtn, llPassengerInfoContainer,
          llSmallBusinessConsultant, refreshLayout, slContainer, topBarContainer, tvCancelOrder,
          tvOrder, tvOrderCancelReason, tvOrderDate, tvOrderNo, tvOrderState, vContainer);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message ends
    // in, for example, id/tv_order_no when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null to keep the @NonNull return; callers binding a possibly
    // different tree must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
