/*
 * Exposes fifteen typed child views of the fragment_flight_querylist layout's RelativeLayout root,
 * including an HSwipeRefreshLayout and a RecyclerView. inflate loads the layout and calls bind.
 * bind resolves the children in field order and calls the private constructor only once every one
 * is present. A missing ID aborts with an exception naming it, so each field of a returned
 * instance refers to a real view in that tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class FragmentFlightQuerylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llSort;

  /**
   * The view with ID refreshLayout must be an HSwipeRefreshLayout or a subclass, since the lookup
   * casts to that type and otherwise throws ClassCastException.
   */
  @NonNull
  public final HSwipeRefreshLayout refreshLayout;

  /**
   * The binding only holds the RecyclerView. It sets no adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView rvFlights;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so bind is the only way to build an instance, and its null checks cannot be skipped.
   */
  private FragmentFlightQuerylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivScreen, @NonNull ImageView ivSort,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llSort,
      @NonNull HSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlights,
      @NonNull TextView tvDate, @NonNull TextView tvEmptyMessage, @NonNull TextView tvMsg,
      @NonNull TextView tvScreen, @NonNull TextView tvSort, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivScreen = ivScreen;
    this.ivSort = ivSort;
    this.llDateContainer = llDateContainer;
    this.llLoading = llLoading;
    this.llScreen = llScreen;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvFlights = rvFlights;
    this.tvDate = tvDate;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvMsg = tvMsg;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, and nothing is attached. The caller
    // places getRoot() and sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. attachToRoot stays false so the
    // inflated root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.fragment_flight_querylist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightQuerylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      // This resource ID is written in camel case, unlike the rest, and must match the layout's ID
      // exactly for the lookup to succeed.
      id = R.id.refreshLayout;
      HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example: if rv_flights is absent while the eight views before it exist, the break leaves
      // id equal to R.id.rv_flights. tv_date through tv_week are never searched, and the message
      // ends with the entry name rv_flights.
      id = R.id.rv_flights;
      RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvFlights == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after fifteen successful lookups. Casting the root throws ClassCastException
      // if bind was handed a view other than a RelativeLayout.
      return new FragmentFlightQuerylistBinding((RelativeLayout) rootView, ivLoading, ivScreen,
          ivSort, llDateContainer, llLoading, llScreen, llSort, refreshLayout, rvFlights, tvDate,
          tvEmptyMessage, tvMsg, tvScreen, tvSort, tvWeek);
    }
    // Each failure path lands here with id set by the last assignment before its break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
