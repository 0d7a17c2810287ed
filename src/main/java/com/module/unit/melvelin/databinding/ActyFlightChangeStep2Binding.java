/*
 * Binds the acty_flight_change_step_2 layout: an ImageView from R.id.iv_trip_select, four
 * LinearLayouts, a passenger RecyclerView and two TextViews, all beneath a RelativeLayout root.
 * inflate builds the layout and passes its root to bind, which finds each of the eight children by
 * ID and calls the private constructor, or throws naming the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ActyFlightChangeStep2Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public final ImageView ivTripSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDateView;

  @NonNull
  public final LinearLayout llTripSelect;

  @NonNull
  public final LinearLayout llTripView;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTip;

  /**
   * Private: instances exist only through bind, so every field is non-null once a binding is
   * returned.
   */
  private ActyFlightChangeStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTripSelect, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDateView, @NonNull LinearLayout llTripSelect,
      @NonNull LinearLayout llTripView, @NonNull RecyclerView rvPassenger,
      @NonNull TextView tvNextStep, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTripSelect = ivTripSelect;
    this.llContainer = llContainer;
    this.llDateView = llDateView;
    this.llTripSelect = llTripSelect;
    this.llTripView = llTripView;
    this.rvPassenger = rvPassenger;
    this.tvNextStep = tvNextStep;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightChangeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightChangeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root rather than parent;
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.acty_flight_change_step_2, parent, false);
    // Attaching by hand keeps the returned root the same either way; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightChangeStep2Binding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView instead of failing later inside a lookup
    // or getResources.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, and leaves
    // id at that failed ID.
    missingId: {
      // Order matters for the report: if iv_trip_select and tv_tip are both missing, only
      // iv_trip_select is named, because the block exits on the first null.
      id = R.id.iv_trip_select;
      ImageView ivTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_view;
      LinearLayout llDateView = ViewBindings.findChildViewById(rootView, id);
      if (llDateView == null) {
        break missingId;
      }

      id = R.id.ll_trip_select;
      LinearLayout llTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_trip_view;
      LinearLayout llTripView = ViewBindings.findChildViewById(rootView, id);
      if (llTripView == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All eight children found; the RelativeLayout cast fails with ClassCastException if the
      // root is of another type.
      return new ActyFlightChangeStep2Binding((RelativeLayout) rootView, ivTripSelect, llContainer,
          llDateView, llTripSelect, llTripView, rvPassenger, tvNextStep, tvTip);
    }
    // Converts the failed ID to its full resource name so the exception names it instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
