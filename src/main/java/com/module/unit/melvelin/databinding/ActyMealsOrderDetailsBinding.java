/*
 * Binds the views of the meals order details layout to typed final fields, so callers reach each
 * view without repeated lookups. Either inflate overload inflates the layout and passes the new
 * view to bind. bind looks up each required child by id in a fixed order, wraps three included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. If a
 * required view is absent, bind stops at the first one and throws with that id's resource name, so
 * no instance is built with a null field. The root must be a RelativeLayout, because bind casts
 * it.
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

import com.base.app.core.databinding.HsViewOrderPayInfoBinding;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderView;

public final class ActyMealsOrderDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout and returned by getRoot; every other field
   * is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final CellSmallText cellSmallPayType;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivExpandMore;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * Binding object for an included pay-info sub-layout. llPayContainer below uses the same binding
   * type for a second include, so the two are told apart only by the id each was found under.
   */
  @NonNull
  public final HsViewOrderPayInfoBinding llExceedStandardPayContainer;

  @NonNull
  public final LinearLayout llExpandMore;

  @NonNull
  public final LinearLayout llFoodContainer;

  @NonNull
  public final LinearLayout llFoodDetails;

  @NonNull
  public final LinearLayout llMealsContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  /**
   * Holds a binding object for the included passenger sub-layout, not the raw container view; the
   * views inside it are reached through that binding.
   */
  @NonNull
  public final ViewOrderPassengerInfoBinding llPassengerContainer;

  @NonNull
  public final HsViewOrderPayInfoBinding llPayContainer;

  @NonNull
  public final LinearLayout llReceivingInfo;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReceivingAddress;

  @NonNull
  public final TextView tvReceivingName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final View vContainer;

  /**
   * Private, so bind is the only path to an instance and every argument has already been
   * null-checked there; each argument is stored unchanged.
   */
  private ActyMealsOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull CellSmallText cellSmallPayType,
      @NonNull ApplyCodeOrderView customOrderApplyCode, @NonNull ImageView ivExpandMore,
      @NonNull ImageView ivThemeBg, @NonNull HsViewOrderPayInfoBinding llExceedStandardPayContainer,
      @NonNull LinearLayout llExpandMore, @NonNull LinearLayout llFoodContainer,
      @NonNull LinearLayout llFoodDetails, @NonNull LinearLayout llMealsContainer,
      @NonNull LinearLayout llOrderBtn, @NonNull ViewOrderPassengerInfoBinding llPassengerContainer,
      @NonNull HsViewOrderPayInfoBinding llPayContainer, @NonNull LinearLayout llReceivingInfo,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvExpandMore,
      @NonNull TextView tvFoodPrice, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvReceivingAddress,
      @NonNull TextView tvReceivingName, @NonNull TextView tvShopName, @NonNull TextView tvSubmit,
      @NonNull TextView tvToPay, @NonNull TextView tvUploadProve, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.cellSmallPayType = cellSmallPayType;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivExpandMore = ivExpandMore;
    this.ivThemeBg = ivThemeBg;
    this.llExceedStandardPayContainer = llExceedStandardPayContainer;
    this.llExpandMore = llExpandMore;
    this.llFoodContainer = llFoodContainer;
    this.llFoodDetails = llFoodDetails;
    this.llMealsContainer = llMealsContainer;
    this.llOrderBtn = llOrderBtn;
    this.llPassengerContainer = llPassengerContainer;
    this.llPayContainer = llPayContainer;
    this.llReceivingInfo = llReceivingInfo;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvExpandMore = tvExpandMore;
    this.tvFoodPrice = tvFoodPrice;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvReceivingAddress = tvReceivingAddress;
    this.tvReceivingName = tvReceivingName;
    this.tvShopName = tvShopName;
    this.tvSubmit = tvSubmit;
    this.tvToPay = tvToPay;
    this.tvUploadProve = tvUploadProve;
    this.vContainer = vContainer;
  }

  /**
   * Returns the same view given to bind, typed by the cast made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActyMealsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyMealsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root itself rather than the
    // parent. With a non-null parent, the root still gets layout params generated from that
    // parent.
    View root = inflater.inflate(R.layout.acty_meals_order_details, parent, false);
    // Attachment is done by hand instead. parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing the reported one is the
   * earliest. For example, if both iv_expand_more and tv_submit are absent, the exception names
   * iv_expand_more.
   */
  @NonNull
  public static ActyMealsOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block works as an early exit. Any break skips the constructor call and falls
    // through to the throw, with id still holding the id that was just tried.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when nothing under it has this id or when rootView is not a ViewGroup. The
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.cell_small_pay_type;
      CellSmallText cellSmallPayType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPayType == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      ApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_expand_more;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_exceed_standard_pay_container;
      // Looked up as a plain View because only its presence is checked here. It is then handed to
      // HsViewOrderPayInfoBinding.bind, and only the resulting binding is stored.
      View llExceedStandardPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExceedStandardPayContainer == null) {
        break missingId;
      }
      // Runs right away, before any later id in this layout is looked up, so whatever the nested
      // bind does happens ahead of the remaining checks.
      HsViewOrderPayInfoBinding binding_llExceedStandardPayContainer = HsViewOrderPayInfoBinding.bind(llExceedStandardPayContainer);

      id = R.id.ll_expand_more;
      LinearLayout llExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMore == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      LinearLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      id = R.id.ll_food_details;
      LinearLayout llFoodDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFoodDetails == null) {
        break missingId;
      }

      id = R.id.ll_meals_container;
      LinearLayout llMealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealsContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_passenger_container;
      // Same pattern as the pay-info include: the container is found as a plain View and only the
      // wrapping binding object is kept.
      View llPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerContainer == null) {
        break missingId;
      }
      ViewOrderPassengerInfoBinding binding_llPassengerContainer = ViewOrderPassengerInfoBinding.bind(llPassengerContainer);

      // Second include bound with the same binding type as ll_exceed_standard_pay_container, so
      // each include gets its own separate set of inner views.
      id = R.id.ll_pay_container;
      View llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }
      HsViewOrderPayInfoBinding binding_llPayContainer = HsViewOrderPayInfoBinding.bind(llPayContainer);

      id = R.id.ll_receiving_info;
      LinearLayout llReceivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceivingInfo == null) {
        break missingId;
      }

      // This id is camelCase and must match the XML id exactly, or this lookup returns null and
      // bind throws.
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

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tv_food_price;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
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

      id = R.id.tv_receiving_address;
      TextView tvReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiving_name;
      TextView tvReceivingName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_upload_prove;
      TextView tvUploadProve = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProve == null) {
        break missingId;
      }

      id = R.id.v_container;
      // Typed only as View, so a widget of any class with this id satisfies the check.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout, since that type is not checked above.
      return new ActyMealsOrderDetailsBinding((RelativeLayout) rootView, bottomPriceDetails,
          cellSmallPayType, customOrderApplyCode, ivExpandMore, ivThemeBg,
          binding_llExceedStandardPayContainer, llExpandMore, llFoodContainer, llFoodDetails,
          llMealsContainer, llOrderBtn, binding_llPassengerContainer, binding_llPayContainer,
          llReceivingInfo, refreshLayout, slContainer, topBarContainer, tvExpandMore, tvFoodPrice,
          tvOrderDate, tvOrderNo, tvOrderState, tvReceivingAddress, tvReceivingName, tvShopName,
          tvSubmit, tvToPay, tvUploadProve, vContainer);
    }
    // getResourceName returns the full package:type/entry form of the id. For an id named
    // tv_order_no, the message ends with the package followed by :id/tv_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's NonNull return contract holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
