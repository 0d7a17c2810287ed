/*
 * View binding for the acty_apply_book_new layout. inflate creates the view tree. bind looks up
 * sixteen required child views by id and hands them, with the RelativeLayout root, to a private
 * constructor. The resulting object exposes each child as a final field. Callers use inflate when
 * they need a fresh tree, or bind when the tree already exists. Either way, a missing child stops
 * construction with a NullPointerException naming its id, so no instance ever holds a null field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.business.vetting.view.VettingInfoView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;

public final class ActyApplyBookNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UploadAttachFileNewView customAttachFileSelect;

  @NonNull
  public final VettingInfoView customVettingInfo;

  @NonNull
  public final LinearLayout llAddRoute;

  @NonNull
  public final LinearLayout llAddTraveler;

  @NonNull
  public final LinearLayout llAttachFileSelect;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llRouteView;

  @NonNull
  public final LinearLayout llTravelerView;

  @NonNull
  public final LinearLayout llVettingContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind can build an instance, and it does so only after every argument has been
   * checked for null.
   */
  private ActyApplyBookNewBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadAttachFileNewView customAttachFileSelect,
      @NonNull VettingInfoView customVettingInfo, @NonNull LinearLayout llAddRoute,
      @NonNull LinearLayout llAddTraveler, @NonNull LinearLayout llAttachFileSelect,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llOperationContainer,
      @NonNull LinearLayout llRouteView, @NonNull LinearLayout llTravelerView,
      @NonNull LinearLayout llVettingContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvBasicInfo, @NonNull RecyclerView rvRoute,
      @NonNull RecyclerView rvTraveler, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customVettingInfo = customVettingInfo;
    this.llAddRoute = llAddRoute;
    this.llAddTraveler = llAddTraveler;
    this.llAttachFileSelect = llAttachFileSelect;
    this.llBasicInfo = llBasicInfo;
    this.llOperationContainer = llOperationContainer;
    this.llRouteView = llRouteView;
    this.llTravelerView = llTravelerView;
    this.llVettingContainer = llVettingContainer;
    this.nsvContainer = nsvContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.rvRoute = rvRoute;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActyApplyBookNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyApplyBookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is fixed to false here and handled explicitly below, so the root is added at most once.
    View root = inflater.inflate(R.layout.acty_apply_book_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActyApplyBookNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and can name the
    // missing view.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the resource that was
    // not found. The break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.custom_attach_file_select;
      // findChildViewById searches the views below rootView. Lookups run in this fixed order, so
      // when several views are missing only the first one is reported.
      UploadAttachFileNewView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.custom_vetting_info;
      VettingInfoView customVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (customVettingInfo == null) {
        break missingId;
      }

      id = R.id.ll_add_route;
      LinearLayout llAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (llAddRoute == null) {
        break missingId;
      }

      id = R.id.ll_add_traveler;
      LinearLayout llAddTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llAddTraveler == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_select;
      LinearLayout llAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_route_view;
      LinearLayout llRouteView = ViewBindings.findChildViewById(rootView, id);
      if (llRouteView == null) {
        break missingId;
      }

      id = R.id.ll_traveler_view;
      LinearLayout llTravelerView = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerView == null) {
        break missingId;
      }

      id = R.id.ll_vetting_container;
      LinearLayout llVettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVettingContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast assumes the layout root is a
      // RelativeLayout; any other root type raises ClassCastException here.
      return new ActyApplyBookNewBinding((RelativeLayout) rootView, customAttachFileSelect,
          customVettingInfo, llAddRoute, llAddTraveler, llAttachFileSelect, llBasicInfo,
          llOperationContainer, llRouteView, llTravelerView, llVettingContainer, nsvContainer,
          rvBasicInfo, rvRoute, rvTraveler, topBarContainer, tvSubmit);
    }
    // Example: if custom_attach_file_select and custom_vetting_info are found but ll_add_route is
    // not, id equals R.id.ll_add_route. getResourceName then yields a name of the form
    // package:id/ll_add_route for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
