/*
 * Binds the p_dialog_hotel_list_map layout, which combines a TextureMapView with a hotel
 * RecyclerView, a location image, a search text view and a title bar. inflate produces the tree
 * and passes the root to bind. bind resolves five ids in order and builds the binding only once
 * all are found; otherwise it throws naming the first missing id. No map setup happens here: the
 * map view is only located and stored.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogHotelListMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView gdmapView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView rvHotels;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvSearch;

  private PDialogHotelListMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView gdmapView, @NonNull ImageView ivLocation,
      @NonNull RecyclerView rvHotels, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.gdmapView = gdmapView;
    this.ivLocation = ivLocation;
    this.rvHotels = rvHotels;
    this.topBarContainer = topBarContainer;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_dialog_hotel_list_map, parent, false);
    // attachToParent true needs a non-null parent. The root is added after inflation and before
    // bind runs, so bind sees the tree already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogHotelListMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.gdmap_view;
      // The generic lookup casts to the variable's type here. A view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      TextureMapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rv_hotels;
      RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvHotels == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new PDialogHotelListMapBinding((LinearLayout) rootView, gdmapView, ivLocation, rvHotels,
          topBarContainer, tvSearch);
    }
    // Only the first id that failed is reported. For example, if both iv_location and tv_search
    // were absent, the message names iv_location because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
