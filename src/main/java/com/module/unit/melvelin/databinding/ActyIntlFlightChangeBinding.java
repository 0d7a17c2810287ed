/*
 * Binds the layout acty_intl_flight_change, a RelativeLayout root with seven required children, to
 * final fields. It follows the same inflate-then-bind path as the booking binding: the inflate
 * methods hand the root to bind, and bind either returns a full binding or throws naming the first
 * missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyIntlFlightChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llFlightContainer;

  /**
   * A NestedScrollView, bound so callers can control or observe the scrolling part of the screen
   * directly.
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvQuery;

  /**
   * Typed as plain View, so any view class carrying id v_container satisfies bind's lookup.
   */
  @NonNull
  public final View vContainer;

  private ActyIntlFlightChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llFlightContainer,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvNotice, @NonNull TextView tvQuery, @NonNull View vContainer) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llFlightContainer = llFlightContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvNotice = tvNotice;
    this.tvQuery = tvQuery;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyIntlFlightChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * The root is added only after inflating with attach false, so bind gets the layout root rather
   * than parent.
   */
  @NonNull
  public static ActyIntlFlightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_intl_flight_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyIntlFlightChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from iv_theme_bg to v_container. With tv_query and v_container both absent, the
    // thrown message names tv_query.
    missingId: {
      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a RelativeLayout, even
      // after all seven lookups succeed.
      return new ActyIntlFlightChangeBinding((RelativeLayout) rootView, ivThemeBg, llFlightContainer,
          slContainer, topBarContainer, tvNotice, tvQuery, vContainer);
    }
    // Resolves the failing numeric id to its resource name so the exception message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
