/*
 * Holds typed references to the views of the acty_train_query layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves every child id in
 * a fixed order and calls the private constructor only once all of them were found, so a binding
 * never holds a null reference. Otherwise it throws, naming the first missing id. The root must be
 * a RelativeLayout, and getRoot hands back that same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeQueryView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;
import com.youth.banner.Banner;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to one view tree
 * for its whole life; inflating again yields a new instance rather than updating this one.
 */
public final class ActyTrainQueryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its static type is RelativeLayout because bind
   * casts the root to that class before storing it.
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
  public final LinearLayout llMyKefu;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llSelectTraveler;

  /**
   * Filled from the view with id ll_train_account, so this field's name does not follow its id;
   * look for that id when editing the layout.
   */
  @NonNull
  public final LinearLayout llEvnoFen;

  @NonNull
  public final RecyclerView rvHistoryTrip;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final ShadowLayout slOperation;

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

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null; it
   * stores its arguments and does no lookups of its own.
   */
  private ActyTrainQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cbHighSpeedRail, @NonNull ApplyCodeQueryView customQueryApplyCode,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull FrameLayout flTabContainer,
      @NonNull ImageView ivChangeTrain, @NonNull LinearLayout llBackDateContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llHighSpeedRail,
      @NonNull LinearLayout llMyKefu, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llSelectTraveler, @NonNull LinearLayout llEvnoFen,
      @NonNull RecyclerView rvHistoryTrip, @NonNull NestedScrollView slContainer,
      @NonNull ShadowLayout slOperation, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvArriveCity, @NonNull TextView tvBackDate,
      @NonNull TextView tvBackDateWeek, @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvSearch, @NonNull TextView tvTotalDay,
      @NonNull View vBg) {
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
    this.llMyKefu = llMyKefu;
    this.llMyOrder = llMyOrder;
    this.llSelectTraveler = llSelectTraveler;
    this.llEvnoFen = llEvnoFen;
    this.rvHistoryTrip = rvHistoryTrip;
    this.slContainer = slContainer;
    this.slOperation = slOperation;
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

  /**
   * Returns the exact view that bind received, which is the one a caller attaches to a window or a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * LayoutParams, and the returned root is attached to nothing.
   */
  @NonNull
  public static ActyTrainQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView,
   * which would throw NullPointerException on a null parent.
   */
  @NonNull
  public static ActyTrainQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_
    // attributes. attachToRoot stays false so that inflate returns the layout root rather than the
    // parent, which is the view bind needs, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.acty_train_query, parent, false);
    // addView runs before bind, so if a required child is missing the exception is thrown after
    // the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the ids below, whether it was inflated by this class or
   * elsewhere; that same rootView object becomes the binding's root.
   */
  @NonNull
  public static ActyTrainQueryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the id that
      // failed. If tv_search and v_bg are both absent, only tv_search is reported, because the
      // lookups stop at the first failure.
      id = R.id.banner;
      // findChildViewById returns null when no view under rootView has the id, and that null is
      // the only case treated as missing here.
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

      id = R.id.ll_my_kefu;
      LinearLayout llMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (llMyKefu == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      // The id ll_train_account feeds the field llEvnoFen, so a failure at this step is reported
      // under ll_train_account.
      id = R.id.ll_train_account;
      LinearLayout llEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFen == null) {
        break missingId;
      }

      id = R.id.rv_history_trip;
      RecyclerView rvHistoryTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryTrip == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.sl_operation;
      ShadowLayout slOperation = ViewBindings.findChildViewById(rootView, id);
      if (slOperation == null) {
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

      // v_bg is requested as a plain View, so a view of any class with that id satisfies this
      // check.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout, for example when bind is handed the root of a different
      // layout.
      return new ActyTrainQueryBinding((RelativeLayout) rootView, banner, cbHighSpeedRail,
          customQueryApplyCode, customTravelerSelect, flTabContainer, ivChangeTrain,
          llBackDateContainer, llDateContainer, llHighSpeedRail, llMyKefu, llMyOrder,
          llSelectTraveler, llEvnoFen, rvHistoryTrip, slContainer, slOperation, tlTabs,
          topBarContainer, tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate,
          tvGoDateWeek, tvSearch, tvTotalDay, vBg);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/name form,
    // so a missing banner yields a message ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception instead of a null return, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
