/*
 * Holds the views of the view_flight_item_transfer_middle layout, whose root LinearLayout is also
 * exposed as llTransfer. bind takes the root as that container, then looks up four TextViews below
 * it in order, and either builds the holder or throws naming the first id it could not find.
 * inflate feeds bind with a freshly inflated root, added to a parent first when asked.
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

public final class ViewFlightItemTransferMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot(); changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final TextView tvDifferentAirports;

  @NonNull
  public final TextView tvTransferCity;

  @NonNull
  public final TextView tvTransferTag;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * Receives the root twice, once as rootView and once as llTransfer, both from bind.
   */
  private ViewFlightItemTransferMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTransfer, @NonNull TextView tvDifferentAirports,
      @NonNull TextView tvTransferCity, @NonNull TextView tvTransferTag,
      @NonNull TextView tvTransferTime) {
    this.rootView = rootView;
    this.llTransfer = llTransfer;
    this.tvDifferentAirports = tvDifferentAirports;
    this.tvTransferCity = tvTransferCity;
    this.tvTransferTag = tvTransferTag;
    this.tvTransferTime = tvTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightItemTransferMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightItemTransferMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_item_transfer_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightItemTransferMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs first, before id is set, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup; the cast cannot break to the throw, so id may stay
      // unassigned here.
      LinearLayout llTransfer = (LinearLayout) rootView;

      id = R.id.tv_different_airports;
      // The found view is cast to TextView on assignment; a view of an unrelated class under this
      // id throws ClassCastException rather than the missing-view error.
      TextView tvDifferentAirports = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentAirports == null) {
        break missingId;
      }

      id = R.id.tv_transfer_city;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tag;
      TextView tvTransferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTag == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      // llTransfer fills both the rootView and llTransfer parameters, so the holder keeps a single
      // root object.
      return new ViewFlightItemTransferMiddleBinding(llTransfer, llTransfer, tvDifferentAirports,
          tvTransferCity, tvTransferTag, tvTransferTime);
    }
    // Example: if tv_transfer_tag is missing, the first two lookups pass and id is
    // R.id.tv_transfer_tag here, so tv_transfer_time is never checked and is not named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
