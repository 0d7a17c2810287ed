/*
 * Binds the acty_hotel_query_details layout to typed references for its RelativeLayout root and
 * four descendants: an expandable list, an image, a refresh layout and the title bar. The inflate
 * overloads inflate the layout, attach it only on request, and pass the root to bind. bind checks
 * the ids in order and either calls the private constructor or throws, naming the first missing
 * id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class ActyHotelQueryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView exHotelView;

  @NonNull
  public final ImageView ivCollection;

  /**
   * This id is written in camelCase, unlike the snake_case ids beside it, so R.id.refreshLayout
   * matches the field name exactly.
   */
  @NonNull
  public final HSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBarContainer;

  private ActyHotelQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exHotelView, @NonNull ImageView ivCollection,
      @NonNull HSwipeRefreshLayout refreshLayout, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.exHotelView = exHotelView;
    this.ivCollection = ivCollection;
    this.refreshLayout = refreshLayout;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.acty_hotel_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelQueryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Checked in the order ex_hotel_view, iv_collection, refreshLayout, top_bar_container. Only
      // the first one missing is reported.
      id = R.id.ex_hotel_view;
      ExpandableListView exHotelView = ViewBindings.findChildViewById(rootView, id);
      if (exHotelView == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActyHotelQueryDetailsBinding((RelativeLayout) rootView, exHotelView, ivCollection,
          refreshLayout, topBarContainer);
    }
    // Produces the full resource name of the failing id, for example one ending in
    // id/iv_collection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
