/*
 * Ties the acty_car_search layout to typed view references. inflate builds the view tree from
 * R.layout.acty_car_search, may add it to a parent, and hands the root to bind. bind finds twenty
 * child views by ID, casts the root to LinearLayout, and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded, so no field is ever null while
 * the binding lives. The class only holds references: it sets no listeners, text or adapters.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.module.unit.melvelin.R;

public final class ActyCarSearchBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed through getRoot. bind casts it to LinearLayout, so
   * a layout with a different top element fails during binding, not later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * The map widget from the map library. The binding stores it and calls none of its methods, so
   * any map setup or lifecycle calls are left to the code that owns the screen.
   */
  @NonNull
  public final MapView gdmapView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * No adapter or layout manager is set here, so this list stays empty until the owner attaches
   * them.
   */
  @NonNull
  public final RecyclerView rvAddressMenu;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final CoordinatorLayout sheetAddressContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which calls it
   * after every lookup returned non-null. The argument order must match the call in bind, because
   * many parameters share a type and a swap would still compile.
   */
  private ActyCarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull MapView gdmapView,
      @NonNull ImageView ivBarBack, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llAddressContainer, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvAddressMenu, @NonNull NestedScrollView scContainer,
      @NonNull CoordinatorLayout sheetAddressContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressConfirm, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCityName, @NonNull TextView tvConfirm,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.gdmapView = gdmapView;
    this.ivBarBack = ivBarBack;
    this.ivLocation = ivLocation;
    this.llAddressContainer = llAddressContainer;
    this.llBottomContainer = llBottomContainer;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.rvAddressMenu = rvAddressMenu;
    this.scContainer = scContainer;
    this.sheetAddressContainer = sheetAddressContainer;
    this.tvAddress = tvAddress;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCityName = tvCityName;
    this.tvConfirm = tvConfirm;
    this.tvLocationAddress = tvLocationAddress;
    this.tvSearch = tvSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  /**
   * Returns the same object bind received, already typed as LinearLayout, so callers need no cast
   * to use it as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent. The root gets no layout params from a parent and is attached
   * nowhere, so the caller must add it to the screen itself, for example through setContentView.
   */
  @NonNull
  public static ActyCarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is always done with false and then by addView when attachToParent is true, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_car_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks an ID fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the twenty IDs, not only one built by inflate. Lookups run
   * in field order and stop at the first null, so only one missing ID is reported even if several
   * are absent.
   */
  @NonNull
  public static ActyCarSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Each step writes id before its lookup, so after a break id holds the view that was missing.
    // Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.design_bottom_sheet;
      // findChildViewById searches rootView's descendants and returns null rather than throwing
      // when no view has the ID.
      LinearLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.gdmap_view;
      MapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_address_menu;
      RecyclerView rvAddressMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressMenu == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.sheet_address_container;
      CoordinatorLayout sheetAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetAddressContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty lookups succeed. A root that is not a
      // LinearLayout passes every check and then throws ClassCastException.
      return new ActyCarSearchBinding((LinearLayout) rootView, designBottomSheet, gdmapView,
          ivBarBack, ivLocation, llAddressContainer, llBottomContainer, llLocation, llSearch,
          rvAddressMenu, scContainer, sheetAddressContainer, tvAddress, tvAddressConfirm,
          tvAddressDesc, tvAddressTitle, tvCityName, tvConfirm, tvLocationAddress, tvSearch,
          tvSearchCancel);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, if tv_confirm
    // is absent, the lookups before it succeed, id holds R.id.tv_confirm, and the message ends in
    // id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with its name, rather than surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
