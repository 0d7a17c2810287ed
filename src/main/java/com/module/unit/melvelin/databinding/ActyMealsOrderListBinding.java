/*
 * Binds the views of the meals order list layout to typed fields. inflate builds the layout and
 * passes its root to bind, which finds each required child by id and builds the binding through
 * the private constructor. If a child is missing, bind throws naming the first missing id. The
 * root must be a LinearLayout.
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

public final class ActyMealsOrderListBinding implements ViewBinding {
  /**
   * Top view of the bound layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx SwipeRefreshLayout class. Because the lookup result is cast on assignment, a view
   * of an unrelated class under this id throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMealsOrder;

  @NonNull
  public final Switch swTravel;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private ActyMealsOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMealsOrder,
      @NonNull Switch swTravel, @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMealsOrder = rvMealsOrder;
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
  public static ActyMealsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyMealsOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acty_meals_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyMealsOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break leaves id set to the lookup that failed, and the code after the block turns it
    // into a readable name. Checks run in field order, so tl_tabs is reported before
    // top_bar_container when both are missing.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_meals_order;
      RecyclerView rvMealsOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMealsOrder == null) {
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

      // The cast assumes the layout's root is a LinearLayout; bind does not check the root's type
      // before this point.
      return new ActyMealsOrderListBinding((LinearLayout) rootView, refreshLayout, rvMealsOrder,
          swTravel, tlTabs, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
