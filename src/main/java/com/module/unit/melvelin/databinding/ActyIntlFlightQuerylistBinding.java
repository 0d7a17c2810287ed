/*
 * Binds the views of a second activity layout to typed final fields, so callers get each view
 * straight from this object. The flow is the same as for any ViewBinding: inflate builds the
 * layout from resources and then calls bind, or a caller runs bind on a tree it already holds.
 * bind looks up each required child by id and builds the instance only when all of them are found;
 * otherwise it throws and names the first id that is absent. Once built, the object keeps the root
 * and twenty-five child references and nothing else. It attaches no listeners and sets no view
 * content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;

public final class ActyIntlFlightQuerylistBinding implements ViewBinding {
  /**
   * The top-level view of the layout, cast from the tree passed to bind and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  /**
   * One of three parallel sort controls (price, recommend, time), each a LinearLayout holding an
   * ImageView and a TextView; binding only exposes them, and any selection state is kept by
   * callers.
   */
  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortRecommend;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final ImageView ivTagTitle;

  /**
   * Typed as an ImageView, so image APIs such as setImageResource work on it directly.
   */
  @NonNull
  public final ImageView ivTitleExpend;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSortPrice;

  @NonNull
  public final LinearLayout llSortRecommend;

  @NonNull
  public final LinearLayout llSortTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvFlights;

  /**
   * A ShadowLayout from an external library; its class must match the layout's element, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout sdlTopContainer;

  /**
   * The layout's own title bar widget, found like any other child, so the id must sit below the
   * root and not on it.
   */
  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvDepartTime;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortRecommend;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final MyTextView tvTagTitle;

  @NonNull
  public final TextView tvTopTax;

  /**
   * Only assigns fields and checks nothing; it relies on bind, or a careful caller, having
   * resolved all twenty-six arguments to non-null views.
   */
  public ActyIntlFlightQuerylistBinding(@NonNull RelativeLayout root,
      @NonNull ImageBtnView ibvTravelStandard, @NonNull ImageView ivSortPrice,
      @NonNull ImageView ivSortRecommend, @NonNull ImageView ivSortTime,
      @NonNull ImageView ivTagTitle, @NonNull ImageView ivTitleExpend,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llSortPrice,
      @NonNull LinearLayout llSortRecommend, @NonNull LinearLayout llSortTime,
      @NonNull LinearLayout llTitle, @NonNull NullView nullView, @NonNull RecyclerView rvFlights,
      @NonNull ShadowLayout sdlTopContainer, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvDepartTime, @NonNull TextView tvSortPrice,
      @NonNull TextView tvSortRecommend, @NonNull TextView tvSortTime,
      @NonNull MyTextView tvTagTitle, @NonNull TextView tvTopTax) {
    this.root = root;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivSortPrice = ivSortPrice;
    this.ivSortRecommend = ivSortRecommend;
    this.ivSortTime = ivSortTime;
    this.ivTagTitle = ivTagTitle;
    this.ivTitleExpend = ivTitleExpend;
    this.llBottomContainer = llBottomContainer;
    this.llEmptyView = llEmptyView;
    this.llLoading = llLoading;
    this.llSortPrice = llSortPrice;
    this.llSortRecommend = llSortRecommend;
    this.llSortTime = llSortTime;
    this.llTitle = llTitle;
    this.nullView = nullView;
    this.rvFlights = rvFlights;
    this.sdlTopContainer = sdlTopContainer;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartTime = tvDepartTime;
    this.tvSortPrice = tvSortPrice;
    this.tvSortRecommend = tvSortRecommend;
    this.tvSortTime = tvSortTime;
    this.tvTagTitle = tvTagTitle;
    this.tvTopTax = tvTopTax;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Detached variant: with a null parent the root gets no parent-derived layout params, and the
   * caller must add the view wherever it belongs.
   */
  @NonNull
  public static ActyIntlFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightQuerylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a non-null parent here only shapes the root's layout params,
    // and attaching happens in the step below.
    View root = inflater.inflate(R.layout.acty_intl_flight_querylist, parent, false);
    // Attaching is done by hand after inflating, so when the flag is true a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree inflated from the matching layout, for example one a fragment or adapter
   * already holds; the tree is searched, never inflated.
   */
  @NonNull
  public static ActyIntlFlightQuerylistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break always leaves the failing view's id here for the
    // error message.
    int id;
    // Falling out of this labeled block through any break leads only to the exception; the sole
    // normal exit is the return at its end.
    missingId: {
      // Each lookup in order: set the id, search the descendants, and break on null; if two ids
      // are missing, the earlier one in this sequence is the one reported.
      id = R.id.ibv_travel_standard;
      // The generic lookup casts to ImageBtnView unchecked; a view of an unrelated class under
      // this id throws ClassCastException here, not a missing-id error.
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_sort_price;
      ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort_recommend;
      ImageView ivSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSortRecommend == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.iv_tag_title;
      ImageView ivTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_expend;
      ImageView ivTitleExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleExpend == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_sort_price;
      LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSortPrice == null) {
        break missingId;
      }

      id = R.id.ll_sort_recommend;
      LinearLayout llSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llSortRecommend == null) {
        break missingId;
      }

      id = R.id.ll_sort_time;
      LinearLayout llSortTime = ViewBindings.findChildViewById(rootView, id);
      if (llSortTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      // This list view is found like the other children; binding sets no adapter or layout manager
      // on it, so the caller must supply both before items appear.
      id = R.id.rv_flights;
      RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvFlights == null) {
        break missingId;
      }

      id = R.id.sdl_top_container;
      ShadowLayout sdlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdlTopContainer == null) {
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

      id = R.id.tv_depart_time;
      MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_recommend;
      TextView tvSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSortRecommend == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tax;
      TextView tvTopTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTax == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all twenty-five children are
      // found, so a wrong root type fails here and not earlier.
      return new ActyIntlFlightQuerylistBinding((RelativeLayout) rootView, ibvTravelStandard,
          ivSortPrice, ivSortRecommend, ivSortTime, ivTagTitle, ivTitleExpend, llBottomContainer,
          llEmptyView, llLoading, llSortPrice, llSortRecommend, llSortTime, llTitle, nullView,
          rvFlights, sdlTopContainer, topBarContainer, tvArriveCity, tvDepartCity, tvDepartTime,
          tvSortPrice, tvSortRecommend, tvSortTime, tvTagTitle, tvTopTax);
    }
    // Gives the readable resource name for the id left by the break; for ll_sort_time this would
    // read in package:id/ll_sort_time form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as NullPointerException, so callers see a failure at bind time instead
    // of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
