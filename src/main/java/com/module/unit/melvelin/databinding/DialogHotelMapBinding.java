/*
 * Gives typed access to the dialog_hotel_map layout, whose FrameLayout root holds a map view from
 * com.amap.api.maps, a go-to-hotel row and a back area. The inflate overloads hand the inflated
 * root to bind, which looks up three ids in order. If any of them is missing, bind throws a
 * NullPointerException naming it.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.module.unit.melvelin.R;

public final class DialogHotelMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGoHotel;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * This constructor is private; bind calls it only after all three lookups have succeeded.
   */
  private DialogHotelMapBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llGoHotel,
      @NonNull TextureMapView mapView, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.llGoHotel = llGoHotel;
    this.mapView = mapView;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_hotel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelMapBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, leaving id on the view that was not
    // found; for example, if only rl_back is absent, the first two lookups succeed and rl_back is
    // reported.
    missingId: {
      id = R.id.ll_go_hotel;
      LinearLayout llGoHotel = ViewBindings.findChildViewById(rootView, id);
      if (llGoHotel == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, matching the return type of getRoot.
      return new DialogHotelMapBinding((FrameLayout) rootView, llGoHotel, mapView, rlBack);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
