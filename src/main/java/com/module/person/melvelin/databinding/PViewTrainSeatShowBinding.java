/*
 * Wraps one inflated seat-display row and gives callers direct references to its flex container
 * and six text views. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, stops at the first one that is absent, and only then builds the instance through
 * the private constructor. The references are final, so callers change these views' contents
 * rather than swapping the views, and getRoot returns the outer LinearLayout for adding to a
 * hierarchy.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.person.melvelin.R;

public final class PViewTrainSeatShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout, so the view under ll_seat must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llSeat;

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

  private PViewTrainSeatShowBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout llSeat,
      @NonNull TextView tvRouteCode, @NonNull TextView tvRouteTag, @NonNull TextView tvSeatFirst,
      @NonNull TextView tvSeatFour, @NonNull TextView tvSeatThree, @NonNull TextView tvSeatTwo) {
    this.rootView = rootView;
    this.llSeat = llSeat;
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
  public static PViewTrainSeatShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes until the
    // returned root is added somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainSeatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches and parent only supplies layout parameters
    // for the root; attaching is done just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.p_view_train_seat_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainSeatShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ll_seat;
      FlexboxLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all seven lookups have succeeded.
      return new PViewTrainSeatShowBinding((LinearLayout) rootView, llSeat, tvRouteCode,
          tvRouteTag, tvSeatFirst, tvSeatFour, tvSeatThree, tvSeatTwo);
    }
    // Example: if ll_seat and tv_route_code are found but tv_route_tag is not, id still holds
    // R.id.tv_route_tag, so the message ends with its full name of the form
    // package:id/tv_route_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
