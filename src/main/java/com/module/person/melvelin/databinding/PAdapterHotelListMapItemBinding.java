/*
 * Wraps the root of the p_adapter_hotel_list_map_item layout and holds typed references to nine of
 * its child views, so callers can reach them without repeated lookups. Either inflate overload
 * reads the layout and hands the root to bind. bind is also the entry point when the caller
 * already has an inflated view. bind looks up each child by id in a fixed order and builds the
 * holder only if every one is found; otherwise it throws a NullPointerException naming the first
 * absent id. Every field is final, so a built holder's references never change.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PAdapterHotelListMapItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a LinearLayout.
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
  public final LinearLayout llHotelContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvPrice;

  private PAdapterHotelListMapItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivHotel, @NonNull LinearLayout llHotelContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flexHotelStart = flexHotelStart;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivHotel = ivHotel;
    this.llHotelContainer = llHotelContainer;
    this.tvCurrency = tvCurrency;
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
  public static PAdapterHotelListMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterHotelListMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // container without adding the view; the add happens separately below.
    View root = inflater.inflate(R.layout.p_adapter_hotel_list_map_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterHotelListMapItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flex_hotel_start;
      FlexboxLayout flexHotelStart = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no descendant of rootView carries this id, which exits
      // the block with id still set to it.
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

      id = R.id.ll_hotel_container;
      LinearLayout llHotelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      // The cast requires rootView to be a LinearLayout; a root of another type throws
      // ClassCastException here even after every child was found.
      return new PAdapterHotelListMapItemBinding((LinearLayout) rootView, flexHotelStart,
          flexHotelTagContainer, ivHotel, llHotelContainer, tvCurrency, tvHotelAddress,
          tvHotelDistance, tvHotelName, tvPrice);
    }
    // Example: if both iv_hotel and tv_price are absent, the lookups stop at iv_hotel, so its
    // resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
