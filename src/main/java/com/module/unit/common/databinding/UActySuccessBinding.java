/*
 * Binds the views of the u_acty_success layout to thirteen typed final fields plus the
 * RelativeLayout root. Both inflate overloads build the tree and hand it to bind. bind looks up
 * each child id in field order and builds the binding through the private constructor only when
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.common.R;

public final class UActySuccessBinding implements ViewBinding {
  /**
   * The root given to bind, reachable only through getRoot; bind casts it to RelativeLayout, so a
   * root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a child located by id under the root and assigned once in the
   * constructor, so it is never null after construction.
   */
  @NonNull
  public final FlexboxLayout flexLxdDesc;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final LinearLayout llSegment;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final LinearLayout llToBook;

  @NonNull
  public final LinearLayout llToOrder;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBookSuccess;

  @NonNull
  public final TextView tvLxdDesc;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvSegmentTitle;

  @NonNull
  public final TextView tvTravelerName;

  /**
   * Private, so instances come only from bind, after all thirteen children have been checked for
   * null.
   */
  private UActySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexLxdDesc, @NonNull LinearLayout llRouteInfo,
      @NonNull LinearLayout llSegment, @NonNull LinearLayout llSegmentContainer,
      @NonNull LinearLayout llToBook, @NonNull LinearLayout llToOrder,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBookSuccess,
      @NonNull TextView tvLxdDesc, @NonNull TextView tvOrderNumber, @NonNull TextView tvRouteName,
      @NonNull TextView tvSegmentTitle, @NonNull TextView tvTravelerName) {
    this.rootView = rootView;
    this.flexLxdDesc = flexLxdDesc;
    this.llRouteInfo = llRouteInfo;
    this.llSegment = llSegment;
    this.llSegmentContainer = llSegmentContainer;
    this.llToBook = llToBook;
    this.llToOrder = llToOrder;
    this.topBarContainer = topBarContainer;
    this.tvBookSuccess = tvBookSuccess;
    this.tvLxdDesc = tvLxdDesc;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRouteName = tvRouteName;
    this.tvSegmentTitle = tvSegmentTitle;
    this.tvTravelerName = tvTravelerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no container layout params for the root, and the
    // caller attaches the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params for the root;
    // attachment happens through addView below, and only when attachToParent is true, which also
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.u_acty_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.flex_lxd_desc;
      FlexboxLayout flexLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (flexLxdDesc == null) {
        break missingId;
      }

      // Example: with flex_lxd_desc found and ll_route_info absent, the block is left here with id
      // set to R.id.ll_route_info, and that name appears in the exception.
      id = R.id.ll_route_info;
      LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.ll_segment;
      LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
      if (llSegment == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_book;
      LinearLayout llToBook = ViewBindings.findChildViewById(rootView, id);
      if (llToBook == null) {
        break missingId;
      }

      id = R.id.ll_to_order;
      LinearLayout llToOrder = ViewBindings.findChildViewById(rootView, id);
      if (llToOrder == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_success;
      TextView tvBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSuccess == null) {
        break missingId;
      }

      id = R.id.tv_lxd_desc;
      TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_segment_title;
      TextView tvSegmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      TextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      // Runs only when no lookup returned null; the cast to RelativeLayout throws
      // ClassCastException if the root is of another type.
      return new UActySuccessBinding((RelativeLayout) rootView, flexLxdDesc, llRouteInfo, llSegment,
          llSegmentContainer, llToBook, llToOrder, topBarContainer, tvBookSuccess, tvLxdDesc,
          tvOrderNumber, tvRouteName, tvSegmentTitle, tvTravelerName);
    }
    // Converts the id of the first absent view into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
