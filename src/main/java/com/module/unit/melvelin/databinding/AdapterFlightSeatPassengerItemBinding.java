/*
 * Binds the adapter_flight_seat_passenger_item layout: its LinearLayout root is exposed as llName,
 * and two child text views are found by id as tvName and tvSeat. inflate creates the view and
 * defers to bind, which throws on the first missing child.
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

public final class AdapterFlightSeatPassengerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeat;

  private AdapterFlightSeatPassengerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llName, @NonNull TextView tvName, @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.llName = llName;
    this.tvName = tvName;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightSeatPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightSeatPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row root; addView below handles attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_flight_seat_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightSeatPassengerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast, since findChildViewById does not examine the root itself;
      // this throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llName = (LinearLayout) rootView;

      // tv_name is checked first, so if both children are absent the message names tv_name, not
      // tv_seat.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      return new AdapterFlightSeatPassengerItemBinding((LinearLayout) rootView, llName, tvName,
          tvSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
