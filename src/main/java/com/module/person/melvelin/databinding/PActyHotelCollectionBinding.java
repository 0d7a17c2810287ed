/*
 * Binds the hotel collection layout to typed fields: a swipe-refresh container, hotel and
 * quick-filter lists, a date panel with check-in, check-out and night texts, and a title bar. The
 * inflate overloads inflate the layout and pass its root to bind, and bind looks up the eight
 * child views in order before the constructor stores them. A missing view ends the binding with an
 * exception naming its id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.lihang.ShadowLayout;
import com.module.person.melvelin.R;

public final class PActyHotelCollectionBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so a different root element class fails there
   * with ClassCastException.
   */
  public final LinearLayout rootView;

  public final HSwipeRefreshLayout myRefreshLayout;

  public final RecyclerView rvHotels;

  public final RecyclerView rvQuickFilter;

  public final ShadowLayout slHotelDate;

  /**
   * Typed TitleBar here, while the other bindings use XmlTitleBar for the same id name, so
   * title-bar code written against one class does not apply here.
   */
  public final TitleBar topBarContainer;

  public final TextView tvCheckInDate;

  public final TextView tvCheckOutDate;

  public final TextView tvNights;

  /**
   * Stores the views as given, with no null checks. Only bind ensures they all exist.
   */
  public PActyHotelCollectionBinding(LinearLayout rootView,
      HSwipeRefreshLayout myRefreshLayout, RecyclerView rvHotels,
      RecyclerView rvQuickFilter, ShadowLayout slHotelDate,
      TitleBar topBarContainer, TextView tvCheckInDate,
      TextView tvCheckOutDate, TextView tvNights) {
    this.rootView = rootView;
    this.myRefreshLayout = myRefreshLayout;
    this.rvHotels = rvHotels;
    this.rvQuickFilter = rvQuickFilter;
    this.slHotelDate = slHotelDate;
    this.topBarContainer = topBarContainer;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvNights = tvNights;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PActyHotelCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PActyHotelCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a non-null parent only supplies layout params. The addView below
    // attaches the root, and it throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.p_acty_hotel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PActyHotelCollectionBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the return and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.my_refreshLayout;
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

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new PActyHotelCollectionBinding((LinearLayout) rootView, myRefreshLayout, rvHotels,
          rvQuickFilter, slHotelDate, topBarContainer, tvCheckInDate, tvCheckOutDate, tvNights);
    }
    // Builds the message from the resource name. For example, a missing tv_nights yields a name
    // ending in id/tv_nights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
