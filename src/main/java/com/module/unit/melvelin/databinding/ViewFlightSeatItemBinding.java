/*
 * Gives typed access to the view_flight_seat_item layout: a LinearLayout root with two
 * LinearLayout containers and four text views (tv_air_exit, tv_choose_seat, tv_ordinary_seat,
 * tv_select_seat). Both inflate overloads pass the inflated root to bind. bind finds the six
 * children in a fixed order and builds the binding only when all of them exist, so none of the
 * public fields is ever null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewFlightSeatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeatContainer;

  @NonNull
  public final LinearLayout llSeatTopContainer;

  @NonNull
  public final TextView tvAirExit;

  @NonNull
  public final TextView tvChooseSeat;

  @NonNull
  public final TextView tvOrdinarySeat;

  @NonNull
  public final TextView tvSelectSeat;

  /**
   * Private, so bind is the only caller, and only after all six lookups succeed. It passes the
   * views in the same order in which bind finds them.
   */
  private ViewFlightSeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeatContainer, @NonNull LinearLayout llSeatTopContainer,
      @NonNull TextView tvAirExit, @NonNull TextView tvChooseSeat,
      @NonNull TextView tvOrdinarySeat, @NonNull TextView tvSelectSeat) {
    this.rootView = rootView;
    this.llSeatContainer = llSeatContainer;
    this.llSeatTopContainer = llSeatTopContainer;
    this.tvAirExit = tvAirExit;
    this.tvChooseSeat = tvChooseSeat;
    this.tvOrdinarySeat = tvOrdinarySeat;
    this.tvSelectSeat = tvSelectSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. parent, if given, only
    // contributes layout parameters until the addView below attaches the view.
    View root = inflater.inflate(R.layout.view_flight_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightSeatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is ll_seat_container, ll_seat_top_container, tv_air_exit, tv_choose_seat,
      // tv_ordinary_seat, tv_select_seat. For example, if tv_choose_seat is missing, three lookups
      // succeed, id is left on tv_choose_seat and the last two are skipped.
      id = R.id.ll_seat_container;
      LinearLayout llSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatContainer == null) {
        break missingId;
      }

      id = R.id.ll_seat_top_container;
      LinearLayout llSeatTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_air_exit;
      TextView tvAirExit = ViewBindings.findChildViewById(rootView, id);
      if (tvAirExit == null) {
        break missingId;
      }

      id = R.id.tv_choose_seat;
      TextView tvChooseSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSeat == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_seat;
      TextView tvOrdinarySeat = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinarySeat == null) {
        break missingId;
      }

      id = R.id.tv_select_seat;
      TextView tvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeat == null) {
        break missingId;
      }

      return new ViewFlightSeatItemBinding((LinearLayout) rootView, llSeatContainer,
          llSeatTopContainer, tvAirExit, tvChooseSeat, tvOrdinarySeat, tvSelectSeat);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
