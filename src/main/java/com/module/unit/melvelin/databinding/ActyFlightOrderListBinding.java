/*
 * Binds the acty_flight_order_list layout: a LinearLayout root with a refresh layout, a
 * RecyclerView, a Switch, a tab layout and a title bar. inflate builds the layout, optionally adds
 * it to a parent, and calls bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first one that is missing. A binding is returned only when all
 * five exist.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

/**
 * Every public field is non-null once an instance exists, because only bind constructs one and it
 * checks each view first.
 */
public final class ActyFlightOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlightOrder;

  /**
   * The platform android.widget.Switch, not an AppCompat or Material variant.
   */
  @NonNull
  public final Switch swTravel;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private ActyFlightOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlightOrder,
      @NonNull Switch swTravel, @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFlightOrder = rvFlightOrder;
    this.swTravel = swTravel;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching follows as a separate step.
    View root = inflater.inflate(R.layout.acty_flight_order_list, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id still holds the id whose lookup returned null.
    missingId: {
      // The check order here is refresh layout, list, switch, tabs, title bar; it decides which id
      // the error reports.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_flight_order;
      RecyclerView rvFlightOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvFlightOrder == null) {
        break missingId;
      }

      id = R.id.sw_travel;
      // Found by searching the root's descendants; a view with this id on the root itself would
      // not match.
      Switch swTravel = ViewBindings.findChildViewById(rootView, id);
      if (swTravel == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new ActyFlightOrderListBinding((LinearLayout) rootView, refreshLayout, rvFlightOrder,
          swTravel, tlTabs, topBarContainer);
    }
    // Turns the numeric id into a readable name, e.g. "com.module.unit.melvelin:id/sw_travel".
    String missingId = rootView.getResources().getResourceName(id);
    // The name is resolved only on the failure path, so successful binds do no resource-name
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
