/*
 * Binds the views of the acty_train_query_new layout to typed final fields, including a Banner and
 * two custom views from this module's components package. inflate builds the tree and passes it to
 * bind. bind looks up thirty-eight child ids in a fixed order and stops at the first one that is
 * absent, throwing with its resource name. Otherwise it casts the root to RelativeLayout and hands
 * every view to the constructor. Nothing looks the views up again later, so the fields keep
 * referring to the views found at bind time.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.HsApplyCodeQueryView;
import com.module.unit.melvelin.components.train.TranAccountView;
import com.youth.banner.Banner;

/**
 * All fields are final and set once by the constructor. Showing a new tree therefore needs a new
 * binding rather than reassigned fields.
 */
public final class ActyTrainQueryNewBinding implements ViewBinding {
  /**
   * The outer root. It is a different object from rlBanner, which is another RelativeLayout found
   * inside this tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id banner, not banner_view, so searching the layout by field name will not find
   * it.
   */
  @NonNull
  public final Banner bannerView;

  /**
   * Only the view is held. The binding never reads or sets the checked state, so callers must
   * query cbHighSpeedRail themselves.
   */
  @NonNull
  public final CheckBox cbHighSpeedRail;

  @NonNull
  public final HsApplyCodeQueryView customQueryApplyCode;

  /**
   * Bound from the id custom_train_account. llEvnoFen below likewise comes from ll_train_account,
   * so these two field names do not mirror their ids.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  @NonNull
  public final ImageView ivChangeTrain;

  @NonNull
  public final ImageView ivTravelerArrow;

  @NonNull
  public final LinearLayout llBackDateContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llGoDateContainer;

  @NonNull
  public final LinearLayout llHighSpeedRail;

  @NonNull
  public final LinearLayout llHistoryTrip;

  @NonNull
  public final LinearLayout llMyKefu;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llQuerySegmentContainer;

  @NonNull
  public final LinearLayout llEvnoFen;

  @NonNull
  public final LinearLayout llTrainIdVerify;

  @NonNull
  public final LinearLayout llTravelerClear;

  @NonNull
  public final LinearLayout llTravelerContainer;

  /**
   * A RelativeLayout nested inside the root, looked up by the id rl_banner. It is never the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * A plain RecyclerView with no adapter or layout manager set here. The caller must attach both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvHistoryTrip;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlQueryTabs;

  @NonNull
  public final XmlTitleBar topBarContainer;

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
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvSearchTrain;

  @NonNull
  public final TextView tvTotalDay;

  @NonNull
  public final MyTextView tvTravelerName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTabMasking;

  @NonNull
  public final View vTraveler;

  /**
   * Public, so a binding can be assembled from views the caller already holds. It stores
   * references without any check, so only bind guarantees that every view was found.
   */
  public ActyTrainQueryNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull CheckBox cbHighSpeedRail, @NonNull HsApplyCodeQueryView customQueryApplyCode,
      @NonNull TranAccountView customEvnoFen, @NonNull ImageBtnView ibvTravelStandard,
      @NonNull ImageView ivChangeTrain, @NonNull ImageView ivTravelerArrow,
      @NonNull LinearLayout llBackDateContainer, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llGoDateContainer, @NonNull LinearLayout llHighSpeedRail,
      @NonNull LinearLayout llHistoryTrip, @NonNull LinearLayout llMyKefu,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llOperationContainer,
      @NonNull LinearLayout llQuerySegmentContainer, @NonNull LinearLayout llEvnoFen,
      @NonNull LinearLayout llTrainIdVerify, @NonNull LinearLayout llTravelerClear,
      @NonNull LinearLayout llTravelerContainer, @NonNull RelativeLayout rlBanner,
      @NonNull RecyclerView rvHistoryTrip, @NonNull NestedScrollView slContainer,
      @NonNull MyTabLayout tlQueryTabs, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvBackDate,
      @NonNull TextView tvBackDateWeek, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvGoDate, @NonNull TextView tvGoDateWeek,
      @NonNull TextView tvHistoryClear, @NonNull TextView tvSearchTrain,
      @NonNull TextView tvTotalDay, @NonNull MyTextView tvTravelerName, @NonNull View vBg,
      @NonNull View vTabMasking, @NonNull View vTraveler) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cbHighSpeedRail = cbHighSpeedRail;
    this.customQueryApplyCode = customQueryApplyCode;
    this.customEvnoFen = customEvnoFen;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivChangeTrain = ivChangeTrain;
    this.ivTravelerArrow = ivTravelerArrow;
    this.llBackDateContainer = llBackDateContainer;
    this.llDateContainer = llDateContainer;
    this.llGoDateContainer = llGoDateContainer;
    this.llHighSpeedRail = llHighSpeedRail;
    this.llHistoryTrip = llHistoryTrip;
    this.llMyKefu = llMyKefu;
    this.llMyOrder = llMyOrder;
    this.llOperationContainer = llOperationContainer;
    this.llQuerySegmentContainer = llQuerySegmentContainer;
    this.llEvnoFen = llEvnoFen;
    this.llTrainIdVerify = llTrainIdVerify;
    this.llTravelerClear = llTravelerClear;
    this.llTravelerContainer = llTravelerContainer;
    this.rlBanner = rlBanner;
    this.rvHistoryTrip = rvHistoryTrip;
    this.slContainer = slContainer;
    this.tlQueryTabs = tlQueryTabs;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvBackDate = tvBackDate;
    this.tvBackDateWeek = tvBackDateWeek;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvHistoryClear = tvHistoryClear;
    this.tvSearchTrain = tvSearchTrain;
    this.tvTotalDay = tvTotalDay;
    this.tvTravelerName = tvTravelerName;
    this.vBg = vBg;
    this.vTabMasking = vTabMasking;
    this.vTraveler = vTraveler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes are therefore not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. parent only supplies layout params for the
    // root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.acty_train_query_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // The root is attached before bind runs, so a failing bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path created the tree, the same bind validates it.
    return bind(root);
  }

  /**
   * Accepts any tree with a RelativeLayout root that contains all thirty-eight ids, whether it was
   * inflated here or elsewhere.
   */
  @NonNull
  public static ActyTrainQueryNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only when a break occurred.
    // Lookups follow the order below. For example, if tv_search_train and v_bg are both absent,
    // the search ends at tv_search_train and only that name is reported.
    missingId: {
      id = R.id.banner;
      // The lookup is generic and does no type check of its own. If the layout's view at this id
      // is of another class, the assignment to the typed local throws ClassCastException rather
      // than reporting a missing view.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cb_high_speed_rail;
      CheckBox cbHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (cbHighSpeedRail == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      HsApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
        break missingId;
      }

      // This lookup fills the field customEvnoFen, so a change to custom_train_account in the
      // layout affects that field.
      id = R.id.custom_train_account;
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_change_train;
      ImageView ivChangeTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTrain == null) {
        break missingId;
      }

      id = R.id.iv_traveler_arrow;
      ImageView ivTravelerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelerArrow == null) {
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

      id = R.id.ll_high_speed_rail;
      LinearLayout llHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (llHighSpeedRail == null) {
        break missingId;
      }

      id = R.id.ll_history_trip;
      LinearLayout llHistoryTrip = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTrip == null) {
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

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_query_segment_container;
      LinearLayout llQuerySegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuerySegmentContainer == null) {
        break missingId;
      }

      // This lookup fills llEvnoFen, not a field named after ll_train_account.
      id = R.id.ll_train_account;
      LinearLayout llEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFen == null) {
        break missingId;
      }

      id = R.id.ll_train_id_verify;
      LinearLayout llTrainIdVerify = ViewBindings.findChildViewById(rootView, id);
      if (llTrainIdVerify == null) {
        break missingId;
      }

      id = R.id.ll_traveler_clear;
      LinearLayout llTravelerClear = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerClear == null) {
        break missingId;
      }

      id = R.id.ll_traveler_container;
      LinearLayout llTravelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerContainer == null) {
        break missingId;
      }

      // rl_banner must be present even though the root is also a RelativeLayout. The root does not
      // stand in for this view.
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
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

      id = R.id.tl_query_tabs;
      MyTabLayout tlQueryTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlQueryTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_history_clear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_search_train;
      TextView tvSearchTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTrain == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      MyTextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_tab_masking;
      View vTabMasking = ViewBindings.findChildViewById(rootView, id);
      if (vTabMasking == null) {
        break missingId;
      }

      id = R.id.v_traveler;
      View vTraveler = ViewBindings.findChildViewById(rootView, id);
      if (vTraveler == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. Thirteen LinearLayout arguments and several
      // TextView and MyTextView arguments share types, so the order must match the constructor
      // exactly. A swap still compiles but binds the wrong view. The root cast throws
      // ClassCastException if the root is another type.
      return new ActyTrainQueryNewBinding((RelativeLayout) rootView, bannerView,
          cbHighSpeedRail, customQueryApplyCode, customEvnoFen, ibvTravelStandard,
          ivChangeTrain, ivTravelerArrow, llBackDateContainer, llDateContainer, llGoDateContainer,
          llHighSpeedRail, llHistoryTrip, llMyKefu, llMyOrder, llOperationContainer,
          llQuerySegmentContainer, llEvnoFen, llTrainIdVerify, llTravelerClear,
          llTravelerContainer, rlBanner, rvHistoryTrip, slContainer, tlQueryTabs, topBarContainer,
          tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvHistoryClear, tvSearchTrain, tvTotalDay, tvTravelerName, vBg, vTabMasking, vTraveler);
    }
    // Converts the numeric id left by the break into its package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover must catch NullPointerException. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
