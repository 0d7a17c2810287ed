/*
 * Wraps the inflated flight query layout, R.layout.p_acty_flight_query, in an object with one
 * final field for each required child view, including a Banner and custom tab and text widgets.
 * inflate builds the tree and passes its root to bind. bind checks 25 ids in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws with the missing
 * id's resource name. getRoot returns the root RelativeLayout, and the object keeps no other
 * state.
 */
package com.module.person.melvelin.databinding;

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
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.youth.banner.Banner;

/**
 * The fields are final and assigned once, so a binding stays tied to a single inflated tree.
 */
public final class PActyFlightQueryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout only after all child lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView travelerArrowImage;

  @NonNull
  public final LinearLayout addSegmentContainer;

  @NonNull
  public final LinearLayout historyTripContainer;

  /**
   * Filled from R.id.ll_multi_segment, while multiSegmentListContainer below comes from
   * R.id.ll_multi_segment_container. The two are easy to swap when editing either side.
   */
  @NonNull
  public final LinearLayout multiSegmentContainer;

  @NonNull
  public final LinearLayout multiSegmentListContainer;

  @NonNull
  public final LinearLayout myKefuContainer;

  @NonNull
  public final LinearLayout myOrderContainer;

  @NonNull
  public final LinearLayout numberContainer;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final LinearLayout travelerClearContainer;

  @NonNull
  public final LinearLayout travelerContainer;

  /**
   * Filled from R.id.rl_banner. This is a separate RelativeLayout from rootLayout, and the lookup
   * fails with ClassCastException if that id is given another class.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView historyTripList;

  /**
   * Filled from R.id.sl_container.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MyTabLayout queryTabs;

  @NonNull
  public final XmlTitleBar titleBar;

  /**
   * Typed as MyTextView, so the layout must declare that class or a subclass under R.id.tv_cabin;
   * a plain TextView there fails the cast.
   */
  @NonNull
  public final MyTextView cabinText;

  @NonNull
  public final TextView historyClearText;

  @NonNull
  public final MyTextView numberText;

  @NonNull
  public final TextView searchFlightText;

  @NonNull
  public final MyTextView travelerNameText;

  /**
   * Filled from R.id.v_bg and typed as plain View; cabinView and travelerView below likewise come
   * from v_cabin and v_traveler and accept any view class.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View cabinView;

  @NonNull
  public final View travelerView;

  /**
   * Assigns each argument unchanged, with no null checks at runtime. The order matches bind's
   * lookup order.
   */
  public PActyFlightQueryBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner banner,
      @NonNull ImageView travelerArrowImage, @NonNull LinearLayout addSegmentContainer,
      @NonNull LinearLayout historyTripContainer, @NonNull LinearLayout multiSegmentContainer,
      @NonNull LinearLayout multiSegmentListContainer, @NonNull LinearLayout myKefuContainer,
      @NonNull LinearLayout myOrderContainer, @NonNull LinearLayout numberContainer,
      @NonNull LinearLayout operationContainer, @NonNull LinearLayout travelerClearContainer,
      @NonNull LinearLayout travelerContainer, @NonNull RelativeLayout bannerLayout,
      @NonNull RecyclerView historyTripList, @NonNull NestedScrollView scrollContainer,
      @NonNull MyTabLayout queryTabs, @NonNull XmlTitleBar titleBar, @NonNull MyTextView cabinText,
      @NonNull TextView historyClearText, @NonNull MyTextView numberText,
      @NonNull TextView searchFlightText, @NonNull MyTextView travelerNameText, @NonNull View bgView,
      @NonNull View cabinView, @NonNull View travelerView) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.travelerArrowImage = travelerArrowImage;
    this.addSegmentContainer = addSegmentContainer;
    this.historyTripContainer = historyTripContainer;
    this.multiSegmentContainer = multiSegmentContainer;
    this.multiSegmentListContainer = multiSegmentListContainer;
    this.myKefuContainer = myKefuContainer;
    this.myOrderContainer = myOrderContainer;
    this.numberContainer = numberContainer;
    this.operationContainer = operationContainer;
    this.travelerClearContainer = travelerClearContainer;
    this.travelerContainer = travelerContainer;
    this.bannerLayout = bannerLayout;
    this.historyTripList = historyTripList;
    this.scrollContainer = scrollContainer;
    this.queryTabs = queryTabs;
    this.titleBar = titleBar;
    this.cabinText = cabinText;
    this.historyClearText = historyClearText;
    this.numberText = numberText;
    this.searchFlightText = searchFlightText;
    this.travelerNameText = travelerNameText;
    this.bgView = bgView;
    this.cabinView = cabinView;
    this.travelerView = travelerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PActyFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout_* attributes and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.p_acty_flight_query, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it;
    // attachment happens before bind, so a missing id throws after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The type of each result comes from the local it is assigned to, so a view of the wrong class
   * under a listed id throws ClassCastException at that assignment rather than breaking out.
   */
  @NonNull
  public static PActyFlightQueryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // A break leaves the block with id set to the lookup that failed. Example: if both banner and
    // v_bg are absent, banner is tried first, so the error names banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_traveler_arrow;
      ImageView travelerArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (travelerArrowImage == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout addSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_history_trip;
      LinearLayout historyTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyTripContainer == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment;
      LinearLayout multiSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment_container;
      LinearLayout multiSegmentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSegmentListContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_kefu;
      LinearLayout myKefuContainer = ViewBindings.findChildViewById(rootView, id);
      if (myKefuContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout myOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myOrderContainer == null) {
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

      id = R.id.ll_traveler_clear;
      LinearLayout travelerClearContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelerClearContainer == null) {
        break missingId;
      }

      id = R.id.ll_traveler_container;
      LinearLayout travelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelerContainer == null) {
        break missingId;
      }

      // rl_banner is looked up as a child of the root, separately from the Banner found under
      // R.id.banner.
      id = R.id.rl_banner;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.rv_history_trip;
      RecyclerView historyTripList = ViewBindings.findChildViewById(rootView, id);
      if (historyTripList == null) {
        break missingId;
      }

      // Like the other ids here, R.id.top_bar_container is shared with the order details binding,
      // but each binding resolves it only under its own root view.
      id = R.id.sl_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tl_query_tabs;
      MyTabLayout queryTabs = ViewBindings.findChildViewById(rootView, id);
      if (queryTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Three lookups (tv_cabin, tv_number and tv_traveler_name) expect MyTextView, while
      // tv_history_clear and tv_search_flight accept any TextView.
      id = R.id.tv_cabin;
      MyTextView cabinText = ViewBindings.findChildViewById(rootView, id);
      if (cabinText == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      TextView historyClearText = ViewBindings.findChildViewById(rootView, id);
      if (historyClearText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      MyTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_search_flight;
      TextView searchFlightText = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightText == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      MyTextView travelerNameText = ViewBindings.findChildViewById(rootView, id);
      if (travelerNameText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.v_cabin;
      View cabinView = ViewBindings.findChildViewById(rootView, id);
      if (cabinView == null) {
        break missingId;
      }

      id = R.id.v_traveler;
      View travelerView = ViewBindings.findChildViewById(rootView, id);
      if (travelerView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root cast happens here, after them.
      return new PActyFlightQueryBinding((RelativeLayout) rootView, banner, travelerArrowImage,
          addSegmentContainer, historyTripContainer, multiSegmentContainer,
          multiSegmentListContainer, myKefuContainer, myOrderContainer, numberContainer,
          operationContainer, travelerClearContainer, travelerContainer, bannerLayout,
          historyTripList, scrollContainer, queryTabs, titleBar, cabinText, historyClearText,
          numberText, searchFlightText, travelerNameText, bgView, cabinView, travelerView);
    }
    // The resource name in the form package:type/entry becomes part of the message, and the
    // NullPointerException reaches inflate's caller with no binding created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
