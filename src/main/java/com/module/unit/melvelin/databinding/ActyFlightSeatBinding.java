/*
 * Maps the views of the acty_flight_seat layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller that already has an inflated
 * view can call bind directly. bind looks up eight child views by ID in a fixed order and stops at
 * the first one that is absent. The root view itself must be a LinearLayout.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyFlightSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPassengerContainer;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCabinInfo;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvSeatSum;

  /**
   * Private, so it is reached only through bind, which has already found every view non-null
   * before calling it.
   */
  private ActyFlightSeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassengerContainer, @NonNull RecyclerView rvPassenger,
      @NonNull RecyclerView rvSeat, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCabinInfo, @NonNull TextView tvComplete, @NonNull TextView tvFlightNo,
      @NonNull TextView tvSeatSum) {
    this.rootView = rootView;
    this.llPassengerContainer = llPassengerContainer;
    this.rvPassenger = rvPassenger;
    this.rvSeat = rvSeat;
    this.topBarContainer = topBarContainer;
    this.tvCabinInfo = tvCabinInfo;
    this.tvComplete = tvComplete;
    this.tvFlightNo = tvFlightNo;
    this.tvSeatSum = tvSeatSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root element's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand below, so the parent still supplies
    // layout params even when attaching is not wanted.
    View root = inflater.inflate(R.layout.acty_flight_seat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightSeatBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that failed, so the
    // code after the block reports exactly that view, the first missing one in lookup order.
    missingId: {
      id = R.id.ll_passenger_container;
      LinearLayout llPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerContainer == null) {
        break missingId;
      }
      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }
      id = R.id.rv_seat;
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }
      id = R.id.tv_cabin_info;
      TextView tvCabinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinInfo == null) {
        break missingId;
      }
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }
      id = R.id.tv_flight_no;
      TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }
      id = R.id.tv_seat_sum;
      TextView tvSeatSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatSum == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActyFlightSeatBinding((LinearLayout) rootView, llPassengerContainer, rvPassenger,
          rvSeat, topBarContainer, tvCabinInfo, tvComplete, tvFlightNo, tvSeatSum);
    }
    // Turns the numeric ID into its readable package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
