/*
 * Gives typed fields for the children of layout R.layout.acty_flight_round_trip_query_list, so
 * callers need no ID lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds twelve required children, wraps the two included sections in their own
 * binding objects, and passes everything to the constructor in a fixed order. If any child is
 * absent, bind throws a NullPointerException naming that resource, so a returned instance never
 * has a null field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyFlightRoundTripQueryListBinding implements ViewBinding {
  /**
   * Filled by bind's cast of rootView to RelativeLayout and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BottomSheetNewView bottomFlightDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  /**
   * Holds a binding object rather than a view, so the section's inner views are reached through
   * it; includeViewGo is built the same way from include_view_go.
   */
  @NonNull
  public final UViewFlightRoundTripListBinding includeViewBack;

  @NonNull
  public final UViewFlightRoundTripListBinding includeViewGo;

  @NonNull
  public final ImageView ivTitleExpend;

  @NonNull
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  /**
   * Arguments are positional, and several pairs share a type: the two include bindings,
   * llRemindContainer with llTitle, and tvArriveCity with tvDepartCity. A swapped pair compiles
   * but wires the wrong views, so keep this order matching bind's call.
   */
  public ActyFlightRoundTripQueryListBinding(@NonNull RelativeLayout root,
      @NonNull BottomSheetNewView bottomFlightDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep,
      @NonNull ImageBtnView ibvTravelStandard,
      @NonNull UViewFlightRoundTripListBinding includeViewBack,
      @NonNull UViewFlightRoundTripListBinding includeViewGo, @NonNull ImageView ivTitleExpend,
      @NonNull LinearLayout llRemindContainer, @NonNull LinearLayout llTitle,
      @NonNull NullView nullView, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity) {
    this.root = root;
    this.bottomFlightDetails = bottomFlightDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.ibvTravelStandard = ibvTravelStandard;
    this.includeViewBack = includeViewBack;
    this.includeViewGo = includeViewGo;
    this.ivTitleExpend = ivTitleExpend;
    this.llRemindContainer = llRemindContainer;
    this.llTitle = llTitle;
    this.nullView = nullView;
    this.topBarContainer = topBarContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActyFlightRoundTripQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRoundTripQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs, while
    // a given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.acty_flight_round_trip_query_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightRoundTripQueryListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks past the return, and id still holds the ID that failed. If ll_title
    // and null_view are both absent, the break happens at ll_title and only that one is named.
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

      id = R.id.include_view_back;
      // Found as a plain View, and its own binding class's bind turns it into the object the field
      // keeps.
      View includeViewBack = ViewBindings.findChildViewById(rootView, id);
      if (includeViewBack == null) {
        break missingId;
      }
      UViewFlightRoundTripListBinding binding_includeViewBack = UViewFlightRoundTripListBinding.bind(includeViewBack);

      id = R.id.include_view_go;
      View includeViewGo = ViewBindings.findChildViewById(rootView, id);
      if (includeViewGo == null) {
        break missingId;
      }
      UViewFlightRoundTripListBinding binding_includeViewGo = UViewFlightRoundTripListBinding.bind(includeViewGo);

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

      // rootView must be a RelativeLayout; any other type throws ClassCastException here, after
      // all twelve lookups have passed.
      return new ActyFlightRoundTripQueryListBinding((RelativeLayout) rootView, bottomFlightDetails,
          bottomPriceNextStep, ibvTravelStandard, binding_includeViewBack, binding_includeViewGo,
          ivTitleExpend, llRemindContainer, llTitle, nullView, topBarContainer, tvArriveCity,
          tvDepartCity);
    }
    // Converts the numeric ID into its package:id/entry name, so the message ends in e.g.
    // :id/tv_depart_city rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
