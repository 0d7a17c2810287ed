/*
 * Binds a layout with a RelativeLayout root to twenty-one views found beneath it: a Banner, a
 * CheckBox, a TravelerSelectOldView, a FrameLayout, an ImageView, four LinearLayouts, a
 * NestedScrollView, a MyTabLayout, a TitleBar, eight TextViews and a plain View. Both inflate
 * overloads hand the inflated root to bind, which resolves the children one at a time in
 * alphabetical order of their ids and constructs the binding only after the last lookup succeeds.
 * Callers then read the public final fields directly, and none is null, because bind throws before
 * construction when any lookup fails. Each bind call builds a new object over the given tree, and
 * nothing is shared between instances.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;
import com.youth.banner.Banner;

public final class OaActyTrainQueryNewBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot, which returns it as a
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cbHighSpeedRail;

  /**
   * Declared with the project's own view class, so the view found under custom_traveler_select
   * must be exactly that class or a subclass of it.
   */
  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final ImageView ivChangeTrain;

  @NonNull
  public final LinearLayout llBackDateContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llHighSpeedRail;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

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
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Typed as a plain View, so any view class under v_bg satisfies the lookup, and no cast can fail
   * for it.
   */
  @NonNull
  public final View vBg;

  /**
   * Stores references only; bind, its sole caller, has already checked every argument for null and
   * cast the root before calling.
   */
  private OaActyTrainQueryNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cbHighSpeedRail, @NonNull TravelerSelectOldView customTravelerSelect,
      @NonNull FrameLayout flTabContainer, @NonNull ImageView ivChangeTrain,
      @NonNull LinearLayout llBackDateContainer, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llHighSpeedRail, @NonNull LinearLayout llSelectTraveler,
      @NonNull NestedScrollView slContainer, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArriveCity,
      @NonNull TextView tvBackDate, @NonNull TextView tvBackDateWeek,
      @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate, @NonNull TextView tvGoDateWeek,
      @NonNull TextView tvSearch, @NonNull TextView tvTotalDay, @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbHighSpeedRail = cbHighSpeedRail;
    this.customTravelerSelect = customTravelerSelect;
    this.flTabContainer = flTabContainer;
    this.ivChangeTrain = ivChangeTrain;
    this.llBackDateContainer = llBackDateContainer;
    this.llDateContainer = llDateContainer;
    this.llHighSpeedRail = llHighSpeedRail;
    this.llSelectTraveler = llSelectTraveler;
    this.slContainer = slContainer;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvBackDate = tvBackDate;
    this.tvBackDateWeek = tvBackDateWeek;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvSearch = tvSearch;
    this.tvTotalDay = tvTotalDay;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OaActyTrainQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaActyTrainQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while returning this layout's root rather than parent; the manual addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.oa_acty_train_query_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaActyTrainQueryNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the id is absent.
      id = R.id.banner;
      // The assignment casts the found view to Banner; a view of another class under this id
      // throws ClassCastException instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_high_speed_rail;
      CheckBox cbHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (cbHighSpeedRail == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_change_train;
      ImageView ivChangeTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTrain == null) {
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

      id = R.id.ll_high_speed_rail;
      LinearLayout llHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (llHighSpeedRail == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      // The NestedScrollView is found like any other child, and views nested inside it are still
      // reachable by the later lookups, since the search recurses.
      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the RelativeLayout cast runs
      // here, so a root of another type is reported only once every child exists.
      return new OaActyTrainQueryNewBinding((RelativeLayout) rootView, banner, cbHighSpeedRail,
          customTravelerSelect, flTabContainer, ivChangeTrain, llBackDateContainer, llDateContainer,
          llHighSpeedRail, llSelectTraveler, slContainer, tlTabs, topBarContainer, tvArriveCity,
          tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek, tvSearch, tvTotalDay,
          vBg);
    }
    // Example: with tv_search and v_bg both absent, the break after tv_search leaves id equal to
    // R.id.tv_search, so only it is named, and v_bg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
