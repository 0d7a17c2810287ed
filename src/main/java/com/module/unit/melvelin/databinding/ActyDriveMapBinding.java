/*
 * Ties the acty_drive_map layout to typed references for a screen with a map, driver details and a
 * row of actions. inflate builds the tree from R.layout.acty_drive_map and gives the root to bind.
 * bind finds twenty-two children by ID in a fixed order, stops at the first one missing and names
 * it in the exception. When every child is present, bind casts the root to LinearLayout and builds
 * the binding. The binding holds references only, so text, visibility and clicks are set by
 * whoever owns it.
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

import com.amap.api.maps.MapView;
import com.module.unit.melvelin.R;

public final class ActyDriveMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWaitTime;

  /**
   * Same ID name as the map in ActyCarSearchBinding. Each bind searches only its own root, so the
   * two lookups never see each other's view.
   */
  @NonNull
  public final MapView gdmapView;

  @NonNull
  public final ImageView ivBgCar;

  @NonNull
  public final ImageView ivCarVehicleType;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llCarCall;

  @NonNull
  public final LinearLayout llDriverContainer;

  @NonNull
  public final LinearLayout llEmergencyHelp;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llSecurityCenter;

  @NonNull
  public final RelativeLayout rlActionbarBack;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarVehicleType;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Declared as plain View, so any view class in the layout under v_cancel_order satisfies the
   * lookup. The same holds for the other three v-prefixed fields.
   */
  @NonNull
  public final View vCancelOrder;

  @NonNull
  public final View vCarCall;

  @NonNull
  public final View vEmergencyHelp;

  @NonNull
  public final View vOrderDetails;

  /**
   * The constructor is private and only bind calls it, once all twenty-two lookups are non-null.
   * Many parameters share a type (eight TextView-like or LinearLayout arguments in a row), so
   * reordering them would compile silently and wire the wrong views.
   */
  private ActyDriveMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWaitTime,
      @NonNull MapView gdmapView, @NonNull ImageView ivBgCar, @NonNull ImageView ivCarVehicleType,
      @NonNull LinearLayout llCancelOrder, @NonNull LinearLayout llCarCall,
      @NonNull LinearLayout llDriverContainer, @NonNull LinearLayout llEmergencyHelp,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llOrderDetails,
      @NonNull LinearLayout llSecurityCenter, @NonNull RelativeLayout rlActionbarBack,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCarVehicleType,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvDriverStatus,
      @NonNull TextView tvLicensePlate, @NonNull TextView tvWaitTime, @NonNull View vCancelOrder,
      @NonNull View vCarCall, @NonNull View vEmergencyHelp, @NonNull View vOrderDetails) {
    this.rootView = rootView;
    this.flWaitTime = flWaitTime;
    this.gdmapView = gdmapView;
    this.ivBgCar = ivBgCar;
    this.ivCarVehicleType = ivCarVehicleType;
    this.llCancelOrder = llCancelOrder;
    this.llCarCall = llCarCall;
    this.llDriverContainer = llDriverContainer;
    this.llEmergencyHelp = llEmergencyHelp;
    this.llLocation = llLocation;
    this.llOrderDetails = llOrderDetails;
    this.llSecurityCenter = llSecurityCenter;
    this.rlActionbarBack = rlActionbarBack;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarVehicleType = tvCarVehicleType;
    this.tvDriverInfo = tvDriverInfo;
    this.tvDriverStatus = tvDriverStatus;
    this.tvLicensePlate = tvLicensePlate;
    this.tvWaitTime = tvWaitTime;
    this.vCancelOrder = vCancelOrder;
    this.vCarCall = vCarCall;
    this.vEmergencyHelp = vEmergencyHelp;
    this.vOrderDetails = vOrderDetails;
  }

  /**
   * Returns the root bind received, typed as LinearLayout by the cast done there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and is attached to nothing until
   * the caller adds it.
   */
  @NonNull
  public static ActyDriveMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyDriveMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false. The manual addView
    // below attaches the root only when asked, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_drive_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all twenty-two IDs. Because it stops at the first missing
   * one, a layout lacking both fl_wait_time and tv_wait_time is reported only for fl_wait_time.
   */
  @NonNull
  public static ActyDriveMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in id for the message
    // after the block.
    missingId: {
      id = R.id.fl_wait_time;
      // findChildViewById returns null rather than throwing when no descendant has the ID. The
      // null check below is the only guard.
      FrameLayout flWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (flWaitTime == null) {
        break missingId;
      }

      id = R.id.gdmap_view;
      MapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.iv_bg_car;
      ImageView ivBgCar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCar == null) {
        break missingId;
      }

      id = R.id.iv_car_vehicle_type;
      ImageView ivCarVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarVehicleType == null) {
        break missingId;
      }

      id = R.id.ll_cancel_order;
      LinearLayout llCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_car_call;
      LinearLayout llCarCall = ViewBindings.findChildViewById(rootView, id);
      if (llCarCall == null) {
        break missingId;
      }

      id = R.id.ll_driver_container;
      LinearLayout llDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDriverContainer == null) {
        break missingId;
      }

      id = R.id.ll_emergency_help;
      LinearLayout llEmergencyHelp = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyHelp == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      LinearLayout llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.ll_security_center;
      LinearLayout llSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCenter == null) {
        break missingId;
      }

      id = R.id.rl_actionbar_back;
      RelativeLayout rlActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbarBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_vehicle_type;
      TextView tvCarVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_status;
      TextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.v_cancel_order;
      View vCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (vCancelOrder == null) {
        break missingId;
      }

      id = R.id.v_car_call;
      View vCarCall = ViewBindings.findChildViewById(rootView, id);
      if (vCarCall == null) {
        break missingId;
      }

      id = R.id.v_emergency_help;
      View vEmergencyHelp = ViewBindings.findChildViewById(rootView, id);
      if (vEmergencyHelp == null) {
        break missingId;
      }

      id = R.id.v_order_details;
      View vOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDetails == null) {
        break missingId;
      }

      // All lookups have passed by this point, so a root of another type than LinearLayout fails
      // only here, with ClassCastException.
      return new ActyDriveMapBinding((LinearLayout) rootView, flWaitTime, gdmapView, ivBgCar,
          ivCarVehicleType, llCancelOrder, llCarCall, llDriverContainer, llEmergencyHelp,
          llLocation, llOrderDetails, llSecurityCenter, rlActionbarBack, tvCancelOrder,
          tvCarVehicleType, tvDriverInfo, tvDriverStatus, tvLicensePlate, tvWaitTime, vCancelOrder,
          vCarCall, vEmergencyHelp, vOrderDetails);
    }
    // Converts id to its package:type/name form for the message. For example, a missing
    // v_order_details reaches here as the last step and is reported by its id/v_order_details
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
