/*
 * Binds the p_acty_train_query layout to 35 typed, non-null view fields, so callers reach its
 * views without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also take a tree inflated elsewhere. bind looks up each child by id in a
 * fixed order, then hands all of them to the private constructor in one call. If any child is
 * missing, binding stops with a NullPointerException that names the id, so an instance that exists
 * always has every field set.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.train.TranAccountView;
import com.youth.banner.Banner;

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot. Every field is final
 * and only bind can construct the class, so the references never change after binding.
 */
public final class PActyTrainQueryBinding implements ViewBinding {
  /**
   * This is the same view object that bind received. It is private and reached only through
   * getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cbHighSpeedRail;

  /**
   * bind fills this field from R.id.custom_train_account, not from an id that matches the field
   * name. A rename on either side must keep that pairing in bind.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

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

  /**
   * bind fills this field from R.id.ll_train_account. Like customEvnoFen, its name does not follow
   * its id.
   */
  @NonNull
  public final LinearLayout llEvnoFen;

  @NonNull
  public final LinearLayout llTravelerClear;

  @NonNull
  public final LinearLayout llTravelerContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvHistoryTrip;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlQueryTabs;

  @NonNull
  public final HsTitleBar topBarContainer;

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

  /**
   * vBg, vTabMasking and vTraveler are typed as plain View. Their lookups accept any view class
   * under those ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTabMasking;

  @NonNull
  public final View vTraveler;

  /**
   * Arguments are positional and many share a type, such as the thirteen LinearLayouts. Swapping
   * two of them in the call from bind would still compile but would wire the wrong views to the
   * fields.
   */
  private PActyTrainQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cbHighSpeedRail, @NonNull TranAccountView customEvnoFen,
      @NonNull ImageView ivChangeTrain, @NonNull ImageView ivTravelerArrow,
      @NonNull LinearLayout llBackDateContainer, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llGoDateContainer, @NonNull LinearLayout llHighSpeedRail,
      @NonNull LinearLayout llHistoryTrip, @NonNull LinearLayout llMyKefu,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llOperationContainer,
      @NonNull LinearLayout llQuerySegmentContainer, @NonNull LinearLayout llEvnoFen,
      @NonNull LinearLayout llTravelerClear, @NonNull LinearLayout llTravelerContainer,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvHistoryTrip,
      @NonNull NestedScrollView slContainer, @NonNull MyTabLayout tlQueryTabs,
      @NonNull HsTitleBar topBarContainer, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvBackDate, @NonNull TextView tvBackDateWeek,
      @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvHistoryClear,
      @NonNull TextView tvSearchTrain, @NonNull TextView tvTotalDay,
      @NonNull MyTextView tvTravelerName, @NonNull View vBg, @NonNull View vTabMasking,
      @NonNull View vTraveler) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbHighSpeedRail = cbHighSpeedRail;
    this.customEvnoFen = customEvnoFen;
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
    // Returns the bound root, which is the view a caller adds to a window or parent when it shows
    // this layout.
    return rootView;
  }

  @NonNull
  public static PActyTrainQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout params. The
    // caller must attach it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is false, a non-null parent still decides which LayoutParams the
   * inflated root receives.
   */
  @NonNull
  public static PActyTrainQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.p_acty_train_query, parent, false);
    // attachToParent true needs a non-null parent. With a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all 35 ids. Calling it again on the
   * same tree creates a new instance that points at the same views.
   */
  @NonNull
  public static PActyTrainQueryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView. The result is cast to the declared variable
      // type, so a view of another class under this id throws a ClassCastException instead of
      // producing null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_high_speed_rail;
      CheckBox cbHighSpeedRail = ViewBindings.findChildViewById(rootView, id);
      if (cbHighSpeedRail == null) {
        break missingId;
      }

      // The lookup order is what decides which id is reported when several views are missing.
      id = R.id.custom_train_account;
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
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

      // This id is ll_train_account, but the result is stored in llEvnoFen.
      id = R.id.ll_train_account;
      LinearLayout llEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFen == null) {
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
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only after all 35 lookups succeed. The cast requires the layout's root to
      // be a RelativeLayout, otherwise it throws a ClassCastException.
      return new PActyTrainQueryBinding((RelativeLayout) rootView, banner, cbHighSpeedRail,
          customEvnoFen, ivChangeTrain, ivTravelerArrow, llBackDateContainer, llDateContainer,
          llGoDateContainer, llHighSpeedRail, llHistoryTrip, llMyKefu, llMyOrder,
          llOperationContainer, llQuerySegmentContainer, llEvnoFen, llTravelerClear,
          llTravelerContainer, rlBanner, rvHistoryTrip, slContainer, tlQueryTabs, topBarContainer,
          tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvHistoryClear, tvSearchTrain, tvTotalDay, tvTravelerName, vBg, vTabMasking, vTraveler);
    }
    // Example: if both banner and tv_go_date are absent, the block exits at the banner lookup, so
    // id is R.id.banner. getResourceName then returns the full package:id/banner name, and the
    // message ends with that name while tv_go_date goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
