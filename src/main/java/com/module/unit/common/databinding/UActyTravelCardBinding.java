/*
 * Binds the u_acty_travel_card layout to its RelativeLayout root and two children, a RecyclerView
 * and a TitleBar, through the same inflate-then-bind path. bind throws a NullPointerException
 * naming the first child id it cannot find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UActyTravelCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTravelCard;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Only bind calls this constructor, after confirming that both children exist.
   */
  private UActyTravelCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTravelCard, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.rvTravelCard = rvTravelCard;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyTravelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyTravelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins the parent through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.u_acty_travel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyTravelCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // rv_travel_card is checked before top_bar_container, so if both are absent the message
      // names rv_travel_card.
      id = R.id.rv_travel_card;
      RecyclerView rvTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelCard == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new UActyTravelCardBinding((RelativeLayout) rootView, rvTravelCard, topBarContainer);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
