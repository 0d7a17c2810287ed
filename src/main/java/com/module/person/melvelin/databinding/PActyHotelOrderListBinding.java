/*
 * Binds the views of the p_acty_hotel_order_list layout to typed fields: the root LinearLayout, a
 * SwipeRefreshLayout, the hotel-order RecyclerView, a tab strip and a title bar. inflate creates
 * the view tree and passes its root to bind. bind looks up the four required children in a fixed
 * order and fails on the first one that is absent.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Instances are built only through inflate or bind; the constructor is private and the fields
 * never change afterwards.
 */
public final class PActyHotelOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotelOrder;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private PActyHotelOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHotelOrder,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHotelOrder = rvHotelOrder;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyHotelOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyHotelOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view twice; the view is added by hand only when asked, and a null parent with attachToParent
    // true would then fail.
    View root = inflater.inflate(R.layout.p_acty_hotel_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyHotelOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order refreshLayout, rv_hotel_order, tl_tabs, top_bar_container, and id is
    // updated before each. If only top_bar_container is absent, the first three succeed and the
    // exception names top_bar_container.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_hotel_order;
      RecyclerView rvHotelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelOrder == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PActyHotelOrderListBinding((LinearLayout) rootView, refreshLayout, rvHotelOrder,
          tlTabs, topBarContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
