/*
 * Wraps the trip item layout: departure city, arrival city and route name as MyTextView, plus the
 * trip date as a plain TextView. Both inflate overloads funnel into bind. bind looks up the four
 * children under the given root and builds an immutable holder. If a lookup comes back empty, it
 * throws with that view's resource name instead.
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

public final class ViewTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 目的地
   */
  @NonNull
  public final MyTextView tvArriveCity;

  /**
   * 出发地
   */
  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvRouteName;

  /**
   * This is typed as a plain TextView, unlike the three city and route fields, so its lookup in
   * bind must use the same type.
   */
  @NonNull
  public final TextView tvTripDate;

  private ViewTripItemBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvRouteName,
      @NonNull TextView tvTripDate) {
    this.rootView = rootView;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvRouteName = tvRouteName;
    this.tvTripDate = tvTripDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false. The root is left unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is arrive, depart, route name, then date. The first absent view stops the lookups,
    // and id then holds that view's ID for the error message.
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

      id = R.id.tv_route_name;
      MyTextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new ViewTripItemBinding((LinearLayout) rootView, tvArriveCity, tvDepartCity,
          tvRouteName, tvTripDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
