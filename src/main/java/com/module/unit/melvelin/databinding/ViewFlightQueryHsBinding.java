/*
 * Binds the view_flight_query_hs layout and exposes its LinearLayout root plus twelve child views:
 * a change-flight image, the date containers, city and date texts, weekday labels and a total-day
 * label. Both inflate overloads end in bind, and the private constructor only stores what bind
 * passes it, so every field of an instance is non-null. bind looks the children up in a fixed
 * order, stops at the first one missing and throws a NullPointerException with that resource name.
 * llQuerySegmentContainer is not looked up at all; it is the root itself.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewFlightQueryHsBinding implements ViewBinding {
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
   * This is the same object as rootView, so changes made through this field, such as padding or
   * visibility, also apply to the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout llQuerySegmentContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvBackDate;

  @NonNull
  public final TextView tvBackDateWeek;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvTotalDay;

  private ViewFlightQueryHsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llBackDateContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull LinearLayout llQuerySegmentContainer, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvBackDate, @NonNull TextView tvBackDateWeek,
      @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvGoDate,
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
  public static ViewFlightQueryHsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightQueryHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_flight_query_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightQueryHsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If both this view and a later one are missing, only this one is
      // reported, because the block exits at the first null.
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

      // Taken straight from the root instead of by ID lookup, so no missing-view check applies to
      // it. The cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // does so before the lookups below run.
      LinearLayout llQuerySegmentContainer = (LinearLayout) rootView;

      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_back_date;
      MyTextView tvBackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDate == null) {
        break missingId;
      }

      id = R.id.tv_back_date_week;
      TextView tvBackDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      MyTextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date_week;
      TextView tvGoDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so rootView and
      // llQuerySegmentContainer end up referring to one object.
      return new ViewFlightQueryHsBinding((LinearLayout) rootView, ivChangeFlight,
          llBackDateContainer, llDateContainer, llGoDateContainer, llQuerySegmentContainer,
          tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvTotalDay);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing tv_total_day is reported as the package name followed by
    // :id/tv_total_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
