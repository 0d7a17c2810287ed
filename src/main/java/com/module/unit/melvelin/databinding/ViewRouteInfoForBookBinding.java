/*
 * Wraps the view_route_info_for_book layout in a holder that exposes its LinearLayout root and
 * four TextViews. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and either returns the holder or throws, naming the first id it could not find.
 * Callers that already have the inflated view can call bind directly.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewRouteInfoForBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDifferentOriginAirport;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRoutePrice;

  @NonNull
  public final TextView tvRouteTime;

  private ViewRouteInfoForBookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDifferentOriginAirport, @NonNull TextView tvIndex,
      @NonNull TextView tvRoutePrice, @NonNull TextView tvRouteTime) {
    this.rootView = rootView;
    this.tvDifferentOriginAirport = tvDifferentOriginAirport;
    this.tvIndex = tvIndex;
    this.tvRoutePrice = tvRoutePrice;
    this.tvRouteTime = tvRouteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteInfoForBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteInfoForBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout's own root and
    // not the parent. A given parent still supplies the layout params, and the view is added to it
    // separately below.
    View root = inflater.inflate(R.layout.view_route_info_for_book, parent, false);
    if (attachToParent) {
      // parent is nullable, but when attachToParent is true it must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteInfoForBookBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before it searches, so a failed check breaks out with id naming that view.
    // Only when all four views are found does the return skip the throw. For example, if
    // tv_route_price is absent, id holds R.id.tv_route_price at the break.
    missingId: {
      id = R.id.tv_different_origin_airport;
      TextView tvDifferentOriginAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentOriginAirport == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_route_price;
      TextView tvRoutePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePrice == null) {
        break missingId;
      }

      id = R.id.tv_route_time;
      TextView tvRouteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTime == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewRouteInfoForBookBinding((LinearLayout) rootView, tvDifferentOriginAirport,
          tvIndex, tvRoutePrice, tvRouteTime);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
