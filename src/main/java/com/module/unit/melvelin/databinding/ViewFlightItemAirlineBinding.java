/*
 * Gives typed access to the three children of the view_flight_item_airline layout: an ImageView
 * and two TextViews under a LinearLayout root. Inflating and binding follow one path: inflate the
 * layout, optionally add it to a parent, then look up each child by id and either build the holder
 * or throw on the first child that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewFlightItemAirlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirline;

  @NonNull
  public final TextView tvAirlineName;

  @NonNull
  public final TextView tvAirlineShare;

  /**
   * Private; bind is the only caller, and it passes the root already cast to LinearLayout.
   */
  private ViewFlightItemAirlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirline,
      @NonNull TextView tvAirlineName, @NonNull TextView tvAirlineShare) {
    this.rootView = rootView;
    this.ivAirline = ivAirline;
    this.tvAirlineName = tvAirlineName;
    this.tvAirlineShare = tvAirlineShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightItemAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightItemAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params; attaching happens in the next
    // step, and only if asked for.
    View root = inflater.inflate(R.layout.view_flight_item_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightItemAirlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_airline;
      // findChildViewById skips rootView itself, so an iv_airline id set on the root would not
      // satisfy this lookup.
      ImageView ivAirline = ViewBindings.findChildViewById(rootView, id);
      if (ivAirline == null) {
        break missingId;
      }

      id = R.id.tv_airline_name;
      TextView tvAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineName == null) {
        break missingId;
      }

      id = R.id.tv_airline_share;
      TextView tvAirlineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineShare == null) {
        break missingId;
      }

      return new ViewFlightItemAirlineBinding((LinearLayout) rootView, ivAirline, tvAirlineName,
          tvAirlineShare);
    }
    // The order of checks decides the message: if both TextViews are missing, only tv_airline_name
    // is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
