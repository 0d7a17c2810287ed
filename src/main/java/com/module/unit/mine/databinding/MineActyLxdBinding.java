/*
 * Binds the mine_acty_lxd layout, a RelativeLayout root holding a SwipeRefreshLayout, a
 * RecyclerView, a TitleBar and two TextViews. Inflation hands the tree to bind, which resolves the
 * five children by ID in alphabetical order. A complete set yields the binding; the first missing
 * ID ends in an exception naming it.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

/**
 * Only bind calls the private constructor, so each instance has all five views set, and all of
 * them belong to the tree getRoot returns.
 */
public final class MineActyLxdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLxd;

  /**
   * Typed as TitleBar here, while the account and password bindings type the same
   * top_bar_container ID as HsTitleBar. Code shared across these screens cannot treat the field as
   * one type.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTotalLxd;

  private MineActyLxdBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvLxd,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvTotalLxd) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvLxd = rvLxd;
    this.topBarContainer = topBarContainer;
    this.tvCurrency = tvCurrency;
    this.tvTotalLxd = tvTotalLxd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyLxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root only when attachToParent is true, which then requires a
   * non-null parent. bind runs after any attaching.
   */
  @NonNull
  public static MineActyLxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_acty_lxd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyLxdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // refreshLayout is looked up first, so it is the one reported when every view is absent.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_lxd;
      RecyclerView rvLxd = ViewBindings.findChildViewById(rootView, id);
      if (rvLxd == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_lxd;
      TextView tvTotalLxd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLxd == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new MineActyLxdBinding((RelativeLayout) rootView, refreshLayout, rvLxd, topBarContainer,
          tvCurrency, tvTotalLxd);
    }
    // With refreshLayout and rv_lxd found but top_bar_container absent, the break leaves id at
    // R.id.top_bar_container, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
