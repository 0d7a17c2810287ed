/*
 * Binds the u_view_train_route_item_new layout to typed view fields. inflate builds the view tree
 * and passes its root to bind, which finds eight required children by ID and hands them to the
 * private constructor along with the root cast to LinearLayout. Callers either inflate fresh views
 * or bind an existing tree, then read the public fields and getRoot. The object holds only these
 * view references, and they are fixed once it is built.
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

public final class UViewTrainRouteItemNewBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException before an instance exists.
   */
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMiddleLine;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private UViewTrainRouteItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMiddleLine, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvArriveCity, @NonNull TextView tvCurrency, @NonNull TextView tvDepartCity,
      @NonNull TextView tvDepartTime, @NonNull TextView tvState, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llMiddleLine = llMiddleLine;
    this.llTotalPrice = llTotalPrice;
    this.tvArriveCity = tvArriveCity;
    this.tvCurrency = tvCurrency;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartTime = tvDepartTime;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewTrainRouteItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no parent layout params to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTrainRouteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; if
    // attachToParent is true then parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.u_view_train_route_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and existing trees are checked the same way.
    return bind(root);
  }

  @NonNull
  public static UViewTrainRouteItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_middle_line;
      LinearLayout llMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLine == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the arguments follow the same order
      // as the fields.
      return new UViewTrainRouteItemNewBinding((LinearLayout) rootView, llMiddleLine, llTotalPrice,
          tvArriveCity, tvCurrency, tvDepartCity, tvDepartTime, tvState, tvTotalPrice);
    }
    // id still holds the ID of the first lookup that came back null. For example, if
    // ll_total_price is absent the block exits there, tv_arrive_city and later IDs are never
    // searched, and the message names ll_total_price's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
