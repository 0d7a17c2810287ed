/*
 * Binds the acty_flight_query_new layout to typed fields. These include a banner, an apply-code
 * query view, tab and title widgets, a scroll container, a history RecyclerView, and several
 * LinearLayout, TextView and plain View references. The inflate overloads inflate the layout and
 * call bind. bind looks up thirty view ids in a fixed order, stops at the first absent one and
 * throws a NullPointerException with its resource name. When every lookup succeeds, the root (cast
 * to RelativeLayout) and the found views go to the constructor, which only stores them.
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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.HsApplyCodeQueryView;
import com.youth.banner.Banner;

/**
 * Holds view references only. Every field is final and is set once, so a binding is tied to the
 * one view tree it was built from.
 */
public final class ActyFlightQueryNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as com.youth.banner.Banner. If the view under id banner has another type, the lookup
   * fails with a ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final Banner banner;

  /**
   * Bound to custom_query_apply_code and typed as this module's HsApplyCodeQueryView.
   */
  @NonNull
  public final HsApplyCodeQueryView customQueryApplyCode;

  /**
   * Bound to ibv_travel_standard, the same id the two other bindings use for their
   * travelStandardBtn.
   */
  @NonNull
  public final ImageBtnView travelStandardBtn;

  /**
   * Bound to iv_traveler_arrow.
   */
  @NonNull
  public final ImageView travelerArrow;

  @NonNull
  public final LinearLayout addSegment;

  @NonNull
  public final LinearLayout historyTrip;

  @NonNull
  public final LinearLayout intlFlightEnquiry;

  @NonNull
  public final LinearLayout multiSegment;

  /**
   * A different view from multiSegment: this one comes from ll_multi_segment_container, while
   * multiSegment comes from ll_multi_segment.
   */
  @NonNull
  public final LinearLayout multiSegmentContainer;

  @NonNull
  public final LinearLayout myKefu;

  @NonNull
  public final LinearLayout myOrder;

  /**
   * Bound to ll_number. Its text is held separately in tvNumber, from tv_number.
   */
  @NonNull
  public final LinearLayout numberContainer;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final LinearLayout orderEnquiry;

  @NonNull
  public final LinearLayout travelerClear;

  @NonNull
  public final LinearLayout travelerContainer;

  /**
   * The RelativeLayout under rl_banner, found by its own lookup, separate from banner. Their
   * nesting is set by the layout, not by this binding.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvHistoryTrip;

  /**
   * Typed as NestedScrollView and bound to sl_container.
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlQueryTabs;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final MyTextView tvCabin;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final MyTextView tvNumber;

  @NonNull
  public final TextView tvSearchFlight;

  @NonNull
  public final MyTextView tvTravelerName;

  /**
   * vBg, vCabin, vTabMasking and vTraveler are typed as plain View, so any subclass at those ids
   * binds without a cast error.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vCabin;

  @NonNull
  public final View vTabMasking;

  @NonNull
  public final View vTraveler;

  /**
   * Parameter order must match the argument order in bind. Twelve parameters are LinearLayout and
   * four are View, so swapping two of the same type still compiles and binds the wrong view.
   */
  public ActyFlightQueryNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull HsApplyCodeQueryView customQueryApplyCode,
      @NonNull ImageBtnView travelStandardBtn, @NonNull ImageView travelerArrow,
      @NonNull LinearLayout addSegment, @NonNull LinearLayout historyTrip,
      @NonNull LinearLayout intlFlightEnquiry, @NonNull LinearLayout multiSegment,
      @NonNull LinearLayout multiSegmentContainer, @NonNull LinearLayout myKefu,
      @NonNull LinearLayout myOrder, @NonNull LinearLayout numberContainer,
      @NonNull LinearLayout operationContainer, @NonNull LinearLayout orderEnquiry,
      @NonNull LinearLayout travelerClear, @NonNull LinearLayout travelerContainer,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvHistoryTrip,
      @NonNull NestedScrollView slContainer, @NonNull MyTabLayout tlQueryTabs,
      @NonNull XmlTitleBar topBarContainer, @NonNull MyTextView tvCabin,
      @NonNull TextView tvHistoryClear, @NonNull MyTextView tvNumber,
      @NonNull TextView tvSearchFlight, @NonNull MyTextView tvTravelerName, @NonNull View vBg,
      @NonNull View vCabin, @NonNull View vTabMasking, @NonNull View vTraveler) {
    this.rootView = rootView;
    this.banner = banner;
    this.customQueryApplyCode = customQueryApplyCode;
    this.travelStandardBtn = travelStandardBtn;
    this.travelerArrow = travelerArrow;
    this.addSegment = addSegment;
    this.historyTrip = historyTrip;
    this.intlFlightEnquiry = intlFlightEnquiry;
    this.multiSegment = multiSegment;
    this.multiSegmentContainer = multiSegmentContainer;
    this.myKefu = myKefu;
    this.myOrder = myOrder;
    this.numberContainer = numberContainer;
    this.operationContainer = operationContainer;
    this.orderEnquiry = orderEnquiry;
    this.travelerClear = travelerClear;
    this.travelerContainer = travelerContainer;
    this.rlBanner = rlBanner;
    this.rvHistoryTrip = rvHistoryTrip;
    this.slContainer = slContainer;
    this.tlQueryTabs = tlQueryTabs;
    this.topBarContainer = topBarContainer;
    this.tvCabin = tvCabin;
    this.tvHistoryClear = tvHistoryClear;
    this.tvNumber = tvNumber;
    this.tvSearchFlight = tvSearchFlight;
    this.tvTravelerName = tvTravelerName;
    this.vBg = vBg;
    this.vCabin = vCabin;
    this.vTabMasking = vTabMasking;
    this.vTraveler = vTraveler;
  }

  /**
   * Returns the exact view passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller has to attach
   * it.
   */
  @NonNull
  public static ActyFlightQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.acty_flight_query_new, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout whose descendants hold all thirty ids below. A
   * missing id is reported by name, while a wrong root type fails at the cast.
   */
  @NonNull
  public static ActyFlightQueryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks to the throw after this block, with id left at the failing id.
    // For example, if only tv_cabin is absent, the twenty-one lookups before it succeed, and id
    // holds R.id.tv_cabin when the break jumps.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no descendant of rootView carries the id. A match of
      // the wrong type throws a ClassCastException on assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      HsApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView travelStandardBtn = ViewBindings.findChildViewById(rootView, id);
      if (travelStandardBtn == null) {
        break missingId;
      }

      id = R.id.iv_traveler_arrow;
      ImageView travelerArrow = ViewBindings.findChildViewById(rootView, id);
      if (travelerArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout addSegment = ViewBindings.findChildViewById(rootView, id);
      if (addSegment == null) {
        break missingId;
      }

      id = R.id.ll_history_trip;
      LinearLayout historyTrip = ViewBindings.findChildViewById(rootView, id);
      if (historyTrip == null) {
        break missingId;
      }

      id = R.id.ll_intl_flight_enquiry;
      LinearLayout intlFlightEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (intlFlightEnquiry == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment;
      LinearLayout multiSegment = ViewBindings.findChildViewById(rootView, id);
      if (multiSegment == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment_container;
      LinearLayout multiSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_kefu;
      LinearLayout myKefu = ViewBindings.findChildViewById(rootView, id);
      if (myKefu == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_enquiry;
      LinearLayout orderEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (orderEnquiry == null) {
        break missingId;
      }

      id = R.id.ll_traveler_clear;
      LinearLayout travelerClear = ViewBindings.findChildViewById(rootView, id);
      if (travelerClear == null) {
        break missingId;
      }

      id = R.id.ll_traveler_container;
      LinearLayout travelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelerContainer == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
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

      id = R.id.tl_query_tabs;
      MyTabLayout tlQueryTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlQueryTabs == null) {
        break missingId;
      }

      // top_bar_container also appears in the other two layouts. The search stays within
      // rootView's descendants, so the shared name does not mix views across layouts.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cabin;
      MyTextView tvCabin = ViewBindings.findChildViewById(rootView, id);
      if (tvCabin == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_number;
      MyTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_search_flight;
      TextView tvSearchFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFlight == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      MyTextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_cabin;
      View vCabin = ViewBindings.findChildViewById(rootView, id);
      if (vCabin == null) {
        break missingId;
      }

      id = R.id.v_tab_masking;
      View vTabMasking = ViewBindings.findChildViewById(rootView, id);
      if (vTabMasking == null) {
        break missingId;
      }

      id = R.id.v_traveler;
      View vTraveler = ViewBindings.findChildViewById(rootView, id);
      if (vTraveler == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast then requires the layout root to
      // be a RelativeLayout.
      return new ActyFlightQueryNewBinding((RelativeLayout) rootView, banner, customQueryApplyCode,
          travelStandardBtn, travelerArrow, addSegment, historyTrip, intlFlightEnquiry, multiSegment,
          multiSegmentContainer, myKefu, myOrder, numberContainer, operationContainer, orderEnquiry,
          travelerClear, travelerContainer, rlBanner, rvHistoryTrip, slContainer, tlQueryTabs,
          topBarContainer, tvCabin, tvHistoryClear, tvNumber, tvSearchFlight, tvTravelerName, vBg,
          vCabin, vTabMasking, vTraveler);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
