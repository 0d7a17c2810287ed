/*
 * Binds the round-trip flight query list layout to typed fields, so callers reach its views
 * without their own findViewById calls. A caller either uses an inflate overload, which inflates
 * the layout and hands its root to bind, or calls bind directly on a root inflated some other way.
 * bind looks up twelve child views in a fixed order, and the constructor stores them with the root
 * in final fields. Any missing view aborts the binding with an exception, so an instance returned
 * by bind has every field set.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.business.home.flight.domestic.component.FlightTripViewSectionComponent;

public final class PActyFlightRoundTripQueryListBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout, so if the layout's root element is another
   * class, bind fails there with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final BottomSheetNewView bottomFlightDetails;

  public final BottomNextStepNewView bottomPriceNextStep;

  public final ImageBtnView ibvTravelStandard;

  public final ImageView ivTitleExpend;

  public final LinearLayout llRemindContainer;

  public final LinearLayout llTitle;

  public final NullView nullView;

  public final XmlTitleBar topBarContainer;

  /**
   * tripViewBack and tripViewGo share one component type, so swapping their ids in bind would
   * still compile and would silently swap the two sections.
   */
  public final FlightTripViewSectionComponent tripViewBack;

  public final FlightTripViewSectionComponent tripViewGo;

  public final MyTextView tvArriveCity;

  public final MyTextView tvDepartCity;

  /**
   * Stores the views exactly as given, with no null checks. Only the path through bind guarantees
   * that every view exists.
   */
  public PActyFlightRoundTripQueryListBinding(RelativeLayout rootView,
      BottomSheetNewView bottomFlightDetails,
      BottomNextStepNewView bottomPriceNextStep, ImageBtnView ibvTravelStandard,
      ImageView ivTitleExpend, LinearLayout llRemindContainer,
      LinearLayout llTitle, NullView nullView,
      XmlTitleBar topBarContainer,
      FlightTripViewSectionComponent tripViewBack,
      FlightTripViewSectionComponent tripViewGo, MyTextView tvArriveCity,
      MyTextView tvDepartCity) {
    this.rootView = rootView;
    this.bottomFlightDetails = bottomFlightDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivTitleExpend = ivTitleExpend;
    this.llRemindContainer = llRemindContainer;
    this.llTitle = llTitle;
    this.nullView = nullView;
    this.topBarContainer = topBarContainer;
    this.tripViewBack = tripViewBack;
    this.tripViewGo = tripViewGo;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  public static PActyFlightRoundTripQueryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PActyFlightRoundTripQueryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params,
    // and the addView below does the attaching. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.p_acty_flight_round_trip_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, for example one already set as an activity's content. The lookups search
   * only the views under rootView.
   */
  public static PActyFlightRoundTripQueryListBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. At
    // that point id still holds the identifier of the lookup that failed.
    missingId: {
      id = R.id.bottom_flight_details;
      BottomSheetNewView bottomFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlightDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_title_expend;
      ImageView ivTitleExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleExpend == null) {
        break missingId;
      }

      id = R.id.ll_remind_container;
      LinearLayout llRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemindContainer == null) {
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

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.trip_view_back;
      FlightTripViewSectionComponent tripViewBack = ViewBindings.findChildViewById(rootView, id);
      if (tripViewBack == null) {
        break missingId;
      }

      id = R.id.trip_view_go;
      FlightTripViewSectionComponent tripViewGo = ViewBindings.findChildViewById(rootView, id);
      if (tripViewGo == null) {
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

      // Reached only when all twelve lookups found their view.
      return new PActyFlightRoundTripQueryListBinding((RelativeLayout) rootView,
          bottomFlightDetails, bottomPriceNextStep, ibvTravelStandard, ivTitleExpend,
          llRemindContainer, llTitle, nullView, topBarContainer, tripViewBack, tripViewGo,
          tvArriveCity, tvDepartCity);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // trip_view_go yields a name ending in id/trip_view_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
