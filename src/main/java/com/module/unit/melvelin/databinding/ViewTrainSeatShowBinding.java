/*
 * Holds typed references to the train-seat layout: a route code and a route tag, a seat container
 * with four seat texts, and a no-ticket text. inflate creates the tree from
 * R.layout.view_train_seat_show and hands its root to bind. bind resolves all eight children by ID
 * in a fixed order, then returns the holder or throws naming the first ID it could not find. Every
 * field is final and set once in the private constructor, so one binding always reflects exactly
 * one inflated tree.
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

public final class ViewTrainSeatShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child container found by R.id.ll_seat, unlike rootView, which is the layout's own
   * root.
   */
  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final TextView tvNoTicket;

  @NonNull
  public final TextView tvRouteCode;

  @NonNull
  public final TextView tvRouteTag;

  @NonNull
  public final TextView tvSeatFirst;

  @NonNull
  public final TextView tvSeatFour;

  @NonNull
  public final TextView tvSeatThree;

  @NonNull
  public final TextView tvSeatTwo;

  private ViewTrainSeatShowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSeat,
      @NonNull TextView tvNoTicket, @NonNull TextView tvRouteCode, @NonNull TextView tvRouteTag,
      @NonNull TextView tvSeatFirst, @NonNull TextView tvSeatFour, @NonNull TextView tvSeatThree,
      @NonNull TextView tvSeatTwo) {
    this.rootView = rootView;
    this.llSeat = llSeat;
    this.tvNoTicket = tvNoTicket;
    this.tvRouteCode = tvRouteCode;
    this.tvRouteTag = tvRouteTag;
    this.tvSeatFirst = tvSeatFirst;
    this.tvSeatFour = tvSeatFour;
    this.tvSeatThree = tvSeatThree;
    this.tvSeatTwo = tvSeatTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainSeatShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainSeatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, even when parent is given. parent only supplies layout params,
    // and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_train_seat_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainSeatShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in declaration order, and the first null exits the block. If
    // tv_route_code and tv_seat_two were both missing, the exception would name only
    // tv_route_code.
    missingId: {
      id = R.id.ll_seat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.tv_no_ticket;
      TextView tvNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTicket == null) {
        break missingId;
      }

      id = R.id.tv_route_code;
      TextView tvRouteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteCode == null) {
        break missingId;
      }

      id = R.id.tv_route_tag;
      TextView tvRouteTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTag == null) {
        break missingId;
      }

      id = R.id.tv_seat_first;
      TextView tvSeatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatFirst == null) {
        break missingId;
      }

      id = R.id.tv_seat_four;
      TextView tvSeatFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatFour == null) {
        break missingId;
      }

      id = R.id.tv_seat_three;
      TextView tvSeatThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatThree == null) {
        break missingId;
      }

      id = R.id.tv_seat_two;
      TextView tvSeatTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTwo == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ViewTrainSeatShowBinding((LinearLayout) rootView, llSeat, tvNoTicket, tvRouteCode,
          tvRouteTag, tvSeatFirst, tvSeatFour, tvSeatThree, tvSeatTwo);
    }
    // id still holds the ID whose lookup returned null. That ID is turned into its resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
