/*
 * Wraps the u_acty_hotel_card layout and exposes its card list and title bar as typed fields.
 * inflate creates the layout and defers to bind, which requires both views to be present under the
 * root and otherwise throws, naming the first missing id.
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

public final class UActyHotelCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTravelCard;

  @NonNull
  public final TitleBar topBarContainer;

  private UActyHotelCardBinding(@NonNull RelativeLayout rootView,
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
  public static UActyHotelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyHotelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching, if requested, follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.u_acty_hotel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyHotelCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new UActyHotelCardBinding((RelativeLayout) rootView, rvTravelCard, topBarContainer);
    }
    // If rv_travel_card is missing, top_bar_container is never checked; the message names
    // rv_travel_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
