/*
 * Holds typed references to the views of the acty_car_query_flight layout, whose root is a
 * RelativeLayout: a banner, a tab strip inside a frame, depart and arrive address rows, two time
 * rows, a platform list, flight info, a search text and a background view. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every child by id in a fixed order and
 * only then calls the private constructor, so an instance never holds a null view. Callers keep
 * the binding, read views straight from its fields and show getRoot() on screen.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

/**
 * Every public field is final and set once in the constructor, so callers read views from the
 * fields instead of repeating findViewById.
 */
public final class ActyCarQueryFlightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final LinearLayout llArriveAddress;

  @NonNull
  public final LinearLayout llDepartAddress;

  @NonNull
  public final LinearLayout llFlightTimeCar;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final LinearLayout llTimeCar;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveTitle;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartTitle;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightTimeCar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTimeCar;

  @NonNull
  public final View vBg;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after all
   * 19 children are found.
   */
  private ActyCarQueryFlightBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flTabContainer, @NonNull LinearLayout llArriveAddress,
      @NonNull LinearLayout llDepartAddress, @NonNull LinearLayout llFlightTimeCar,
      @NonNull LinearLayout llPlatform, @NonNull LinearLayout llTimeCar,
      @NonNull RecyclerView rvPlatform, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveTitle, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartTitle, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvFlightTimeCar, @NonNull TextView tvSearch, @NonNull TextView tvTimeCar,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTabContainer = flTabContainer;
    this.llArriveAddress = llArriveAddress;
    this.llDepartAddress = llDepartAddress;
    this.llFlightTimeCar = llFlightTimeCar;
    this.llPlatform = llPlatform;
    this.llTimeCar = llTimeCar;
    this.rvPlatform = rvPlatform;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTitle = tvArriveTitle;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTitle = tvDepartTitle;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightTimeCar = tvFlightTimeCar;
    this.tvSearch = tvSearch;
    this.tvTimeCar = tvTimeCar;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for building layout parameters, while attachToRoot stays false so that
    // attaching is decided by the next step.
    View root = inflater.inflate(R.layout.acty_car_query_flight, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attached and detached roots go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static ActyCarQueryFlightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both banner and
      // v_bg are absent, the message names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_arrive_address;
      LinearLayout llArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (llArriveAddress == null) {
        break missingId;
      }

      id = R.id.ll_depart_address;
      LinearLayout llDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDepartAddress == null) {
        break missingId;
      }

      id = R.id.ll_flight_time_car;
      LinearLayout llFlightTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (llFlightTimeCar == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_time_car;
      LinearLayout llTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCar == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      // The same id name is used in the point layout too; lookups here search only under this
      // rootView, so the two screens do not clash.
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_title;
      TextView tvArriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTitle == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_title;
      TextView tvDepartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTitle == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_flight_time_car;
      TextView tvFlightTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTimeCar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_time_car;
      TextView tvTimeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCar == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 19 children were found.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast is done only here, after every child check has passed.
      return new ActyCarQueryFlightBinding((RelativeLayout) rootView, banner, flTabContainer,
          llArriveAddress, llDepartAddress, llFlightTimeCar, llPlatform, llTimeCar,
          rvPlatform, tlTabs, topBarContainer, tvArriveAddress, tvArriveTitle, tvDepartAddress,
          tvDepartTitle, tvFlightInfo, tvFlightTimeCar, tvSearch, tvTimeCar, vBg);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message shows
    // a readable name such as id/banner rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a view fail at bind time, instead of later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
