/*
 * Binds the views of the p_acty_flight_order_list layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind resolves each required child by
 * id and throws a NullPointerException naming the first id it cannot find. The finished object
 * holds the root LinearLayout, a SwipeRefreshLayout, the flight-order RecyclerView, a Switch, a
 * tab strip and a title bar.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

/**
 * Every view field is final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class PActyFlightOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlightOrder;

  @NonNull
  public final Switch swTravel;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private PActyFlightOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlightOrder,
      @NonNull Switch swTravel, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer) {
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
  public static PActyFlightOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.p_acty_flight_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFlightOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. For example, if refreshLayout and rv_flight_order resolve but sw_travel does not, the
    // exception reports sw_travel and the later ids are never checked.
    missingId: {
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

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException, not the missing-id error.
      return new PActyFlightOrderListBinding((LinearLayout) rootView, refreshLayout,
          rvFlightOrder, swTravel, tlTabs, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
