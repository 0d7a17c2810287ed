/*
 * Binds the views of the acty_flight_query_details_new layout to typed final fields, so callers
 * can reach them without their own findViewById calls. The inflate overloads create the layout and
 * pass its root to bind. bind looks up eighteen child views by id in a fixed order and hands them,
 * with the root, to the constructor. A lookup that finds nothing ends the chain with a
 * NullPointerException naming that id, so a binding that is returned has no null fields. The
 * object holds no other state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Instances only hold view references: every field is final and is set once by the constructor.
 */
public final class ActyFlightQueryDetailsNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object passed to bind after a cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ComposeView composeFlightLowPrice;

  /**
   * Bound to ibv_travel_standard. Field names here do not always match their ids, so check the
   * pairing in bind before renaming either one.
   */
  @NonNull
  public final ImageBtnView travelStandardBtn;

  /**
   * Bound to iv_theme_bg and typed as a plain View, so only View methods can be used on it without
   * a cast.
   */
  @NonNull
  public final View themeBg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout flightInfoType1View;

  @NonNull
  public final LinearLayout flightInfoType2View;

  @NonNull
  public final LinearLayout llFlightLowPriceView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout moreCabin;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvCabins;

  @NonNull
  public final MyTabLayout tlCabinType;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final MyTextView tvTagTitle;

  @NonNull
  public final View vCabinType;

  public ActyFlightQueryDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView composeFlightLowPrice, @NonNull ImageBtnView travelStandardBtn,
      @NonNull View themeBg, @NonNull LinearLayout container,
      @NonNull LinearLayout flightInfoType1View, @NonNull LinearLayout flightInfoType2View,
      @NonNull LinearLayout llFlightLowPriceView,
      @NonNull LinearLayout loading, @NonNull LinearLayout moreCabin, @NonNull NullView nullView,
      @NonNull RecyclerView rvCabins, @NonNull MyTabLayout tlCabinType,
      @NonNull XmlTitleBar topBarContainer, @NonNull MyTextView tvArriveCity,
      @NonNull MyTextView tvDepartCity, @NonNull TextView tvNoMore, @NonNull MyTextView tvTagTitle,
      @NonNull View vCabinType) {
    this.rootView = rootView;
    this.composeFlightLowPrice = composeFlightLowPrice;
    this.travelStandardBtn = travelStandardBtn;
    this.themeBg = themeBg;
    this.container = container;
    this.flightInfoType1View = flightInfoType1View;
    this.flightInfoType2View = flightInfoType2View;
    this.llFlightLowPriceView = llFlightLowPriceView;
    this.loading = loading;
    this.moreCabin = moreCabin;
    this.nullView = nullView;
    this.rvCabins = rvCabins;
    this.tlCabinType = tlCabinType;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvNoMore = tvNoMore;
    this.tvTagTitle = tvTagTitle;
    this.vCabinType = vCabinType;
  }

  /**
   * Returns the view passed to bind, not any parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no container to build the
   * root's layout params from. The caller must add the root to a container itself.
   */
  @NonNull
  public static ActyFlightQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.acty_flight_query_details_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose descendants carry every id listed below.
   * Otherwise the final cast throws a ClassCastException, or the first absent id is reported.
   */
  @NonNull
  public static ActyFlightQueryDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // id whose lookup failed. Because the lookups run in this order, the first absent view is the
    // one reported. For example, if tv_arrive_city and tv_no_more are both missing, the message
    // names tv_arrive_city.
    missingId: {
      id = R.id.compose_flight_low_price;
      // findChildViewById returns null when no descendant has the id. If the match has the wrong
      // type, the assignment fails with a ClassCastException, which this block does not report by
      // id.
      ComposeView composeFlightLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (composeFlightLowPrice == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView travelStandardBtn = ViewBindings.findChildViewById(rootView, id);
      if (travelStandardBtn == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View themeBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_type_1_view;
      LinearLayout flightInfoType1View = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoType1View == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_type_2_view;
      LinearLayout flightInfoType2View = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoType2View == null) {
        break missingId;
      }

      id = R.id.ll_flight_low_price_view;
      LinearLayout llFlightLowPriceView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLowPriceView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ll_more_cabin;
      LinearLayout moreCabin = ViewBindings.findChildViewById(rootView, id);
      if (moreCabin == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_cabins;
      RecyclerView rvCabins = ViewBindings.findChildViewById(rootView, id);
      if (rvCabins == null) {
        break missingId;
      }

      id = R.id.tl_cabin_type;
      MyTabLayout tlCabinType = ViewBindings.findChildViewById(rootView, id);
      if (tlCabinType == null) {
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

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.v_cabin_type;
      View vCabinType = ViewBindings.findChildViewById(rootView, id);
      if (vCabinType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed.
      return new ActyFlightQueryDetailsNewBinding((RelativeLayout) rootView, composeFlightLowPrice,
          travelStandardBtn, themeBg, container, flightInfoType1View, flightInfoType2View, llFlightLowPriceView, loading,
          moreCabin, nullView, rvCabins, tlCabinType, topBarContainer, tvArriveCity, tvDepartCity,
          tvNoMore, tvTagTitle, vCabinType);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception rather than returned as null, so callers never get
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
