/*
 * Inflates R.layout.acty_flight_round_trip_query_details_new and binds eleven child views under a
 * RelativeLayout root. These include a plain View, four LinearLayouts, a RecyclerView, a TextView
 * and widget types from the custom widget library. The two inflate overloads inflate without
 * attaching, add the root to a parent on request, and pass it to bind. bind checks the ids in a
 * fixed order inside a labeled block and returns a binding only if every view was found. On the
 * first miss it throws, naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.module.unit.melvelin.R;

/**
 * Holds only the root and the resolved views. Every field is final and set once by the
 * constructor.
 */
public final class ActyFlightRoundTripQueryDetailsNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  /**
   * Typed as plain View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFlightInfoType1View;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMoreCabin;

  /**
   * A custom widget type from the library; bind only checks that the id resolves to a view and
   * casts it to NullView.
   */
  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvCabins;

  @NonNull
  public final MyTabLayout tlCabinType;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvNoMore;

  /**
   * Public, so callers may build a binding directly and bypass bind's checks. Four LinearLayout
   * parameters sit side by side, so their order must match the field list and bind's call.
   */
  public ActyFlightRoundTripQueryDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageBtnView ibvTravelStandard, @NonNull View ivThemeBg,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFlightInfoType1View,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMoreCabin,
      @NonNull NullView nullView, @NonNull RecyclerView rvCabins,
      @NonNull MyTabLayout tlCabinType, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivThemeBg = ivThemeBg;
    this.llContainer = llContainer;
    this.llFlightInfoType1View = llFlightInfoType1View;
    this.llLoading = llLoading;
    this.llMoreCabin = llMoreCabin;
    this.nullView = nullView;
    this.rvCabins = rvCabins;
    this.tlCabinType = tlCabinType;
    this.topBarContainer = topBarContainer;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from one.
   */
  @NonNull
  public static ActyFlightRoundTripQueryDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRoundTripQueryDetailsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is returned and searched by
    // bind.
    View root = inflater.inflate(R.layout.acty_flight_round_trip_query_details_new, parent, false);
    // Adds the root to the parent only on request, so attachToParent = true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the step bindings, there is no explicit null check on rootView here; the first lookup
   * receives it as given.
   */
  @NonNull
  public static ActyFlightRoundTripQueryDetailsNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the last id tried is still available to the error path
    // after a break.
    int id;
    missingId: {
      // ibv_travel_standard is checked first. If it and tv_no_more are both missing, only
      // ibv_travel_standard is reported.
      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_info_type_1_view;
      LinearLayout llFlightInfoType1View = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoType1View == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_more_cabin;
      LinearLayout llMoreCabin = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCabin == null) {
        break missingId;
      }

      // The id null_view must be present in the layout like every other id here; a miss stops the
      // lookups and reports this id.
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

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActyFlightRoundTripQueryDetailsNewBinding((RelativeLayout) rootView,
          ibvTravelStandard, ivThemeBg, llContainer, llFlightInfoType1View, llLoading, llMoreCabin,
          nullView, rvCabins, tlCabinType, topBarContainer, tvNoMore);
    }
    // For example, if ll_more_cabin is missing, id is R.id.ll_more_cabin when the block exits.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
