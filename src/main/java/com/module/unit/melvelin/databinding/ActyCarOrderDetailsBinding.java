/*
 * Binds the car order details layout to typed references, so callers reach each child view through
 * a field instead of looking it up again. Callers get an instance from inflate, which inflates the
 * layout and passes the root to bind, or by calling bind directly on an already inflated root.
 * bind looks up every child ID in a fixed order and wraps the pay section in its own nested
 * binding. It then either returns a fully populated object or throws naming the first ID it could
 * not find. An instance holds nothing beyond these final references and the root returned by
 * getRoot.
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
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeOrderView;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all the views it checks.
 */
public final class ActyCarOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the root to
   * RelativeLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final ApplyCodeOrderView customOrderApplyCode;

  @NonNull
  public final ImageView ivDriverAvatar;

  @NonNull
  public final ImageView ivDriverCall;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llCarContainer;

  @NonNull
  public final LinearLayout llDriverContainer;

  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  /**
   * Holds a nested binding, not a view: bind wraps the ll_pay_container view with
   * HsViewOrderPayInfoBinding.bind, so the pay section's child views are reached through this
   * object.
   */
  @NonNull
  public final HsViewOrderPayInfoBinding llPayContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarDesc;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarTrajectory;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEmergencyHelp;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvFromAdressDesc;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvOrderCancelReason;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvToAdress;

  @NonNull
  public final TextView tvToAdressDesc;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUploadProve;

  @NonNull
  public final TextView tvVehicleDesc;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Typed only as View, so code needing a specific subclass has to cast it itself.
   */
  @NonNull
  public final View vContainer;

  /**
   * Private, so bind is the only way to build an instance; it stores the references it is given
   * and does no checks of its own.
   */
  private ActyCarOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull ApplyCodeOrderView customOrderApplyCode,
      @NonNull ImageView ivDriverAvatar, @NonNull ImageView ivDriverCall,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llCarContainer,
      @NonNull LinearLayout llDriverContainer, @NonNull LinearLayout llHelpContainer,
      @NonNull LinearLayout llOrderBtn, @NonNull HsViewOrderPayInfoBinding llPayContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCarDesc, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarTrajectory, @NonNull TextView tvCarType,
      @NonNull TextView tvDriverName, @NonNull TextView tvEmergencyHelp,
      @NonNull TextView tvFromAdress, @NonNull TextView tvFromAdressDesc,
      @NonNull TextView tvKefu, @NonNull TextView tvOrderCancelReason,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvSupplierName, @NonNull TextView tvToAdress,
      @NonNull TextView tvToAdressDesc, @NonNull TextView tvToPay, @NonNull TextView tvUploadProve,
      @NonNull TextView tvVehicleDesc, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingReject, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.customOrderApplyCode = customOrderApplyCode;
    this.ivDriverAvatar = ivDriverAvatar;
    this.ivDriverCall = ivDriverCall;
    this.ivThemeBg = ivThemeBg;
    this.llCarContainer = llCarContainer;
    this.llDriverContainer = llDriverContainer;
    this.llHelpContainer = llHelpContainer;
    this.llOrderBtn = llOrderBtn;
    this.llPayContainer = llPayContainer;
    this.refreshLayout = refreshLayout;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarDesc = tvCarDesc;
    this.tvCarInfo = tvCarInfo;
    this.tvCarTrajectory = tvCarTrajectory;
    this.tvCarType = tvCarType;
    this.tvDriverName = tvDriverName;
    this.tvEmergencyHelp = tvEmergencyHelp;
    this.tvFromAdress = tvFromAdress;
    this.tvFromAdressDesc = tvFromAdressDesc;
    this.tvKefu = tvKefu;
    this.tvOrderCancelReason = tvOrderCancelReason;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvSupplierName = tvSupplierName;
    this.tvToAdress = tvToAdress;
    this.tvToAdressDesc = tvToAdressDesc;
    this.tvToPay = tvToPay;
    this.tvUploadProve = tvUploadProve;
    this.tvVehicleDesc = tvVehicleDesc;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingReject = tvVettingReject;
    this.vContainer = vContainer;
  }

  /**
   * Returns the same view bind was called on, typed as the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActyCarOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params for the root from that parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.acty_car_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the root is added before bind runs, so a lookup failure still leaves
    // it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks any required child ID.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, not only on one just inflated by
   * this class.
   */
  @NonNull
  public static ActyCarOrderDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id on the
    // view that was not found and jumps past the return to the error path. Example: if both
    // tv_car_desc and tv_kefu were absent, the break at tv_car_desc fires first and that name is
    // the one reported.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches the children of rootView and returns null when no descendant
      // has the ID; the result is assigned to the declared type, so a view of a different class
      // under this ID fails with ClassCastException, not null.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.custom_order_apply_code;
      ApplyCodeOrderView customOrderApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customOrderApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_driver_avatar;
      ImageView ivDriverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_driver_call;
      ImageView ivDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverCall == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_car_container;
      LinearLayout llCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarContainer == null) {
        break missingId;
      }

      id = R.id.ll_driver_container;
      LinearLayout llDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDriverContainer == null) {
        break missingId;
      }

      id = R.id.ll_help_container;
      LinearLayout llHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHelpContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_pay_container;
      View llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }
      // Runs only once the null check above has passed, turning the found pay view into the nested
      // binding that the llPayContainer field stores.
      HsViewOrderPayInfoBinding binding_llPayContainer = HsViewOrderPayInfoBinding.bind(llPayContainer);

      // The list screen binding uses this same R.id.refreshLayout and types it as
      // SwipeRefreshLayout; here the view found must be a VSwipeRefreshLayout.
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

      id = R.id.tv_car_desc;
      TextView tvCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDesc == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_trajectory;
      TextView tvCarTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTrajectory == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_emergency_help;
      TextView tvEmergencyHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyHelp == null) {
        break missingId;
      }

      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
        break missingId;
      }

      id = R.id.tv_from_adress_desc;
      TextView tvFromAdressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdressDesc == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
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

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }

      id = R.id.tv_to_adress_desc;
      TextView tvToAdressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdressDesc == null) {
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

      id = R.id.tv_vehicle_desc;
      TextView tvVehicleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDesc == null) {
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

      // Last lookup; reaching the return below means every checked ID was found.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than as a missing-ID error.
      return new ActyCarOrderDetailsBinding((RelativeLayout) rootView, bottomPriceDetails,
          customOrderApplyCode, ivDriverAvatar, ivDriverCall, ivThemeBg, llCarContainer,
          llDriverContainer, llHelpContainer, llOrderBtn, binding_llPayContainer, refreshLayout,
          slContainer, topBarContainer, tvCancelOrder, tvCarDesc, tvCarInfo, tvCarTrajectory,
          tvCarType, tvDriverName, tvEmergencyHelp, tvFromAdress, tvFromAdressDesc, tvKefu,
          tvOrderCancelReason, tvOrderDate, tvOrderNo, tvOrderState, tvSupplierName, tvToAdress,
          tvToAdressDesc, tvToPay, tvUploadProve, tvVehicleDesc, tvVettingPass, tvVettingReject,
          vContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, ending in something like id/tv_kefu, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
