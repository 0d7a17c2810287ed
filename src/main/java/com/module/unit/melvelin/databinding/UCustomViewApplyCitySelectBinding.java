/*
 * Connects the city-select layout, a LinearLayout root holding an add-city row, a RecyclerView of
 * cities and a title text, to typed fields. Inflation passes the built tree to bind, which looks
 * up the three children in order and throws for the first one absent, so a returned binding has no
 * null fields.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UCustomViewApplyCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCityAdd;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvTitle;

  private UCustomViewApplyCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCityAdd, @NonNull RecyclerView rvCity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCityAdd = llCityAdd;
    this.rvCity = rvCity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewApplyCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that bind always receives the inflated root itself; adding it
    // to parent happens only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.u_custom_view_apply_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyCitySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run as add row, then list, then title. If rv_city is missing, id still holds that
    // value at the break and tv_title is never searched.
    missingId: {
      id = R.id.ll_city_add;
      LinearLayout llCityAdd = ViewBindings.findChildViewById(rootView, id);
      if (llCityAdd == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new UCustomViewApplyCitySelectBinding((LinearLayout) rootView, llCityAdd, rvCity,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
