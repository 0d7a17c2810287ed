/*
 * Binds the hotel list item layout, with two flexbox areas, an image, several text fields and a
 * price row, to typed fields. inflate builds the tree from its layout resource and hands the root
 * to bind. bind checks twelve child ids in a fixed order and either builds the binding or throws
 * with the name of the first id it did not find. Because the constructor is private, code holding
 * an instance can use every field without a null check.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.common.R;

public final class ULayoutHotelItemFlowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view to add to a list row or container; the other
   * fields are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexHotelStart;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivHotel;

  @NonNull
  public final LinearLayout llContainerItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHasLived;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reached only from bind, after all twelve children were found. Arguments must stay in field
   * order, because several of them share the TextView type and a swap would still compile.
   */
  private ULayoutHotelItemFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivHotel, @NonNull LinearLayout llContainerItem,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCurrency, @NonNull TextView tvFrom,
      @NonNull TextView tvHasLived, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flexHotelStart = flexHotelStart;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivHotel = ivHotel;
    this.llContainerItem = llContainerItem;
    this.llPrice = llPrice;
    this.tvCurrency = tvCurrency;
    this.tvFrom = tvFrom;
    this.tvHasLived = tvHasLived;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ULayoutHotelItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ULayoutHotelItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // attachToRoot stays false, and attaching, if requested, is done by addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.u_layout_hotel_item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ULayoutHotelItemFlowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The first absent id decides the error. If both iv_hotel and tv_price are missing, only
      // iv_hotel is reported.
      id = R.id.flex_hotel_start;
      // findChildViewById is generic, so the result is cast to FlexboxLayout on assignment. A view
      // of another type at this id throws ClassCastException rather than the missing-view error.
      FlexboxLayout flexHotelStart = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelStart == null) {
        break missingId;
      }

      id = R.id.flex_hotel_tag_container;
      FlexboxLayout flexHotelTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_hotel;
      ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.ll_container_item;
      LinearLayout llContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (llContainerItem == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_has_lived;
      TextView tvHasLived = ViewBindings.findChildViewById(rootView, id);
      if (tvHasLived == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because this cast is not guarded by the id checks above.
      return new ULayoutHotelItemFlowBinding((LinearLayout) rootView, flexHotelStart,
          flexHotelTagContainer, ivHotel, llContainerItem, llPrice, tvCurrency, tvFrom, tvHasLived,
          tvHotelAddress, tvHotelDistance, tvHotelName, tvPrice);
    }
    // Converts the int id kept from the failed step into a readable name, of the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
