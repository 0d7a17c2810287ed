/*
 * Holds typed references to the u_adapter_hotel_list_map_item layout: a LinearLayout root with two
 * FlexboxLayout containers, an image view, an inner LinearLayout and five text views. inflate
 * builds the view tree and passes its root to bind. bind resolves all nine children by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing view, so a layout that lacks a view fails at bind
 * time, not when a field is later used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class UAdapterHotelListMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout found by id; the layout must declare this view with that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flexHotelStart;

  /**
   * The second FlexboxLayout, looked up separately and distinct from flexHotelStart.
   */
  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivHotel;

  /**
   * An inner container found by id, not an alias of the root.
   */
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

  private UAdapterHotelListMapItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivHotel, @NonNull LinearLayout llHotelContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelName, @NonNull TextView tvPrice) {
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
  public static UAdapterHotelListMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterHotelListMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row root that bind searches;
    // attaching, when requested, is done right after.
    View root = inflater.inflate(R.layout.u_adapter_hotel_list_map_item, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterHotelListMapItemBinding bind(@NonNull View rootView) {
    // id is always the last id searched, so on failure it identifies the view that was not found.
    @SuppressWarnings("ConstantConditions")
    int id;
    // Lookups run top to bottom and stop at the first null: if both tv_currency and tv_price are
    // absent, only tv_currency is reported.
    missingId: {
      id = R.id.flex_hotel_start;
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

      // Reached only after all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new UAdapterHotelListMapItemBinding((LinearLayout) rootView, flexHotelStart,
          flexHotelTagContainer, ivHotel, llHotelContainer, tvCurrency, tvHotelAddress,
          tvHotelDistance, tvHotelName, tvPrice);
    }
    // Resolves the failed id to a name such as package:id/tv_hotel_distance, so the exception
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
