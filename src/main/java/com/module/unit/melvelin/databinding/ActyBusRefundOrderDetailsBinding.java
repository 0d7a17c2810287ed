/*
 * Gives typed access to the views of the acty_bus_refund_order_details layout so callers do not
 * look each one up themselves. Callers either use inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a root they already inflated. bind looks up nineteen
 * child views by ID in a fixed order and stops at the first one it cannot find. All fields are
 * final and set once in the private constructor, so a binding only ever exists with every view
 * present and never changes which views it refers to.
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
 * Each public field holds the view found under the matching ID in the layout; field types must
 * match the view classes declared there, because the generic lookup in bind returns whatever type
 * the field declares.
 */
public final class ActyBusRefundOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same RelativeLayout that bind
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final CellSmallText cellSmallRefundReason;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvToAdress;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final View vContainer;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that no field
   * is null.
   */
  private ActyBusRefundOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull CellSmallText cellSmallRefundReason,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBusContainer, @NonNull LinearLayout llOrderBtn,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBusTitle,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvFromAdress,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvToAdress, @NonNull TextView tvUploadProve,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBusContainer = llBusContainer;
    this.llOrderBtn = llOrderBtn;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvBusTitle = tvBusTitle;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFromAdress = tvFromAdress;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOtherTitle = tvOtherTitle;
    this.tvToAdress = tvToAdress;
    this.tvUploadProve = tvUploadProve;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root, which is what an activity or parent view attaches to show this
    // screen.
    return rootView;
  }

  @NonNull
  public static ActyBusRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach gives a detached root whose layout params come only
    // from the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater even though attaching is done by hand below, so the
    // inflater can build layout params for the root that suit that parent; attachToParent is
    // therefore always false here.
    View root = inflater.inflate(R.layout.acty_bus_refund_order_details, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so in that case parent must be non-null or this
      // call fails before any binding is made.
      parent.addView(root);
    }
    // Binding happens after any attach, so a root that is missing a required view still ends up
    // added to the parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static ActyBusRefundOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below writes its ID into id before searching, so when a break leaves this block,
    // id still holds the ID that was not found; the order of lookups decides which missing view is
    // reported when several are absent.
    missingId: {
      // The search is made under rootView, so views outside this layout's tree cannot satisfy the
      // lookup.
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

      id = R.id.ll_bus_container;
      LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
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

      id = R.id.tv_bus_title;
      TextView tvBusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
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

      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }

      id = R.id.tv_upload_prove;
      TextView tvUploadProve = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProve == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast requires the inflated root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActyBusRefundOrderDetailsBinding((RelativeLayout) rootView, bottomPriceDetails,
          cellSmallRefundReason, ivThemeBg, llBaseInfoContainer, llBusContainer, llOrderBtn,
          refreshLayout, slContainer, topBarContainer, tvBusTitle, tvCancelOrder, tvFromAdress,
          tvOrderDate, tvOrderNo, tvOrderState, tvOtherTitle, tvToAdress, tvUploadProve, vContainer
          );
    }
    // Converts the numeric ID into its resource name so the error names the view; for example, if
    // the layout has no tv_order_date view, the break after that lookup leaves id equal to
    // R.id.tv_order_date and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than handed back as null, so callers never have to
    // check the returned binding or its fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
