/*
 * Wraps one inflated flight-query-details layout and gives typed, final references to its id'd
 * views. Both inflate overloads inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind finds each required view in a fixed order and builds the object only when all
 * of them exist; otherwise it throws, naming the first missing id.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * Holds only view references, set once at construction; all fields are final.
 */
public final class PActyIntlFlightQueryDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLegDetails;

  @NonNull
  public final ImageView ivRemidClose;

  @NonNull
  public final ImageView ivTagTitle;

  /**
   * Typed as plain View, so callers cannot use ImageView methods on it without a cast.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llFlightInfo;

  @NonNull
  public final LinearLayout llLegDetails;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNotCabin;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRouteTitleContainer;

  @NonNull
  public final RecyclerView rvCabins;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final TextView tvLegDetails;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final MyTextView tvRemind;

  /**
   * Copies each argument into its matching field without null checks; bind is the path that checks
   * every view before calling this.
   */
  public PActyIntlFlightQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLegDetails, @NonNull ImageView ivRemidClose,
      @NonNull ImageView ivTagTitle, @NonNull View ivThemeBg,
      @NonNull LinearLayout llFlightInfo, @NonNull LinearLayout llLegDetails,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNotCabin,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llRouteTitleContainer,
      @NonNull RecyclerView rvCabins, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull TextView tvLegDetails, @NonNull TextView tvNoMore, @NonNull MyTextView tvRemind) {
    this.rootView = rootView;
    this.ivLegDetails = ivLegDetails;
    this.ivRemidClose = ivRemidClose;
    this.ivTagTitle = ivTagTitle;
    this.ivThemeBg = ivThemeBg;
    this.llFlightInfo = llFlightInfo;
    this.llLegDetails = llLegDetails;
    this.llLoading = llLoading;
    this.llNotCabin = llNotCabin;
    this.llRemind = llRemind;
    this.llRouteTitleContainer = llRouteTitleContainer;
    this.rvCabins = rvCabins;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvLegDetails = tvLegDetails;
    this.tvNoMore = tvNoMore;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against a container and the view is
   * not attached anywhere.
   */
  @NonNull
  public static PActyIntlFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyIntlFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater fit the layout params to the
    // parent's type while still returning the layout's own root. The parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.p_acty_intl_flight_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyIntlFlightQueryDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so the error path knows which view was
    // missing.
    int id;
    missingId: {
      // First lookup in the labeled block; a null result jumps straight to the error path and no
      // later ids are checked.
      id = R.id.iv_leg_details;
      ImageView ivLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivLegDetails == null) {
        break missingId;
      }

      id = R.id.iv_remid_close;
      ImageView ivRemidClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemidClose == null) {
        break missingId;
      }

      id = R.id.iv_tag_title;
      ImageView ivTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTitle == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_flight_info;
      LinearLayout llFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfo == null) {
        break missingId;
      }

      id = R.id.ll_leg_details;
      LinearLayout llLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLegDetails == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_not_cabin;
      LinearLayout llNotCabin = ViewBindings.findChildViewById(rootView, id);
      if (llNotCabin == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_route_title_container;
      LinearLayout llRouteTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_cabins;
      RecyclerView rvCabins = ViewBindings.findChildViewById(rootView, id);
      if (rvCabins == null) {
        break missingId;
      }

      // Uses the same top_bar_container id as the order-details binding.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      // The result is cast to MyTextView at this assignment, so a plain TextView with this id in
      // the layout fails here with ClassCastException rather than returning null.
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_leg_details;
      TextView tvLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLegDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      // Declared as a plain TextView, unlike the city and remind fields, so it accepts any
      // TextView subclass.
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      MyTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws. The argument order must match the
      // constructor; the three MyTextView arguments share a type, so swapping them would compile
      // and bind the wrong views.
      return new PActyIntlFlightQueryDetailsBinding((RelativeLayout) rootView, ivLegDetails,
          ivRemidClose, ivTagTitle, ivThemeBg, llFlightInfo, llLegDetails, llLoading, llNotCabin,
          llRemind, llRouteTitleContainer, rvCabins, topBarContainer, tvArriveCity, tvDepartCity,
          tvLegDetails, tvNoMore, tvRemind);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/tv_no_more when that view is absent. The exception propagates out of bind and both
    // inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
