/*
 * Binds the view_flight_origin_segment layout, a LinearLayout root with four text children: three
 * typed as MyTextView and one as TextView. Callers either inflate the layout through one of the
 * inflate methods or wrap an existing root with bind. Both paths end in bind, which checks the
 * children in field order and throws on the first one absent, so a constructed holder has all
 * four.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewFlightOriginSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyTextView, like the other city and route fields; bind's assignment casts the found
   * view to this class.
   */
  @NonNull
  public final MyTextView tvOriginArriveCity;

  @NonNull
  public final MyTextView tvOriginDepartCity;

  @NonNull
  public final MyTextView tvOriginRouteName;

  @NonNull
  public final TextView tvOriginTripDate;

  private ViewFlightOriginSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvOriginArriveCity, @NonNull MyTextView tvOriginDepartCity,
      @NonNull MyTextView tvOriginRouteName, @NonNull TextView tvOriginTripDate) {
    this.rootView = rootView;
    this.tvOriginArriveCity = tvOriginArriveCity;
    this.tvOriginDepartCity = tvOriginDepartCity;
    this.tvOriginRouteName = tvOriginRouteName;
    this.tvOriginTripDate = tvOriginTripDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightOriginSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from its
    // XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightOriginSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_origin_segment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightOriginSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_origin_arrive_city;
      // A view under this id that is only a plain TextView fails the cast on this line with
      // ClassCastException and never reaches the missing-id message.
      MyTextView tvOriginArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_origin_depart_city;
      MyTextView tvOriginDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_origin_route_name;
      MyTextView tvOriginRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginRouteName == null) {
        break missingId;
      }

      id = R.id.tv_origin_trip_date;
      TextView tvOriginTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTripDate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must still be a LinearLayout, or this
      // cast throws.
      return new ViewFlightOriginSegmentBinding((LinearLayout) rootView, tvOriginArriveCity,
          tvOriginDepartCity, tvOriginRouteName, tvOriginTripDate);
    }
    // Example: a root missing both tv_origin_route_name and tv_origin_trip_date breaks at the
    // third check, so only tv_origin_route_name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
