/*
 * Inflates the p_fragment_message_manage layout and resolves nine views from it: the root
 * LinearLayout plus eight children looked up by id, all held in final fields. inflate creates the
 * view detached, adds it to parent itself if asked, and then hands it to bind. bind looks up the
 * children in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.person.melvelin.R;

public final class PFragmentMessageManageBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout flightLayout;

  @NonNull
  public final TextView flightCount;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final HSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Parameter order differs from field order: the two TextView counts come last, after the title
   * bar. Positional calls must follow this signature rather than the field list.
   */
  public PFragmentMessageManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearIcon, @NonNull LinearLayout flightLayout,
      @NonNull LinearLayout orderLayout, @NonNull HSwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView flightCount, @NonNull TextView orderCount) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.flightLayout = flightLayout;
    this.flightCount = flightCount;
    this.orderLayout = orderLayout;
    this.orderCount = orderCount;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument form, so pass null and false to get a detached view.
   * With attachToParent true, parent must be non-null because the view is added to it after
   * inflation.
   */
  @NonNull
  public static PFragmentMessageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflating and adding are separate steps; a given parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.p_fragment_message_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PFragmentMessageManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. For example, if R.id.ll_msg_order is absent, clearIcon and flightLayout resolve
    // and id holds ll_msg_order when the block exits.
    missingId: {
      id = R.id.iv_msg_clear;
      // Each lookup searches under rootView by id. The result is assigned straight to the declared
      // type, so a view of another class under that id fails with ClassCastException.
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_msg_flight;
      LinearLayout flightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightLayout == null) {
        break missingId;
      }

      id = R.id.ll_msg_order;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg_flight_count;
      TextView flightCount = ViewBindings.findChildViewById(rootView, id);
      if (flightCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_order_count;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView itself is cast here, so a root
      // other than LinearLayout throws ClassCastException.
      return new PFragmentMessageManageBinding((LinearLayout) rootView, clearIcon, flightLayout,
          orderLayout, refreshLayout, scrollContainer, topBarContainer, flightCount, orderCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
