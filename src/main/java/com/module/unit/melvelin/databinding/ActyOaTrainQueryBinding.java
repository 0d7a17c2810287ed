/*
 * View binding for a RelativeLayout-rooted query screen holding 23 required children. These are a
 * Banner, a CheckBox, the custom ApplyCodeQueryView and TravelerSelectOldView, a MyTabLayout, a
 * FrameLayout, an ImageView, five LinearLayouts, a NestedScrollView, a title bar, eight TextViews
 * and a plain background View. inflate builds the tree from the acty_oa_train_query layout and
 * passes the root to bind, which resolves each child by id in field order. bind either returns a
 * binding holding all of them or throws on the first one absent. Fields are final and written once
 * by the private constructor.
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
import com.module.unit.melvelin.components.apply.ApplyCodeQueryView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;
import com.youth.banner.Banner;

public final class ActyOaTrainQueryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cbHighSpeedRail;

  @NonNull
  public final ApplyCodeQueryView customQueryApplyCode;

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
  public final LinearLayout llQueryContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final NestedScrollView scContainer;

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
   * Typed as plain View, so whatever class the layout uses for v_bg passes the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so a binding is built only by bind after all 23 lookups succeed. Several parameters
   * share a type (five LinearLayouts, eight TextViews), so swapped arguments would still compile;
   * keep the call in bind in the same order as these parameters.
   */
  private ActyOaTrainQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cbHighSpeedRail, @NonNull ApplyCodeQueryView customQueryApplyCode,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull FrameLayout flTabContainer,
      @NonNull ImageView ivChangeTrain, @NonNull LinearLayout llBackDateContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llHighSpeedRail,
      @NonNull LinearLayout llQueryContainer, @NonNull LinearLayout llSelectTraveler,
      @NonNull NestedScrollView scContainer, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArriveCity,
      @NonNull TextView tvBackDate, @NonNull TextView tvBackDateWeek,
      @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate, @NonNull TextView tvGoDateWeek,
      @NonNull TextView tvSearch, @NonNull TextView tvTotalDay, @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbHighSpeedRail = cbHighSpeedRail;
    this.customQueryApplyCode = customQueryApplyCode;
    this.customTravelerSelect = customTravelerSelect;
    this.flTabContainer = flTabContainer;
    this.ivChangeTrain = ivChangeTrain;
    this.llBackDateContainer = llBackDateContainer;
    this.llDateContainer = llDateContainer;
    this.llHighSpeedRail = llHighSpeedRail;
    this.llQueryContainer = llQueryContainer;
    this.llSelectTraveler = llSelectTraveler;
    this.scContainer = scContainer;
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

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyOaTrainQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's layout_ attributes get no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOaTrainQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, since true would make inflate return the parent,
    // not the new root that bind must receive; the parent, if any, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.acty_oa_train_query, parent, false);
    // Attaching needs a non-null parent because addView is called on it; the one-argument overload
    // passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, so when several views are absent only the first in this order
   * is reported.
   */
  @NonNull
  public static ActyOaTrainQueryBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // Labeled block whose breaks bypass the return. Example: if banner, cb_high_speed_rail and
    // custom_query_apply_code exist but custom_traveler_select does not, the fourth check breaks
    // with id equal to R.id.custom_traveler_select, and the message names that id.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches beneath the root, not the root itself, and returns
      // null for every id when the root is not a ViewGroup, in which case banner is the id
      // reported.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_high_speed_rail;
      CheckBox cbHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (cbHighSpeedRail == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      // The generic result is cast at this assignment, so a view of a different class under this
      // id throws ClassCastException rather than breaking out of the block.
      ApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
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

      id = R.id.ll_query_container;
      LinearLayout llQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQueryContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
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

      // Reached only after all 23 lookups succeed; a root that is not a RelativeLayout gets
      // through every lookup and then fails this cast with ClassCastException.
      return new ActyOaTrainQueryBinding((RelativeLayout) rootView, banner, cbHighSpeedRail,
          customQueryApplyCode, customTravelerSelect, flTabContainer, ivChangeTrain,
          llBackDateContainer, llDateContainer, llHighSpeedRail, llQueryContainer, llSelectTraveler,
          scContainer, tlTabs, topBarContainer, tvArriveCity, tvBackDate, tvBackDateWeek,
          tvDepartCity, tvGoDate, tvGoDateWeek, tvSearch, tvTotalDay, vBg);
    }
    // getResourceName gives the package:type/entry name of the failed id; the String may reuse the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare nothing and a
    // missing view surfaces at the call site at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
