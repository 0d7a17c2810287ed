/*
 * Binds acty_hotel_vip_list to its LinearLayout root and four child views: a Banner, a
 * SwipeRefreshLayout, a RecyclerView and a title bar. inflate hands the root to bind, which looks
 * the views up in that order. bind throws a NullPointerException naming the first missing id, or
 * returns the binding.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class ActyHotelVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Only held here; the binding sets no refresh listener on this layout and no adapter on the
   * list, leaving both to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBindList;

  @NonNull
  public final TitleBar topBarContainer;

  public ActyHotelVipListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBindList,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.refreshLayout = refreshLayout;
    this.rvBindList = rvBindList;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Parent, when given, only supplies
    // layout params until the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.acty_hotel_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelVipListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id is refreshLayout in camel case, unlike the snake_case ids around it, and it must
      // match the layout exactly.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bind_list;
      RecyclerView rvBindList = ViewBindings.findChildViewById(rootView, id);
      if (rvBindList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must then be a LinearLayout, or
      // the cast throws a ClassCastException.
      return new ActyHotelVipListBinding((LinearLayout) rootView, banner, refreshLayout,
          rvBindList, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
