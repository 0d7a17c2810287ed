/*
 * Gives typed access to the views of the acty_bus_query_list layout under a RelativeLayout root: a
 * TitleBar, an HSwipeRefreshLayout, a RecyclerView, a bottom LinearLayout, and filter, price and
 * time entries. Each entry has an ImageView, a LinearLayout and a TextView. inflate builds the
 * tree and bind finds each id in turn, throwing at the first missing one. Only a complete set
 * reaches the private constructor, so every public field is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class ActyBusQueryListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows the ViewBinding root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The id is R.id.refreshLayout, the same constant used in the order-list binding, but here the
   * view must be an HSwipeRefreshLayout. The lookup's cast throws ClassCastException if the layout
   * holds another class under that id.
   */
  @NonNull
  public final HSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBus;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private ActyBusQueryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivPrice, @NonNull ImageView ivTime,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTime,
      @NonNull HSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBus,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvFilter, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivPrice = ivPrice;
    this.ivTime = ivTime;
    this.llBottomContainer = llBottomContainer;
    this.llFilter = llFilter;
    this.llPrice = llPrice;
    this.llTime = llTime;
    this.refreshLayout = refreshLayout;
    this.rvBus = rvBus;
    this.topBarContainer = topBarContainer;
    this.tvFilter = tvFilter;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyBusQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching happens below only when
    // asked for. In that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.acty_bus_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyBusQueryListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // Every break leaves this labeled block with id set to the view that was not found. If
    // ll_price is missing, the three image lookups and ll_bottom_container and ll_filter succeed
    // first. id then holds R.id.ll_price, and the message names it.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is cast to HSwipeRefreshLayout at this assignment. A view of another type under
      // this id fails here rather than returning null.
      HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bus;
      RecyclerView rvBus = ViewBindings.findChildViewById(rootView, id);
      if (rvBus == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned non-null. The cast requires the inflated
      // root to be a RelativeLayout.
      return new ActyBusQueryListBinding((RelativeLayout) rootView, ivFilter, ivPrice, ivTime,
          llBottomContainer, llFilter, llPrice, llTime, refreshLayout, rvBus, topBarContainer,
          tvFilter, tvPrice, tvTime);
    }
    // Only the break statements reach this point; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
