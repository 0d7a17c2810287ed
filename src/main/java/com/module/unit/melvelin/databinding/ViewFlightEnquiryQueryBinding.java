/*
 * Binds the view_flight_enquiry_query layout, exposing a change-flight image, four LinearLayouts
 * and seven text views for cities, dates, weekdays and a day total. Inflate creates the tree and
 * calls bind, which looks children up by id in field order and throws naming the first one
 * missing. One field, llQuerySegmentContainer, is not looked up at all: bind sets it to the root
 * itself, so it and getRoot always return the same LinearLayout. Fields are final and set once in
 * the private constructor, tying each binding to one inflated tree.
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

public final class ViewFlightEnquiryQueryBinding implements ViewBinding {
  /**
   * Same object as llQuerySegmentContainer; getRoot returns it.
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
   * Holds the root view itself rather than a child, so adding views to it adds them directly under
   * the layout's top LinearLayout.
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
   * Receives the root twice, once as rootView and once as llQuerySegmentContainer, both from the
   * same cast in bind.
   */
  private ViewFlightEnquiryQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llBackDateContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull LinearLayout llQuerySegmentContainer, @NonNull TextView tvArriveCity,
      @NonNull TextView tvBackDate, @NonNull TextView tvBackDateWeek,
      @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate, @NonNull TextView tvGoDateWeek,
      @NonNull TextView tvTotalDay) {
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
  public static ViewFlightEnquiryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and carries only its own declared layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightEnquiryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind casts;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_flight_enquiry_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightEnquiryQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id keeps the last id tried, so a break reports the earliest missing child; e.g. if
    // iv_change_flight is present but ll_back_date_container is not, the message names
    // ll_back_date_container.
    missingId: {
      id = R.id.iv_change_flight;
      // A view under iv_change_flight that is not an ImageView throws ClassCastException at this
      // assignment rather than the missing-view error.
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

      // The root is cast here, after the first four lookups, so a root that is not a LinearLayout
      // fails with ClassCastException before the text views are checked; this field can never be
      // reported as missing.
      LinearLayout llQuerySegmentContainer = (LinearLayout) rootView;

      // The remaining lookups resume with id reassigned, so a later break still reports the right
      // child.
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

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups succeeded; the root is cast again for the rootView
      // parameter.
      return new ViewFlightEnquiryQueryBinding((LinearLayout) rootView, ivChangeFlight,
          llBackDateContainer, llDateContainer, llGoDateContainer, llQuerySegmentContainer,
          tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvTotalDay);
    }
    // Turns the int id left by the break into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
