/*
 * Holds typed references to the views of the u_view_train_route_item_new layout: a root
 * LinearLayout, two LinearLayout containers and six TextViews. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id and only then calls the private
 * constructor, so an instance never holds a null view. The binding keeps no other state: callers
 * read the public final fields and getRoot.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewTrainRouteItemNewBinding implements ViewBinding {
  @NonNull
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
   * This constructor is private, so bind is the only way to get an instance, and bind has already
   * null-checked every argument.
   */
  private UViewTrainRouteItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMiddleLine, @NonNull LinearLayout llTotalPrice,
      @NonNull TextView tvArriveCity, @NonNull TextView tvCurrency,
      @NonNull TextView tvDepartCity, @NonNull TextView tvDepartTime, @NonNull TextView tvState,
      @NonNull TextView tvTotalPrice) {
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
    // No parent is given, so the root is not attached anywhere and the caller must add getRoot to
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTrainRouteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching is left to addView below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.u_view_train_route_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewTrainRouteItemNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before it searches, so on a break id still names the view that was not
    // found. The views are checked in the order shown, and the first absent one ends the search.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all eight
      // children were found.
      return new UViewTrainRouteItemNewBinding((LinearLayout) rootView, llMiddleLine, llTotalPrice,
          tvArriveCity, tvCurrency, tvDepartCity, tvDepartTime, tvState, tvTotalPrice);
    }
    // For example, if ll_middle_line is found but ll_total_price is not, id holds
    // R.id.ll_total_price here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
