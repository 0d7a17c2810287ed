/*
 * Binds the views of the acty_hotel_query_list layout to typed final fields so callers reach each
 * view without repeated id lookups. Either inflate overload produces the layout and hands its root
 * to bind. bind finds all thirty-one required child views in a fixed order and only then builds an
 * instance through the private constructor. A missing view stops binding with a
 * NullPointerException that names the first id not found, so an instance exists only when every
 * field is non-null. The root itself must be a LinearLayout, because bind casts it to that type.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * Holds one reference per required view of the layout. Every field is final and set once in the
 * constructor, so the references cannot be swapped after bind returns.
 */
public final class ActyHotelQueryListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout flHotelKeyDelete;

  public final ImageView ivFilter;

  public final ImageView ivHotelKeySearch;

  public final ImageView ivLoading;

  public final ImageView ivLocationDistance;

  public final ImageView ivSortDown;

  public final ImageView ivStarPrice;

  public final LinearLayout llCustomLoading;

  public final LinearLayout llDateContainer;

  public final LinearLayout llFilter;

  public final LinearLayout llFilterContainer;

  public final LinearLayout llLocationDistance;

  public final LinearLayout llMap;

  public final LinearLayout llQuickFilterContainer;

  public final LinearLayout llSearchContainer;

  public final LinearLayout llSearchKey;

  public final LinearLayout llSort;

  public final LinearLayout llStarPrice;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvHotels;

  public final RecyclerView rvQuickFilter;

  public final TitleBar topBarContainer;

  public final TextView tvCheckInDate;

  public final TextView tvCheckOutDate;

  public final TextView tvFilter;

  public final TextView tvHotelKey;

  public final TextView tvLocationDistance;

  public final TextView tvLocationDistanceCount;

  public final TextView tvMsg;

  public final TextView tvSort;

  public final TextView tvStarPrice;

  /**
   * Private, so bind is the only way in. By the time this runs, each of the thirty-one lookups has
   * already been checked for null.
   */
  private ActyHotelQueryListBinding(LinearLayout rootView, FrameLayout flHotelKeyDelete,
      ImageView ivFilter, ImageView ivHotelKeySearch, ImageView ivLoading,
      ImageView ivLocationDistance, ImageView ivSortDown, ImageView ivStarPrice,
      LinearLayout llCustomLoading, LinearLayout llDateContainer, LinearLayout llFilter,
      LinearLayout llFilterContainer, LinearLayout llLocationDistance, LinearLayout llMap,
      LinearLayout llQuickFilterContainer, LinearLayout llSearchContainer, LinearLayout llSearchKey,
      LinearLayout llSort, LinearLayout llStarPrice, SwipeRefreshLayout refreshLayout,
      RecyclerView rvHotels, RecyclerView rvQuickFilter, TitleBar topBarContainer,
      TextView tvCheckInDate, TextView tvCheckOutDate, TextView tvFilter, TextView tvHotelKey,
      TextView tvLocationDistance, TextView tvLocationDistanceCount, TextView tvMsg, TextView tvSort,
      TextView tvStarPrice) {
    this.rootView = rootView;
    this.flHotelKeyDelete = flHotelKeyDelete;
    this.ivFilter = ivFilter;
    this.ivHotelKeySearch = ivHotelKeySearch;
    this.ivLoading = ivLoading;
    this.ivLocationDistance = ivLocationDistance;
    this.ivSortDown = ivSortDown;
    this.ivStarPrice = ivStarPrice;
    this.llCustomLoading = llCustomLoading;
    this.llDateContainer = llDateContainer;
    this.llFilter = llFilter;
    this.llFilterContainer = llFilterContainer;
    this.llLocationDistance = llLocationDistance;
    this.llMap = llMap;
    this.llQuickFilterContainer = llQuickFilterContainer;
    this.llSearchContainer = llSearchContainer;
    this.llSearchKey = llSearchKey;
    this.llSort = llSort;
    this.llStarPrice = llStarPrice;
    this.refreshLayout = refreshLayout;
    this.rvHotels = rvHotels;
    this.rvQuickFilter = rvQuickFilter;
    this.topBarContainer = topBarContainer;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvFilter = tvFilter;
    this.tvHotelKey = tvHotelKey;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationDistanceCount = tvLocationDistanceCount;
    this.tvMsg = tvMsg;
    this.tvSort = tvSort;
    this.tvStarPrice = tvStarPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. LayoutInflater then has no parent from which to build the
   * root's LayoutParams, so whoever adds the view later supplies them.
   */
  public static ActyHotelQueryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActyHotelQueryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below if asked. A non-null parent
    // is still used here to build the root's LayoutParams. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.acty_hotel_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. If a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts an existing root, for example one inflated elsewhere, and checks it holds every
   * required id. Views are looked up under rootView, and a lookup that finds nothing yields null.
   */
  public static ActyHotelQueryListBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left by break, since its last statement returns. Reaching the code
    // after it therefore always means a lookup failed, and id still holds that lookup's resource
    // id.
    missingId: {
      // Example: if fl_hotel_key_delete is found but iv_filter is not, id is set to R.id.iv_filter
      // before the failing lookup. The break then leaves that value for the message below.
      id = R.id.fl_hotel_key_delete;
      FrameLayout flHotelKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (flHotelKeyDelete == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_hotel_key_search;
      ImageView ivHotelKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelKeySearch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_location_distance;
      ImageView ivLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDistance == null) {
        break missingId;
      }

      id = R.id.iv_sort_down;
      ImageView ivSortDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDown == null) {
        break missingId;
      }

      id = R.id.iv_star_price;
      ImageView ivStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivStarPrice == null) {
        break missingId;
      }

      id = R.id.ll_custom_loading;
      LinearLayout llCustomLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCustomLoading == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_distance;
      LinearLayout llLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDistance == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_quick_filter_container;
      LinearLayout llQuickFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_star_price;
      LinearLayout llStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (llStarPrice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_hotel_key;
      TextView tvHotelKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelKey == null) {
        break missingId;
      }

      id = R.id.tv_location_distance;
      TextView tvLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_distance_count;
      TextView tvLocationDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistanceCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_star_price;
      TextView tvStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStarPrice == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout, even when
      // every child view was found.
      return new ActyHotelQueryListBinding((LinearLayout) rootView, flHotelKeyDelete, ivFilter,
          ivHotelKeySearch, ivLoading, ivLocationDistance, ivSortDown, ivStarPrice, llCustomLoading,
          llDateContainer, llFilter, llFilterContainer, llLocationDistance, llMap,
          llQuickFilterContainer, llSearchContainer, llSearchKey, llSort, llStarPrice,
          refreshLayout, rvHotels, rvQuickFilter, topBarContainer, tvCheckInDate, tvCheckOutDate,
          tvFilter, tvHotelKey, tvLocationDistance, tvLocationDistanceCount, tvMsg, tvSort,
          tvStarPrice);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message shows a
    // readable name such as one ending in id/tv_msg rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. When several views are absent, fixing
    // one can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
