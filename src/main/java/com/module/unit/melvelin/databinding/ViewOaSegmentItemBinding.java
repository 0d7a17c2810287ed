/*
 * Exposes the views of the view_oa_segment_item layout, a FlexboxLayout container and five
 * TextViews, from a LinearLayout root. The two inflate overloads produce the root and pass it to
 * bind. bind can also be called on a root inflated elsewhere, provided it is a LinearLayout that
 * contains all six ids. Each public field is assigned once in the private constructor and is
 * non-null in any instance.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class ViewOaSegmentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlexboxLayout flCityContainer;

  public final TextView tvArriveCity;

  public final TextView tvCityName;

  public final TextView tvDateRange;

  public final TextView tvDepartCity;

  public final TextView tvTotalBudget;

  private ViewOaSegmentItemBinding(LinearLayout rootView, FlexboxLayout flCityContainer,
      TextView tvArriveCity, TextView tvCityName, TextView tvDateRange, TextView tvDepartCity,
      TextView tvTotalBudget) {
    this.rootView = rootView;
    this.flCityContainer = flCityContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvCityName = tvCityName;
    this.tvDateRange = tvDateRange;
    this.tvDepartCity = tvDepartCity;
    this.tvTotalBudget = tvTotalBudget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOaSegmentItemBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result has no parent and has to be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  public static ViewOaSegmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_oa_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOaSegmentItemBinding bind(View rootView) {
    // Lookups run in the order below and stop at the first failure, so a layout missing
    // fl_city_container reports that id even when later ids are absent too.
    int id;
    missingId: {
      id = R.id.fl_city_container;
      FlexboxLayout flCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCityContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_total_budget;
      TextView tvTotalBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBudget == null) {
        break missingId;
      }

      return new ViewOaSegmentItemBinding((LinearLayout) rootView, flCityContainer, tvArriveCity,
          tvCityName, tvDateRange, tvDepartCity, tvTotalBudget);
    }
    // This point is reached only through a break, which leaves id set to the lookup that failed.
    // The error is thrown as a NullPointerException with the resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
