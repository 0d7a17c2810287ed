/*
 * Gives typed access to the dialog_hotel_list_map layout: a TextureMapView from com.amap.api.maps,
 * a location icon, a hotel list, a TitleBar and a search text. The inflate overloads produce the
 * root and pass it to bind, which resolves five ids in order. bind returns a fully populated
 * instance or throws a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogHotelListMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is bound under the gdmap_view id; the view there must be a TextureMapView, because the
   * lookup casts to that type.
   */
  @NonNull
  public final TextureMapView gdmapView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView rvHotels;

  /**
   * This uses the TitleBar class, not the HsTitleBar used by the guarantee dialogs, even though
   * the id top_bar_container is the same.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvSearch;

  /**
   * This constructor is private, so fields are only ever populated through bind.
   */
  private DialogHotelListMapBinding(@NonNull LinearLayout rootView,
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
  public static DialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that passes a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_hotel_list_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelListMapBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labelled block to the throw, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.gdmap_view;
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

      // This is reached only with all five views present, and only if the root is a LinearLayout,
      // as the cast requires.
      return new DialogHotelListMapBinding((LinearLayout) rootView, gdmapView, ivLocation,
          rvHotels, topBarContainer, tvSearch);
    }
    // Turns the integer id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
