/*
 * Binds the custom_view_apply_city_select layout, whose LinearLayout root holds a LinearLayout, a
 * RecyclerView and a TextView exposed as public fields. The inflate overloads feed into bind,
 * which checks the three children in order and throws, naming the first ID it cannot find.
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

public final class CustomViewApplyCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCityAdd;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvTitle;

  private CustomViewApplyCitySelectBinding(@NonNull LinearLayout rootView,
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
  public static CustomViewApplyCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root keeps default layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewApplyCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_apply_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewApplyCitySelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // Lookup order is ll_city_add, rv_city, tv_title; if two of them are missing, the exception
    // names the earlier one.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout, after all three
      // children have been found.
      return new CustomViewApplyCitySelectBinding((LinearLayout) rootView, llCityAdd, rvCity,
          tvTitle);
    }
    // id still holds the value that failed at the break, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
