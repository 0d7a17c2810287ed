/*
 * Binds the views of the acty_car_query_take layout to typed fields so callers can reach them
 * without their own lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind on a view already inflated.
 * bind finds each required child by id in a fixed order. Only after all thirty-five children are
 * found does it build the object through the private constructor. If a lookup fails, bind throws
 * instead of returning a partly filled binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyRadioGroup;
import com.module.unit.melvelin.R;

@SuppressWarnings("all")
public final class ActyCarQueryTakeBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind passes a view in
   * only after its null check, so code using the binding can read these fields without null checks
   * of its own.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * Only found and stored here; nothing in this class calls any lifecycle method on the map view.
   */
  @NonNull
  public final MapView gdmapView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llArriveAddress;

  @NonNull
  public final LinearLayout llCarBottomContainer;

  @NonNull
  public final LinearLayout llCarDrivingContainer;

  @NonNull
  public final LinearLayout llDepartAddress;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationAddress;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final LinearLayout llSceneCar;

  @NonNull
  public final LinearLayout llSecurityCenter;

  @NonNull
  public final LinearLayout llSecurityCenterAndLocation;

  @NonNull
  public final LinearLayout llSelectAddressContainer;

  @NonNull
  public final LinearLayout llTimeCar;

  @NonNull
  public final RadioButton rbFlightQuery;

  @NonNull
  public final RadioButton rbNow;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final RadioButton rbTrainQuery;

  @NonNull
  public final MyRadioGroup rgTabs;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvAddressMenu;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final CoordinatorLayout sheetAddressContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvCarLook;

  @NonNull
  public final TextView tvCarOrderInfo;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvSceneCar;

  @NonNull
  public final TextView tvTimeCar;

  /**
   * Private so that bind is the one path that creates an instance; it only stores the references
   * it is given, in the order bind passes them.
   */
  private ActyCarQueryTakeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull MapView gdmapView,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llArriveAddress,
      @NonNull LinearLayout llCarBottomContainer, @NonNull LinearLayout llCarDrivingContainer,
      @NonNull LinearLayout llDepartAddress, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llLocationAddress, @NonNull LinearLayout llPlatform,
      @NonNull LinearLayout llSceneCar, @NonNull LinearLayout llSecurityCenter,
      @NonNull LinearLayout llSecurityCenterAndLocation,
      @NonNull LinearLayout llSelectAddressContainer, @NonNull LinearLayout llTimeCar,
      @NonNull RadioButton rbFlightQuery, @NonNull RadioButton rbNow, @NonNull RadioButton rbOrder,
      @NonNull RadioButton rbTrainQuery, @NonNull MyRadioGroup rgTabs,
      @NonNull RelativeLayout rlMap, @NonNull RecyclerView rvAddressMenu,
      @NonNull RecyclerView rvPlatform, @NonNull NestedScrollView scContainer,
      @NonNull CoordinatorLayout sheetAddressContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAddressConfirm, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvCarLook,
      @NonNull TextView tvCarOrderInfo, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvSceneCar,
      @NonNull TextView tvTimeCar) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.gdmapView = gdmapView;
    this.ivLocation = ivLocation;
    this.llArriveAddress = llArriveAddress;
    this.llCarBottomContainer = llCarBottomContainer;
    this.llCarDrivingContainer = llCarDrivingContainer;
    this.llDepartAddress = llDepartAddress;
    this.llLocation = llLocation;
    this.llLocationAddress = llLocationAddress;
    this.llPlatform = llPlatform;
    this.llSceneCar = llSceneCar;
    this.llSecurityCenter = llSecurityCenter;
    this.llSecurityCenterAndLocation = llSecurityCenterAndLocation;
    this.llSelectAddressContainer = llSelectAddressContainer;
    this.llTimeCar = llTimeCar;
    this.rbFlightQuery = rbFlightQuery;
    this.rbNow = rbNow;
    this.rbOrder = rbOrder;
    this.rbTrainQuery = rbTrainQuery;
    this.rgTabs = rgTabs;
    this.rlMap = rlMap;
    this.rvAddressMenu = rvAddressMenu;
    this.rvPlatform = rvPlatform;
    this.scContainer = scContainer;
    this.sheetAddressContainer = sheetAddressContainer;
    this.topBarContainer = topBarContainer;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArriveAddress = tvArriveAddress;
    this.tvCarLook = tvCarLook;
    this.tvCarOrderInfo = tvCarOrderInfo;
    this.tvDepartAddress = tvDepartAddress;
    this.tvLocationAddress = tvLocationAddress;
    this.tvSceneCar = tvSceneCar;
    this.tvTimeCar = tvTimeCar;
  }

  /**
   * Returns the root stored at construction, which is the view the caller passed to bind or the
   * one inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching, so the root is inflated without layout params from a
   * parent and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActyCarQueryTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarQueryTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for the root from the parent
    // without adding it yet, so the root keeps its layout_width and layout_height even when it is
    // attached just below.
    View root = inflater.inflate(R.layout.acty_car_query_take, parent, false);
    // Attaching is done by hand after inflating; this path dereferences parent, so a caller asking
    // to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating adds no checks of its own, so the lookups and the failure are the same as for a
    // direct bind call.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as long as it holds every required id; when several views
   * are missing, only the first in lookup order is named, because the block is left at the first
   * null.
   */
  @NonNull
  public static ActyCarQueryTakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives all thirty-five failures a single exit: a break lands after the
    // block with id still holding the id that failed, while success returns from inside it, so
    // code after the block runs only on failure.
    missingId: {
      id = R.id.design_bottom_sheet;
      // The generic result takes the declared local type, so a view of another class under this id
      // would fail with a ClassCastException rather than reach the null check.
      LinearLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.gdmap_view;
      MapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_arrive_address;
      LinearLayout llArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llArriveAddress == null) {
        break missingId;
      }

      id = R.id.ll_car_bottom_container;
      LinearLayout llCarBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_car_driving_container;
      LinearLayout llCarDrivingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarDrivingContainer == null) {
        break missingId;
      }

      id = R.id.ll_depart_address;
      LinearLayout llDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDepartAddress == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_address;
      LinearLayout llLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAddress == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_scene_car;
      LinearLayout llSceneCar = ViewBindings.findChildViewById(rootView, id);
      if (llSceneCar == null) {
        break missingId;
      }

      id = R.id.ll_security_center;
      LinearLayout llSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCenter == null) {
        break missingId;
      }

      id = R.id.ll_security_center_and_location;
      LinearLayout llSecurityCenterAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCenterAndLocation == null) {
        break missingId;
      }

      id = R.id.ll_select_address_container;
      LinearLayout llSelectAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_time_car;
      LinearLayout llTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCar == null) {
        break missingId;
      }

      id = R.id.rb_flight_query;
      RadioButton rbFlightQuery = ViewBindings.findChildViewById(rootView, id);
      if (rbFlightQuery == null) {
        break missingId;
      }

      id = R.id.rb_now;
      RadioButton rbNow = ViewBindings.findChildViewById(rootView, id);
      if (rbNow == null) {
        break missingId;
      }

      id = R.id.rb_order;
      RadioButton rbOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.rb_train_query;
      RadioButton rbTrainQuery = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainQuery == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      // The custom radio group is looked up like any other view, and the radio buttons above it
      // are found from the root by their own ids rather than through the group.
      MyRadioGroup rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rv_address_menu;
      RecyclerView rvAddressMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressMenu == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.sheet_address_container;
      // None of these ids is optional, so removing any one of them from the layout makes bind
      // throw for that id.
      CoordinatorLayout sheetAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetAddressContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_look;
      TextView tvCarLook = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLook == null) {
        break missingId;
      }

      id = R.id.tv_car_order_info;
      TextView tvCarOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_scene_car;
      TextView tvSceneCar = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCar == null) {
        break missingId;
      }

      id = R.id.tv_time_car;
      TextView tvTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCar == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeeded; the cast of rootView comes last, so
      // a root of the wrong type fails after the lookups rather than before them.
      return new ActyCarQueryTakeBinding((RelativeLayout) rootView, designBottomSheet, gdmapView,
          ivLocation, llArriveAddress, llCarBottomContainer, llCarDrivingContainer, llDepartAddress,
          llLocation, llLocationAddress, llPlatform, llSceneCar, llSecurityCenter,
          llSecurityCenterAndLocation, llSelectAddressContainer, llTimeCar, rbFlightQuery, rbNow,
          rbOrder, rbTrainQuery, rgTabs, rlMap, rvAddressMenu, rvPlatform, scContainer,
          sheetAddressContainer, topBarContainer, tvAddressConfirm, tvAddressTitle, tvArriveAddress,
          tvCarLook, tvCarOrderInfo, tvDepartAddress, tvLocationAddress, tvSceneCar, tvTimeCar);
    }
    // Turns the failed id into its resource name for the message. For example, if
    // tv_address_confirm were absent, every lookup through top_bar_container would pass, id would
    // be left at R.id.tv_address_confirm, and the message would end with a name of the form
    // package:id/tv_address_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that does not match this binding, and it is thrown before any
    // binding object exists, so no partly bound instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
