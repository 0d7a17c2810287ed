/*
 * Binds the acty_flight_change layout to typed references to 12 child views, following the same
 * path as ActyFlightBookBinding: inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each ID in a fixed order and builds the binding only when
 * all are found. The first missing ID ends it with a NullPointerException naming that ID, and the
 * root must be a RelativeLayout.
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

/**
 * A view binding for the <code>acty_flight_change</code> layout resource.
 * <p>
 * This class contains references to all of the view elements that have IDs defined
 * in the layout.
 */
public final class ActyFlightChangeBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * 返回时间容器
   */
  @NonNull
  public final LinearLayout llBackTimeContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  /**
   * 起飞时间容器
   */
  @NonNull
  public final LinearLayout llGoTimeContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * 返回时间
   */
  @NonNull
  public final TextView tvBackDate;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvQuery;

  /**
   * Held as a plain View, so the assignment in bind needs no narrower type and any widget with ID
   * v_container satisfies the lookup.
   */
  @NonNull
  public final View vContainer;

  /**
   * Only bind calls this, after all twelve lookups succeed; three LinearLayout and five TextView
   * parameters share types, so the call's arguments must stay in this order to land in the right
   * fields.
   */
  private ActyFlightChangeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBackTimeContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llGoTimeContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBackDate, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateTitle, @NonNull TextView tvNotice, @NonNull TextView tvQuery,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llBackTimeContainer = llBackTimeContainer;
    this.llFlightContainer = llFlightContainer;
    this.llGoTimeContainer = llGoTimeContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvBackDate = tvBackDate;
    this.tvGoDate = tvGoDate;
    this.tvGoDateTitle = tvGoDateTitle;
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
  public static ActyFlightChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its own layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters without attaching;
    // addView then attaches, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.acty_flight_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a break it names the view not found; a layout
    // lacking tv_query, for instance, fails after ten successful lookups with a message ending in
    // id/tv_query.
    missingId: {
      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_back_time_container;
      LinearLayout llBackTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_go_time_container;
      LinearLayout llGoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoTimeContainer == null) {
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

      id = R.id.tv_back_date;
      TextView tvBackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date_title;
      TextView tvGoDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDateTitle == null) {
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

      // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActyFlightChangeBinding((RelativeLayout) rootView, ivThemeBg,
          llBackTimeContainer, llFlightContainer, llGoTimeContainer, slContainer, topBarContainer,
          tvBackDate, tvGoDate, tvGoDateTitle, tvNotice, tvQuery, vContainer);
    }
    // Converts the failing numeric ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
