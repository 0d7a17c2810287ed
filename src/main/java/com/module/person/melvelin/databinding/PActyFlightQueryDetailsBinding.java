/*
 * Binds the views of the flight query details layout to typed, non-null fields so callers can
 * reach them without their own lookups. Callers enter through one of the two inflate methods,
 * which inflate the layout and pass it to bind, or call bind directly on a view that is already
 * inflated. bind looks up fourteen child views by id, in a fixed order, and builds the binding
 * through the constructor only when every one is found. If any lookup fails it throws right away,
 * naming that view's resource id, so no partly filled binding is ever returned.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * Instances are immutable once built; each field keeps the reference found by bind for as long as
 * the binding is held.
 */
public final class PActyFlightQueryDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under the id v_cabin_type, not a name that matches the field.
   */
  @NonNull
  public final View cabinTypeView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView cabinsRecycler;

  @NonNull
  public final MyTabLayout cabinTypeTabs;

  @NonNull
  public final MyTextView arriveCityText;

  @NonNull
  public final MyTextView departCityText;

  @NonNull
  public final LinearLayout flightInfoType1Layout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout moreCabinLayout;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final LinearLayout notCabinLayout;

  /**
   * Found under the id top_bar_container.
   */
  @NonNull
  public final XmlTitleBar topBar;

  /**
   * Found under the id iv_theme_bg.
   */
  @NonNull
  public final View themeBgView;

  @NonNull
  public final MyTextView tagTitleText;

  /**
   * The parameter order here differs from the field order, and bind passes its arguments by
   * position, so a view added to the layout must be placed at the same position in both the
   * constructor and the bind call.
   */
  public PActyFlightQueryDetailsBinding(@NonNull RelativeLayout rootView, @NonNull View themeBgView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout flightInfoType1Layout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout moreCabinLayout,
      @NonNull LinearLayout notCabinLayout, @NonNull RecyclerView cabinsRecycler,
      @NonNull MyTabLayout cabinTypeTabs, @NonNull XmlTitleBar topBar,
      @NonNull MyTextView arriveCityText, @NonNull MyTextView departCityText,
      @NonNull TextView noMoreText, @NonNull MyTextView tagTitleText, @NonNull View cabinTypeView) {
    this.root = rootView;
    this.cabinTypeView = cabinTypeView;
    this.containerLayout = containerLayout;
    this.cabinsRecycler = cabinsRecycler;
    this.cabinTypeTabs = cabinTypeTabs;
    this.arriveCityText = arriveCityText;
    this.departCityText = departCityText;
    this.flightInfoType1Layout = flightInfoType1Layout;
    this.loadingLayout = loadingLayout;
    this.moreCabinLayout = moreCabinLayout;
    this.noMoreText = noMoreText;
    this.notCabinLayout = notCabinLayout;
    this.topBar = topBar;
    this.themeBgView = themeBgView;
    this.tagTitleText = tagTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the view it was given.
    return root;
  }

  @NonNull
  public static PActyFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.p_acty_flight_query_details, parent, false);
    if (attachToParent) {
      // Attaching here, before bind runs, means the binding wraps a view that is already in the
      // parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFlightQueryDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw below;
    // reaching the end of the block only happens when all lookups succeed.
    missingId: {
      id = R.id.iv_theme_bg;
      View themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_type_1_view;
      LinearLayout flightInfoType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoType1Layout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_cabin;
      LinearLayout moreCabinLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreCabinLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_cabin;
      LinearLayout notCabinLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCabinLayout == null) {
        break missingId;
      }

      id = R.id.rv_cabins;
      RecyclerView cabinsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cabinsRecycler == null) {
        break missingId;
      }

      id = R.id.tl_cabin_type;
      MyTabLayout cabinTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (cabinTypeTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      MyTextView arriveCityText = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityText == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView departCityText = ViewBindings.findChildViewById(rootView, id);
      if (departCityText == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      MyTextView tagTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleText == null) {
        break missingId;
      }

      id = R.id.v_cabin_type;
      View cabinTypeView = ViewBindings.findChildViewById(rootView, id);
      if (cabinTypeView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PActyFlightQueryDetailsBinding((RelativeLayout) rootView, themeBgView,
          containerLayout, flightInfoType1Layout, loadingLayout, moreCabinLayout, notCabinLayout,
          cabinsRecycler, cabinTypeTabs, topBar, arriveCityText, departCityText, noMoreText,
          tagTitleText, cabinTypeView);
    }
    // id still holds the lookup that failed, so the message names it; for example, if ll_loading
    // is absent the text ends with that id's full resource name in package:id/ll_loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
