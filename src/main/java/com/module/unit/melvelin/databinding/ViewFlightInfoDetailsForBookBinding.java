/*
 * Binds the view_flight_info_details_for_book layout, whose LinearLayout root holds two required
 * LinearLayout children, llFlightInfoDetails and llFlightInfoLowPrice. inflate builds the tree and
 * passes its root to bind. bind finds both children by id and returns a holder, or throws naming
 * the first one that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewFlightInfoDetailsForBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFlightInfoDetails;

  @NonNull
  public final LinearLayout llFlightInfoLowPrice;

  /**
   * Called only from bind after both lookups succeed, so neither field is ever null.
   */
  private ViewFlightInfoDetailsForBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlightInfoDetails, @NonNull LinearLayout llFlightInfoLowPrice) {
    this.rootView = rootView;
    this.llFlightInfoDetails = llFlightInfoDetails;
    this.llFlightInfoLowPrice = llFlightInfoLowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoDetailsForBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view to parent when asked. parent must then
    // be non-null, and passing it here lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.view_flight_info_details_for_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoDetailsForBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break carries the missing view's id to the throw below.
    // If both views are absent, ll_flight_info_details is the one reported.
    missingId: {
      id = R.id.ll_flight_info_details;
      LinearLayout llFlightInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoDetails == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_low_price;
      LinearLayout llFlightInfoLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoLowPrice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
      return new ViewFlightInfoDetailsForBookBinding((LinearLayout) rootView, llFlightInfoDetails,
          llFlightInfoLowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
