/*
 * Binds the acty_hotel_query_list_new layout: search bar, check-in and occupant fields, filter
 * arrows, quick-filter and hotel lists, refresh layout and loading views. The constructor is
 * private, so a binding can only be created by bind, either directly or through one of the inflate
 * methods. bind rejects a null root, then finds each required child by id in a fixed order. It
 * stops at the first absent view with a NullPointerException that names it. Only when every lookup
 * succeeds does it cast the root to RelativeLayout and build the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.TextArrowView;
import com.module.unit.melvelin.R;

public final class ActyHotelQueryListNewBinding implements ViewBinding {
  /**
   * The root is stored here. Unlike the other fields it is not final, so it can be reassigned
   * after construction, and getRoot returns whatever it holds at the time of the call.
   */
  public RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout flHotelKeyDelete;

  @NonNull
  public final ImageBtnView ibvMap;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivCustomLoading;

  @NonNull
  public final ImageView ivHotelKeySearch;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llQueryContainer;

  @NonNull
  public final LinearLayout llQuickFilterContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSearchKey;

  /**
   * Uses the androidx SwipeRefreshLayout, looked up under the camelCase id R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final RecyclerView rvQuickFilter;

  /**
   * Four fields use the custom TextArrowView type. bind casts each lookup to that type, so the
   * matching layout elements must be TextArrowView or a subclass.
   */
  @NonNull
  public final TextArrowView taFilter;

  @NonNull
  public final TextArrowView taLocationDistance;

  @NonNull
  public final TextArrowView taPriceStar;

  @NonNull
  public final TextArrowView taSort;

  @NonNull
  public final TextView tvCheckInCity;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvHotelKey;

  @NonNull
  public final TextView tvOccupantsNumber;

  @NonNull
  public final TextView tvOccupantsRoom;

  @NonNull
  public final View vCustomLoading;

  /**
   * Private, so bind's checks cannot be bypassed from outside this class. Each argument is stored
   * in the field of the same name with no further checks.
   */
  private ActyHotelQueryListNewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout flHotelKeyDelete, @NonNull ImageBtnView ibvMap,
      @NonNull ImageBtnView ibvTravelStandard, @NonNull ImageView ivBarBack,
      @NonNull ImageView ivCustomLoading, @NonNull ImageView ivHotelKeySearch,
      @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llQueryContainer,
      @NonNull LinearLayout llQuickFilterContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSearchKey, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHotels, @NonNull RecyclerView rvQuickFilter,
      @NonNull TextArrowView taFilter, @NonNull TextArrowView taLocationDistance,
      @NonNull TextArrowView taPriceStar, @NonNull TextArrowView taSort,
      @NonNull TextView tvCheckInCity, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckOutDate, @NonNull TextView tvHotelKey,
      @NonNull TextView tvOccupantsNumber, @NonNull TextView tvOccupantsRoom,
      @NonNull View vCustomLoading) {
    this.rootLayout = rootLayout;
    this.flHotelKeyDelete = flHotelKeyDelete;
    this.ibvMap = ibvMap;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivBarBack = ivBarBack;
    this.ivCustomLoading = ivCustomLoading;
    this.ivHotelKeySearch = ivHotelKeySearch;
    this.llFilterContainer = llFilterContainer;
    this.llQueryContainer = llQueryContainer;
    this.llQuickFilterContainer = llQuickFilterContainer;
    this.llSearchContainer = llSearchContainer;
    this.llSearchKey = llSearchKey;
    this.refreshLayout = refreshLayout;
    this.rvHotels = rvHotels;
    this.rvQuickFilter = rvQuickFilter;
    this.taFilter = taFilter;
    this.taLocationDistance = taLocationDistance;
    this.taPriceStar = taPriceStar;
    this.taSort = taSort;
    this.tvCheckInCity = tvCheckInCity;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvHotelKey = tvHotelKey;
    this.tvOccupantsNumber = tvOccupantsNumber;
    this.tvOccupantsRoom = tvOccupantsRoom;
    this.vCustomLoading = vCustomLoading;
  }

  /**
   * Returns the current value of rootLayout, which starts as the root passed to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActyHotelQueryListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelQueryListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. The parent,
    // when given, only shapes the layout params that are built.
    View root = inflater.inflate(R.layout.acty_hotel_query_list_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. A missing child therefore throws while root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActyHotelQueryListNewBinding bind(@NonNull View rootView) {
    // Rejects a null root before any lookup. The resulting NullPointerException message is just
    // the parameter name, which tells it apart from the missing-view message further down.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Kept outside the block so that after a break it still holds the id of the lookup that
    // failed.
    int id;
    // Each lookup sets id first, then breaks here on a null result; the success path returns from
    // inside the block. For example, with ta_sort absent the earlier sixteen views are found, id
    // becomes R.id.ta_sort, and the message names ta_sort even if later views are also missing.
    missingId: {
      id = R.id.fl_hotel_key_delete;
      // The generic lookup casts to FrameLayout at this assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      FrameLayout flHotelKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (flHotelKeyDelete == null) {
        break missingId;
      }

      id = R.id.ibv_map;
      ImageBtnView ibvMap = ViewBindings.findChildViewById(rootView, id);
      if (ibvMap == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_custom_loading;
      ImageView ivCustomLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomLoading == null) {
        break missingId;
      }

      id = R.id.iv_hotel_key_search;
      ImageView ivHotelKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelKeySearch == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_query_container;
      LinearLayout llQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQueryContainer == null) {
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

      id = R.id.ta_filter;
      TextArrowView taFilter = ViewBindings.findChildViewById(rootView, id);
      if (taFilter == null) {
        break missingId;
      }

      id = R.id.ta_location_distance;
      TextArrowView taLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (taLocationDistance == null) {
        break missingId;
      }

      id = R.id.ta_price_star;
      TextArrowView taPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (taPriceStar == null) {
        break missingId;
      }

      id = R.id.ta_sort;
      TextArrowView taSort = ViewBindings.findChildViewById(rootView, id);
      if (taSort == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city;
      TextView tvCheckInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCity == null) {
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

      id = R.id.tv_hotel_key;
      TextView tvHotelKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelKey == null) {
        break missingId;
      }

      id = R.id.tv_occupants_number;
      TextView tvOccupantsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupantsNumber == null) {
        break missingId;
      }

      id = R.id.tv_occupants_room;
      TextView tvOccupantsRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupantsRoom == null) {
        break missingId;
      }

      id = R.id.v_custom_loading;
      View vCustomLoading = ViewBindings.findChildViewById(rootView, id);
      if (vCustomLoading == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout. Another root class fails here with
      // ClassCastException after all lookups have passed.
      return new ActyHotelQueryListNewBinding((RelativeLayout) rootView, flHotelKeyDelete, ibvMap,
          ibvTravelStandard, ivBarBack, ivCustomLoading, ivHotelKeySearch, llFilterContainer,
          llQueryContainer, llQuickFilterContainer, llSearchContainer, llSearchKey, refreshLayout,
          rvHotels, rvQuickFilter, taFilter, taLocationDistance, taPriceStar, taSort, tvCheckInCity,
          tvCheckInDate, tvCheckOutDate, tvHotelKey, tvOccupantsNumber, tvOccupantsRoom,
          vCustomLoading);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the failed id
    // and throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with that resource name, so the
    // message identifies which layout id has no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
