/*
 * Binds the views of one activity layout to typed final fields, so callers reach each view without
 * looking it up again. A caller gets an instance from inflate, which builds the layout from
 * resources and hands the result to bind, or from bind directly on a view tree that is already
 * inflated. bind resolves every required child by id in a fixed order and stops at the first one
 * that is absent. A returned instance therefore always has the root and all twenty-one child
 * fields set. The object holds only these view references and no other state.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyIntlFlightQueryDetailsNewBinding implements ViewBinding {
  /**
   * The layout's top-level view: the same object given to bind, cast to RelativeLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * A Compose host inside the view-based layout; binding only locates it, and the caller must set
   * its content.
   */
  @NonNull
  public final ComposeView composeFlightLowPrice;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  @NonNull
  public final ImageView ivLegDetails;

  @NonNull
  public final ImageView ivRemidClose;

  @NonNull
  public final ImageView ivTagTitle;

  /**
   * Declared as a plain View, so only View methods are available without a cast, whatever the id
   * suggests.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llFlightInfo;

  @NonNull
  public final LinearLayout llFlightInfoContainer;

  @NonNull
  public final LinearLayout llLegDetails;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRouteTitleContainer;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvCabins;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final TextView tvLegDetails;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final MyTextView tvRemind;

  /**
   * Also typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View vTopFlightInfo;

  /**
   * Stores the views it is given and does no lookups or null checks itself; only bind guarantees
   * that every argument is non-null.
   */
  public ActyIntlFlightQueryDetailsNewBinding(@NonNull RelativeLayout root,
      @NonNull ComposeView composeFlightLowPrice, @NonNull ImageBtnView ibvTravelStandard,
      @NonNull ImageView ivLegDetails, @NonNull ImageView ivRemidClose,
      @NonNull ImageView ivTagTitle, @NonNull View ivThemeBg, @NonNull LinearLayout llFlightInfo,
      @NonNull LinearLayout llFlightInfoContainer, @NonNull LinearLayout llLegDetails,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llRemind,
      @NonNull LinearLayout llRouteTitleContainer, @NonNull NullView nullView,
      @NonNull RecyclerView rvCabins, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull TextView tvLegDetails, @NonNull TextView tvNoMore, @NonNull MyTextView tvRemind,
      @NonNull View vTopFlightInfo) {
    this.root = root;
    this.composeFlightLowPrice = composeFlightLowPrice;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivLegDetails = ivLegDetails;
    this.ivRemidClose = ivRemidClose;
    this.ivTagTitle = ivTagTitle;
    this.ivThemeBg = ivThemeBg;
    this.llFlightInfo = llFlightInfo;
    this.llFlightInfoContainer = llFlightInfoContainer;
    this.llLegDetails = llLegDetails;
    this.llLoading = llLoading;
    this.llRemind = llRemind;
    this.llRouteTitleContainer = llRouteTitleContainer;
    this.nullView = nullView;
    this.rvCabins = rvCabins;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvLegDetails = tvLegDetails;
    this.tvNoMore = tvNoMore;
    this.tvRemind = tvRemind;
    this.vTopFlightInfo = vTopFlightInfo;
  }

  /**
   * Satisfies ViewBinding, so generic code such as setContentView(binding.getRoot()) can use the
   * layout without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching; the root's layout params then come from no
   * parent, and the caller must place the view itself.
   */
  @NonNull
  public static ActyIntlFlightQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightQueryDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.acty_intl_flight_query_details_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from the matching layout; rootView itself must be a RelativeLayout,
   * and its children are found by id.
   */
  @NonNull
  public static ActyIntlFlightQueryDetailsNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // A break leaves this labeled block, skips the return and reaches the exception below;
    // finishing every lookup returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.compose_flight_low_price;
      // findChildViewById searches only below rootView and casts to the declared type, so a view
      // of another class with this id throws ClassCastException rather than yielding null.
      ComposeView composeFlightLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (composeFlightLowPrice == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_leg_details;
      ImageView ivLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivLegDetails == null) {
        break missingId;
      }

      id = R.id.iv_remid_close;
      ImageView ivRemidClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemidClose == null) {
        break missingId;
      }

      id = R.id.iv_tag_title;
      ImageView ivTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTitle == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_flight_info;
      LinearLayout llFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfo == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_container;
      LinearLayout llFlightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_leg_details;
      LinearLayout llLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLegDetails == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_route_title_container;
      LinearLayout llRouteTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTitleContainer == null) {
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

      id = R.id.tv_leg_details;
      TextView tvLegDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLegDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      MyTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.v_top_flight_info;
      View vTopFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopFlightInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root of any other type throws
      // ClassCastException here.
      return new ActyIntlFlightQueryDetailsNewBinding((RelativeLayout) rootView,
          composeFlightLowPrice, ibvTravelStandard, ivLegDetails, ivRemidClose, ivTagTitle,
          ivThemeBg, llFlightInfo, llFlightInfoContainer, llLegDetails, llLoading, llRemind,
          llRouteTitleContainer, nullView, rvCabins, topBarContainer, tvArriveCity, tvDepartCity,
          tvLegDetails, tvNoMore, tvRemind, vTopFlightInfo);
    }
    // Turns the numeric id into its full resource name, so a missing rv_cabins is reported in
    // package:id/rv_cabins form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
