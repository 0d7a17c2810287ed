/*
 * Binds the acty_hotel_query_details_new layout to typed fields: the expandable hotel list, the
 * top date, occupant and tip rows, a quick-filter list and a loading footer. The inflate methods
 * inflate the layout and then call bind, which finds every required child by id in a fixed order
 * and passes them all to the constructor. The first id with no matching view stops the lookups and
 * throws a NullPointerException carrying that id's resource name. As a result, every field of a
 * returned binding points at a real view inside the root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Field order, constructor parameter order and lookup order in bind all follow the same
 * alphabetical id sequence. Keeping them aligned makes it easy to check that a new view is added
 * in all three places.
 */
public final class ActyHotelQueryDetailsNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An ExpandableListView, the only list here driven by an expandable adapter. The quick filter
   * below uses RecyclerView instead.
   */
  @NonNull
  public final ExpandableListView exHotelView;

  @NonNull
  public final ImageView ivHotelCollection;

  @NonNull
  public final ImageView ivHotelShare;

  @NonNull
  public final LinearLayout llMoreLoading;

  @NonNull
  public final LinearLayout llTopHotelDate;

  @NonNull
  public final LinearLayout llTopOccupants;

  @NonNull
  public final LinearLayout llTopQueryContainer;

  @NonNull
  public final LinearLayout llTopQuickFilterView;

  @NonNull
  public final LinearLayout llTopTips;

  @NonNull
  public final ProgressBar pbMoreLoading;

  @NonNull
  public final RecyclerView rvTopQuickFilter;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvMorePriceSuccess;

  /**
   * Declared as the custom MyTextView rather than TextView, like the check-out date and occupant
   * fields. The layout element for this id must therefore be that class, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvTopCheckInDate;

  @NonNull
  public final TextView tvTopCheckInWeek;

  @NonNull
  public final MyTextView tvTopCheckOutDate;

  @NonNull
  public final TextView tvTopCheckOutWeek;

  @NonNull
  public final TextView tvTopHotelName;

  @NonNull
  public final TextView tvTopNights;

  @NonNull
  public final MyTextView tvTopOccupants;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Assigns each found view to its matching field and does nothing else. Validation happens only
   * in bind, so bind is the path that guarantees no field is null.
   */
  public ActyHotelQueryDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exHotelView, @NonNull ImageView ivHotelCollection,
      @NonNull ImageView ivHotelShare, @NonNull LinearLayout llMoreLoading,
      @NonNull LinearLayout llTopHotelDate, @NonNull LinearLayout llTopOccupants,
      @NonNull LinearLayout llTopQueryContainer, @NonNull LinearLayout llTopQuickFilterView,
      @NonNull LinearLayout llTopTips, @NonNull ProgressBar pbMoreLoading,
      @NonNull RecyclerView rvTopQuickFilter, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvMorePriceSuccess, @NonNull MyTextView tvTopCheckInDate,
      @NonNull TextView tvTopCheckInWeek, @NonNull MyTextView tvTopCheckOutDate,
      @NonNull TextView tvTopCheckOutWeek, @NonNull TextView tvTopHotelName,
      @NonNull TextView tvTopNights, @NonNull MyTextView tvTopOccupants,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.exHotelView = exHotelView;
    this.ivHotelCollection = ivHotelCollection;
    this.ivHotelShare = ivHotelShare;
    this.llMoreLoading = llMoreLoading;
    this.llTopHotelDate = llTopHotelDate;
    this.llTopOccupants = llTopOccupants;
    this.llTopQueryContainer = llTopQueryContainer;
    this.llTopQuickFilterView = llTopQuickFilterView;
    this.llTopTips = llTopTips;
    this.pbMoreLoading = pbMoreLoading;
    this.rvTopQuickFilter = rvTopQuickFilter;
    this.topBarContainer = topBarContainer;
    this.tvMorePriceSuccess = tvMorePriceSuccess;
    this.tvTopCheckInDate = tvTopCheckInDate;
    this.tvTopCheckInWeek = tvTopCheckInWeek;
    this.tvTopCheckOutDate = tvTopCheckOutDate;
    this.tvTopCheckOutWeek = tvTopCheckOutWeek;
    this.tvTopHotelName = tvTopHotelName;
    this.tvTopNights = tvTopNights;
    this.tvTopOccupants = tvTopOccupants;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the return value is the inflated root rather than the
    // parent. The parent still supplies the type of layout params to build.
    View root = inflater.inflate(R.layout.acty_hotel_query_details_new, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after any attach, so a missing view leaves root already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActyHotelQueryDetailsNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Because it is set before each lookup, it names the
    // failing view once control leaves the block.
    int id;
    // A labelled block used as a single failure exit: each null result breaks out of the block,
    // and success returns from inside it. If only tv_top_nights were absent, the preceding sixteen
    // lookups succeed, id becomes R.id.tv_top_nights, and the message names it.
    missingId: {
      id = R.id.ex_hotel_view;
      // The generic lookup casts its result to ExpandableListView at this assignment, so the view
      // behind this id must be of that type or a subclass.
      ExpandableListView exHotelView = ViewBindings.findChildViewById(rootView, id);
      if (exHotelView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_collection;
      ImageView ivHotelCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelCollection == null) {
        break missingId;
      }

      id = R.id.iv_hotel_share;
      ImageView ivHotelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelShare == null) {
        break missingId;
      }

      id = R.id.ll_more_loading;
      LinearLayout llMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLoading == null) {
        break missingId;
      }

      id = R.id.ll_top_hotel_date;
      LinearLayout llTopHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llTopHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_top_occupants;
      LinearLayout llTopOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llTopOccupants == null) {
        break missingId;
      }

      id = R.id.ll_top_query_container;
      LinearLayout llTopQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopQueryContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_quick_filter_view;
      LinearLayout llTopQuickFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llTopQuickFilterView == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayout llTopTips = ViewBindings.findChildViewById(rootView, id);
      if (llTopTips == null) {
        break missingId;
      }

      id = R.id.pb_more_loading;
      ProgressBar pbMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMoreLoading == null) {
        break missingId;
      }

      id = R.id.rv_top_quick_filter;
      RecyclerView rvTopQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTopQuickFilter == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_price_success;
      TextView tvMorePriceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePriceSuccess == null) {
        break missingId;
      }

      id = R.id.tv_top_check_in_date;
      MyTextView tvTopCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_top_check_in_week;
      TextView tvTopCheckInWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCheckInWeek == null) {
        break missingId;
      }

      id = R.id.tv_top_check_out_date;
      MyTextView tvTopCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_top_check_out_week;
      TextView tvTopCheckOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCheckOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_top_hotel_name;
      TextView tvTopHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHotelName == null) {
        break missingId;
      }

      id = R.id.tv_top_nights;
      TextView tvTopNights = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNights == null) {
        break missingId;
      }

      id = R.id.tv_top_occupants;
      MyTextView tvTopOccupants = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOccupants == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which requires that class at the top of the layout. Any
      // other root class fails here even if every child was found.
      return new ActyHotelQueryDetailsNewBinding((RelativeLayout) rootView, exHotelView,
          ivHotelCollection, ivHotelShare, llMoreLoading, llTopHotelDate, llTopOccupants,
          llTopQueryContainer, llTopQuickFilterView, llTopTips, pbMoreLoading, rvTopQuickFilter,
          topBarContainer, tvMorePriceSuccess, tvTopCheckInDate, tvTopCheckInWeek,
          tvTopCheckOutDate, tvTopCheckOutWeek, tvTopHotelName, tvTopNights, tvTopOccupants,
          tvTopTip);
    }
    // getResourceName resolves the failed numeric id to its package:type/entry name. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
