/*
 * Gives typed access to fifteen views of the acty_bus_query layout under a RelativeLayout root,
 * among them a Banner, a RecyclerView, a NestedScrollView, a ShadowLayout, a TitleBar and several
 * TextViews and LinearLayouts. The inflate overloads create the view tree and pass it to bind,
 * which looks up each id in a fixed order. bind stops at the first absent view and throws an
 * exception naming it. Only when all fifteen are present does it build the instance through the
 * private constructor, so callers can use every public field without null checks.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class ActyBusQueryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivChangeBus;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llMyKefu;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final RecyclerView rvHistoryTrip;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final ShadowLayout slOperation;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so bind is the only caller; each argument is a view that bind has already checked
   * against null.
   */
  private ActyBusQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivChangeBus, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llMyKefu, @NonNull LinearLayout llMyOrder,
      @NonNull RecyclerView rvHistoryTrip, @NonNull NestedScrollView slContainer,
      @NonNull ShadowLayout slOperation, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvArriveCity, @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvSearch, @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivChangeBus = ivChangeBus;
    this.llDateContainer = llDateContainer;
    this.llMyKefu = llMyKefu;
    this.llMyOrder = llMyOrder;
    this.rvHistoryTrip = rvHistoryTrip;
    this.slContainer = slContainer;
    this.slOperation = slOperation;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvSearch = tvSearch;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyBusQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout params then come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just to build the root's layout params, and attaching is left to the
    // addView below. A true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.acty_bus_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyBusQueryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // The lookups run in a fixed order, and the first missing one ends the search. If both
    // tv_go_date and v_bg are absent, id is R.id.tv_go_date at the break, so only that name
    // reaches the message.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_change_bus;
      ImageView ivChangeBus = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBus == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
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

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the inflated root to be
      // a RelativeLayout.
      return new ActyBusQueryBinding((RelativeLayout) rootView, banner, ivChangeBus, llDateContainer,
          llMyKefu, llMyOrder, rvHistoryTrip, slContainer, slOperation, topBarContainer,
          tvArriveCity, tvDepartCity, tvGoDate, tvGoDateWeek, tvSearch, vBg);
    }
    // Only the break statements lead here, so id is the view that was not found; getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
