/*
 * Holds typed references to the views of the acty_train_query_link_route_details layout, whose
 * root must be a FrameLayout. Both inflate overloads end in bind. bind resolves each child id in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id. The references are final, so one binding stays tied to
 * one inflated view tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyTrainQueryLinkRouteDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final RecyclerView rvRouteOne;

  @NonNull
  public final RecyclerView rvRouteTwo;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRouteOne;

  @NonNull
  public final TextView tvRouteTwo;

  /**
   * Private, so an instance can only be obtained through bind, after all of the lookups have
   * succeeded.
   */
  private ActyTrainQueryLinkRouteDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTrainContainer, @NonNull RecyclerView rvRouteOne,
      @NonNull RecyclerView rvRouteTwo, @NonNull NestedScrollView scContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm, @NonNull TextView tvRouteOne,
      @NonNull TextView tvRouteTwo) {
    this.rootView = rootView;
    this.llTrainContainer = llTrainContainer;
    this.rvRouteOne = rvRouteOne;
    this.rvRouteTwo = rvRouteTwo;
    this.scContainer = scContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvRouteOne = tvRouteOne;
    this.tvRouteTwo = tvRouteTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainQueryLinkRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActyTrainQueryLinkRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's
    // LayoutParams but still return the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.acty_train_query_link_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTrainQueryLinkRouteDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if
      // rv_route_two and tv_confirm are both absent, rv_route_two is named.
      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.rv_route_one;
      RecyclerView rvRouteOne = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteOne == null) {
        break missingId;
      }

      id = R.id.rv_route_two;
      RecyclerView rvRouteTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteTwo == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_route_one;
      TextView tvRouteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteOne == null) {
        break missingId;
      }

      id = R.id.tv_route_two;
      TextView tvRouteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the declared type of
      // rootView and getRoot; any other root class throws ClassCastException.
      return new ActyTrainQueryLinkRouteDetailsBinding((FrameLayout) rootView, llTrainContainer,
          rvRouteOne, rvRouteTwo, scContainer, topBarContainer, tvConfirm, tvRouteOne, tvRouteTwo);
    }
    // id still holds the id of the lookup that failed, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
