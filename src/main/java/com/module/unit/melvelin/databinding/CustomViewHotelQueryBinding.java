/*
 * Wraps the custom_view_hotel_query layout so callers reach its 22 child views through typed final
 * fields instead of repeated lookups. Either inflate overload produces the layout's root view and
 * hands it to bind. bind resolves every child by id in a fixed order and calls the private
 * constructor only after all of them are found. bind can also be called directly on a view
 * inflated elsewhere. Instances hold nothing beyond these references, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and bind calls it only after every lookup has succeeded.
 */
public final class CustomViewHotelQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabHotelContainer;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOccupants;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final LinearLayout llSearchKeyClear;

  @NonNull
  public final LinearLayout llStarPrice;

  @NonNull
  public final LinearLayout llStarPriceClear;

  @NonNull
  public final LinearLayout llWarnIsMorning;

  /**
   * Declared as MyTabLayout, so the assignment in bind checks the found view's class; a layout
   * that puts a different widget under tl_tabs_hotel fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final MyTabLayout tlTabsHotel;

  @NonNull
  public final MyTextView tvCheckInCity;

  @NonNull
  public final MyTextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckInWeek;

  @NonNull
  public final MyTextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckOutWeek;

  @NonNull
  public final TextView tvNights;

  @NonNull
  public final TextView tvOccupants;

  @NonNull
  public final TextView tvSearchHotel;

  @NonNull
  public final MyTextView tvSearchKey;

  @NonNull
  public final MyTextView tvStarPrice;

  @NonNull
  public final TextView tvWarnIsMorning;

  /**
   * Typed as plain View, so any widget class under v_tab_hotel satisfies bind.
   */
  @NonNull
  public final View vTabHotel;

  /**
   * Takes the views in the same order bind resolves them. Adding a child means adding a field, a
   * parameter here and a lookup in bind, all kept in step.
   */
  private CustomViewHotelQueryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTabHotelContainer, @NonNull LinearLayout llHotelDate,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llOccupants,
      @NonNull LinearLayout llSearchKey, @NonNull LinearLayout llSearchKeyClear,
      @NonNull LinearLayout llStarPrice, @NonNull LinearLayout llStarPriceClear,
      @NonNull LinearLayout llWarnIsMorning, @NonNull MyTabLayout tlTabsHotel,
      @NonNull MyTextView tvCheckInCity, @NonNull MyTextView tvCheckInDate,
      @NonNull TextView tvCheckInWeek, @NonNull MyTextView tvCheckOutDate,
      @NonNull TextView tvCheckOutWeek, @NonNull TextView tvNights, @NonNull TextView tvOccupants,
      @NonNull TextView tvSearchHotel, @NonNull MyTextView tvSearchKey,
      @NonNull MyTextView tvStarPrice, @NonNull TextView tvWarnIsMorning, @NonNull View vTabHotel) {
    this.rootView = rootView;
    this.flTabHotelContainer = flTabHotelContainer;
    this.llHotelDate = llHotelDate;
    this.llLocation = llLocation;
    this.llOccupants = llOccupants;
    this.llSearchKey = llSearchKey;
    this.llSearchKeyClear = llSearchKeyClear;
    this.llStarPrice = llStarPrice;
    this.llStarPriceClear = llStarPriceClear;
    this.llWarnIsMorning = llWarnIsMorning;
    this.tlTabsHotel = tlTabsHotel;
    this.tvCheckInCity = tvCheckInCity;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInWeek = tvCheckInWeek;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutWeek = tvCheckOutWeek;
    this.tvNights = tvNights;
    this.tvOccupants = tvOccupants;
    this.tvSearchHotel = tvSearchHotel;
    this.tvSearchKey = tvSearchKey;
    this.tvStarPrice = tvStarPrice;
    this.tvWarnIsMorning = tvWarnIsMorning;
    this.vTabHotel = vTabHotel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type. The inflater still returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.custom_view_hotel_query, parent, false);
    // Attaching is done here instead of by the inflater. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelQueryBinding bind(@NonNull View rootView) {
    // Look up every required child; break out with the id of the first one missing.
    int id;
    // The labelled block ends in a return, so the code after it runs only after a break; id then
    // still holds the id whose lookup came back null.
    missingId: {
      id = R.id.fl_tab_hotel_container;
      FrameLayout flTabHotelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabHotelContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_date;
      LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout llOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llOccupants == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both ll_search_key and tv_nights are absent, the break
      // happens here, the later lookups never run, and the error names only ll_search_key.
      id = R.id.ll_search_key;
      LinearLayout llSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.ll_search_key_clear;
      LinearLayout llSearchKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKeyClear == null) {
        break missingId;
      }

      id = R.id.ll_star_price;
      LinearLayout llStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (llStarPrice == null) {
        break missingId;
      }

      id = R.id.ll_star_price_clear;
      LinearLayout llStarPriceClear = ViewBindings.findChildViewById(rootView, id);
      if (llStarPriceClear == null) {
        break missingId;
      }

      id = R.id.ll_warn_is_morning;
      LinearLayout llWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (llWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.tl_tabs_hotel;
      MyTabLayout tlTabsHotel = ViewBindings.findChildViewById(rootView, id);
      if (tlTabsHotel == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city;
      MyTextView tvCheckInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCity == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      MyTextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_week;
      TextView tvCheckInWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      MyTextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_week;
      TextView tvCheckOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tv_occupants;
      TextView tvOccupants = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupants == null) {
        break missingId;
      }

      id = R.id.tv_search_hotel;
      TextView tvSearchHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotel == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      MyTextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_star_price;
      MyTextView tvStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStarPrice == null) {
        break missingId;
      }

      id = R.id.tv_warn_is_morning;
      TextView tvWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.v_tab_hotel;
      View vTabHotel = ViewBindings.findChildViewById(rootView, id);
      if (vTabHotel == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds. A root of another ViewGroup type with all
      // its children present fails here with ClassCastException.
      return new CustomViewHotelQueryBinding((LinearLayout) rootView, flTabHotelContainer,
          llHotelDate, llLocation, llOccupants, llSearchKey, llSearchKeyClear, llStarPrice,
          llStarPriceClear, llWarnIsMorning, tlTabsHotel, tvCheckInCity, tvCheckInDate,
          tvCheckInWeek, tvCheckOutDate, tvCheckOutWeek, tvNights, tvOccupants, tvSearchHotel,
          tvSearchKey, tvStarPrice, tvWarnIsMorning, vTabHotel);
    }
    // Labels and local variables live in separate Java namespaces, so this string can share the
    // block label's name. getResourceName yields the package:type/entry form, for example ending
    // in :id/tv_nights.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns a partly filled binding, and callers of either inflate
    // overload get the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
