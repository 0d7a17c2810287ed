/*
 * Gives typed access to seven children of layout R.layout.acty_hotel_collection. inflate builds
 * the tree and hands its root to bind. bind checks each ID in order and builds the binding only
 * when all seven are found; otherwise it throws a NullPointerException naming the first missing
 * resource.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;

public final class ActyHotelCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot and set by the constructor from bind's cast of rootView.
   */
  public LinearLayout root;

  @NonNull
  public final HSwipeRefreshLayout myRefreshLayout;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final RecyclerView rvQuickFilter;

  @NonNull
  public final ShadowLayout slHotelDate;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvNights;

  /**
   * Private, so instances come only from bind (directly or through inflate), which calls this only
   * after every argument was found.
   */
  private ActyHotelCollectionBinding(@NonNull LinearLayout root,
      @NonNull HSwipeRefreshLayout myRefreshLayout, @NonNull RecyclerView rvHotels,
      @NonNull RecyclerView rvQuickFilter, @NonNull ShadowLayout slHotelDate,
      @NonNull TextView tvCheckInDate, @NonNull TextView tvCheckOutDate,
      @NonNull TextView tvNights) {
    this.root = root;
    this.myRefreshLayout = myRefreshLayout;
    this.rvHotels = rvHotels;
    this.rvQuickFilter = rvQuickFilter;
    this.slHotelDate = slHotelDate;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvNights = tvNights;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActyHotelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_hotel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelCollectionBinding bind(@NonNull View rootView) {
    // Rejects a null rootView up front with a message that is just the parameter name, before any
    // lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    // The first absent child breaks out with id still set to it. A layout lacking rv_quick_filter
    // reports that ID even if tv_nights is missing too.
    missingId: {
      id = R.id.my_refresh_layout;
      HSwipeRefreshLayout myRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_hotels;
      RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotels == null) {
        break missingId;
      }

      id = R.id.rv_quick_filter;
      RecyclerView rvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilter == null) {
        break missingId;
      }

      id = R.id.sl_hotel_date;
      ShadowLayout slHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (slHotelDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      TextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another type throws ClassCastException here, after all
      // seven lookups have passed.
      return new ActyHotelCollectionBinding((LinearLayout) rootView, myRefreshLayout, rvHotels,
          rvQuickFilter, slHotelDate, tvCheckInDate, tvCheckOutDate, tvNights);
    }
    // Converts the ID into its package:id/entry name for the message, e.g. ending in
    // :id/rv_hotels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
