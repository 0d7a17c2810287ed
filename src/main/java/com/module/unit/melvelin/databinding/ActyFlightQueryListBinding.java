/*
 * Binds the acty_flight_query_list layout, whose root is a LinearLayout, to typed fields,
 * including two nested bindings for included sub-layouts. inflate builds the layout and passes its
 * root to bind. bind finds each required view by id in a fixed order, hands the two included roots
 * to their own bind methods, and then gives everything to the constructor. The first id found
 * missing ends the chain with a NullPointerException naming it, so a binding that is returned has
 * every field set.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyFlightQueryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageBtnView travelStandardBtn;

  /**
   * Holds the binding that UViewFlightQueryListBinding.bind builds on the include_flight view, so
   * the included layout's views are reached through this field.
   */
  @NonNull
  public final UViewFlightQueryListBinding flightInclude;

  /**
   * Nested binding built on the view with id include_trian, the same way as flightInclude.
   */
  @NonNull
  public final UViewTrainQueryListBinding trainInclude;

  /**
   * Bound to iv_tag_title, which sits alongside tvTagTitle, bound to tv_tag_title.
   */
  @NonNull
  public final ImageView tagIcon;

  /**
   * Bound to iv_title_expend.
   */
  @NonNull
  public final ImageView titleExpand;

  @NonNull
  public final LinearLayout moreDate;

  @NonNull
  public final LinearLayout queryLoading;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final MyTabLayout queryTypeTabs;

  /**
   * Bound to top_bar_container, the id the details binding stores as topBarContainer.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvTagTitle;

  /**
   * Assigns each argument to its field unchanged. It performs no lookup and no null check.
   */
  public ActyFlightQueryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageBtnView travelStandardBtn, @NonNull UViewFlightQueryListBinding flightInclude,
      @NonNull UViewTrainQueryListBinding trainInclude, @NonNull ImageView tagIcon,
      @NonNull ImageView titleExpand, @NonNull LinearLayout moreDate,
      @NonNull LinearLayout queryLoading, @NonNull LinearLayout titleContainer,
      @NonNull RecyclerView dateList, @NonNull MyTabLayout queryTypeTabs,
      @NonNull XmlTitleBar topBar, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvTagTitle) {
    this.rootView = rootView;
    this.travelStandardBtn = travelStandardBtn;
    this.flightInclude = flightInclude;
    this.trainInclude = trainInclude;
    this.tagIcon = tagIcon;
    this.titleExpand = titleExpand;
    this.moreDate = moreDate;
    this.queryLoading = queryLoading;
    this.titleContainer = titleContainer;
    this.dateList = dateList;
    this.queryTypeTabs = queryTypeTabs;
    this.topBar = topBar;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent is still used for layout params, and the attach happens in the next step.
    View root = inflater.inflate(R.layout.acty_flight_query_list, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightQueryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps to the throw after this block, with id naming the lookup that failed. Earlier
    // lookups win, so if ll_more_date and rv_date are both absent, ll_more_date is reported.
    missingId: {
      id = R.id.ibv_travel_standard;
      ImageBtnView travelStandardBtn = ViewBindings.findChildViewById(rootView, id);
      if (travelStandardBtn == null) {
        break missingId;
      }

      id = R.id.include_flight;
      // Only the include's root is looked up here. The views inside it are checked by the nested
      // bind in the next step.
      View includeFlight = ViewBindings.findChildViewById(rootView, id);
      if (includeFlight == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Anything it throws
      // propagates out of this bind uncaught and is not reported through the missingId path.
      UViewFlightQueryListBinding flightInclude = UViewFlightQueryListBinding.bind(includeFlight);

      id = R.id.include_trian;
      View includeTrian = ViewBindings.findChildViewById(rootView, id);
      if (includeTrian == null) {
        break missingId;
      }
      // Same pattern as the flight include: null check first, then the nested bind on the found
      // root.
      UViewTrainQueryListBinding trainInclude = UViewTrainQueryListBinding.bind(includeTrian);

      id = R.id.iv_tag_title;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_expend;
      ImageView titleExpand = ViewBindings.findChildViewById(rootView, id);
      if (titleExpand == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout moreDate = ViewBindings.findChildViewById(rootView, id);
      if (moreDate == null) {
        break missingId;
      }

      id = R.id.ll_query_loading;
      LinearLayout queryLoading = ViewBindings.findChildViewById(rootView, id);
      if (queryLoading == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.tl_query_type;
      MyTabLayout queryTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (queryTypeTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws a
      // ClassCastException here, even after every lookup has succeeded.
      return new ActyFlightQueryListBinding((LinearLayout) rootView, travelStandardBtn,
          flightInclude, trainInclude, tagIcon, titleExpand, moreDate, queryLoading, titleContainer,
          dateList, queryTypeTabs, topBar, tvArriveCity, tvDepartCity, tvTagTitle);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an exception, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
