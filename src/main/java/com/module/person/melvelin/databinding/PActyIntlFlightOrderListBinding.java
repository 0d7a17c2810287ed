/*
 * Binds the p_acty_intl_flight_order_list layout to typed fields: the root LinearLayout, a
 * SwipeRefreshLayout, an order RecyclerView, a tab strip and a title bar. It follows the same
 * inflate-then-bind path as the other list bindings. A missing required child stops binding with a
 * NullPointerException that names its id.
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
 * Holds final references to the bound views; the only ways to get one are the static inflate and
 * bind methods.
 */
public final class PActyIntlFlightOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlightOrder;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private PActyIntlFlightOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlightOrder,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFlightOrder = rvFlightOrder;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyIntlFlightOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyIntlFlightOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; adding to it is a separate step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p_acty_intl_flight_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyIntlFlightOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the return and falls through to the error path with
    // id still set to the lookup that failed. For example, a missing rv_flight_order reports that
    // id even though tl_tabs and top_bar_container were never searched.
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

      // The unchecked cast means a non-LinearLayout root throws ClassCastException here.
      return new PActyIntlFlightOrderListBinding((LinearLayout) rootView, refreshLayout,
          rvFlightOrder, tlTabs, topBarContainer);
    }
    // Only reached after a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
