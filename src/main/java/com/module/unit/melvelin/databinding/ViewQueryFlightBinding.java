/*
 * Binds the view_query_flight layout to twelve final references. Eleven are child views found by
 * ID: city labels, date and weekday labels for two dates, containers, a day count and an image.
 * The twelfth, llQuerySegmentContainer, is the root itself. The inflate overloads build the tree
 * and hand it to bind. bind looks each child up in a fixed order and throws on the first one
 * missing. The private constructor stores the references once all lookups succeed.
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

public final class ViewQueryFlightBinding implements ViewBinding {
  /**
   * Also passed in as llQuerySegmentContainer, so this field and that one hold the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeFlight;

  @NonNull
  public final LinearLayout llBackDateContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llGoDateContainer;

  /**
   * Not looked up by ID: bind casts rootView into it, so this field is the same object getRoot
   * returns, and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llQuerySegmentContainer;

  @NonNull
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvBackDate;

  @NonNull
  public final TextView tvBackDateWeek;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Private, so every instance comes from bind with all twelve references non-null. The first and
   * sixth arguments are the same root view.
   */
  private ViewQueryFlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChangeFlight,
      @NonNull LinearLayout llBackDateContainer, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llGoDateContainer, @NonNull LinearLayout llQuerySegmentContainer,
      @NonNull TextView tvArriveCity, @NonNull TextView tvBackDate,
      @NonNull TextView tvBackDateWeek, @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.ivChangeFlight = ivChangeFlight;
    this.llBackDateContainer = llBackDateContainer;
    this.llDateContainer = llDateContainer;
    this.llGoDateContainer = llGoDateContainer;
    this.llQuerySegmentContainer = llQuerySegmentContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvBackDate = tvBackDate;
    this.tvBackDateWeek = tvBackDateWeek;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create parent-typed LayoutParams, and
    // the call returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_query_flight, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast at the segment-container step throws
   * ClassCastException before any later child is checked.
   */
  @NonNull
  public static ViewQueryFlightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out with id set to that lookup's ID; a successful run returns
    // from inside the block.
    missingId: {
      id = R.id.iv_change_flight;
      ImageView ivChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFlight == null) {
        break missingId;
      }

      id = R.id.ll_back_date_container;
      LinearLayout llBackDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_go_date_container;
      LinearLayout llGoDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoDateContainer == null) {
        break missingId;
      }

      // Unlike its neighbours, this step leaves id unchanged and cannot break out, because the
      // value is the root itself rather than a search result.
      LinearLayout llQuerySegmentContainer = (LinearLayout) rootView;

      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_back_date;
      TextView tvBackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDate == null) {
        break missingId;
      }

      id = R.id.tv_back_date_week;
      TextView tvBackDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date_week;
      TextView tvGoDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDateWeek == null) {
        break missingId;
      }

      // This is the last lookup, so tv_total_day is checked only after ten other children were
      // found.
      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      return new ViewQueryFlightBinding((LinearLayout) rootView, ivChangeFlight, llBackDateContainer,
          llDateContainer, llGoDateContainer, llQuerySegmentContainer, tvArriveCity, tvBackDate,
          tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek, tvTotalDay);
    }
    // Produces the full resource name for the message. For example, if tv_back_date is absent
    // while the checks before it pass, the message ends in id/tv_back_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
