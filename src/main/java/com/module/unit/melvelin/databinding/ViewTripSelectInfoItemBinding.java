/*
 * Holds the trip selection info item with three MyTextView fields: departure city, arrival city
 * and trip date. inflate builds the tree from R.layout.view_trip_select_info_item and passes the
 * root to bind. bind finds each child by ID within that root only, so the same ID names used in
 * other layouts do not collide. It returns the holder, or throws naming the first child it could
 * not find.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewTripSelectInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  /**
   * Here the trip date is a MyTextView. Code that moves between this binding and other trip
   * bindings cannot assume one text type.
   */
  @NonNull
  public final MyTextView tvTripDate;

  private ViewTripSelectInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvTripDate) {
    this.rootView = rootView;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvTripDate = tvTripDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripSelectInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripSelectInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below performs the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_trip_select_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripSelectInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go arrive, depart, then date. A null at any step skips the remaining lookups and
    // goes straight to the exception with that step's ID.
    missingId: {
      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      MyTextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewTripSelectInfoItemBinding((LinearLayout) rootView, tvArriveCity, tvDepartCity,
          tvTripDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
