/*
 * Binds the view_order_passenger_info layout to its two required children: a RecyclerView and a
 * title TextView. The inflate overloads build the tree and pass it to bind. bind checks both IDs
 * in order and, if both are found, casts the root to LinearLayout and builds the binding.
 * Otherwise it throws with the name of the first missing ID.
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

import com.module.unit.melvelin.R;

public final class ViewOrderPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final TextView tvPassengerTitle;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ViewOrderPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPassenger, @NonNull TextView tvPassengerTitle) {
    this.rootView = rootView;
    this.rvPassenger = rvPassenger;
    this.tvPassengerTitle = tvPassengerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams for it; the view is attached separately, and
    // only when asked.
    View root = inflater.inflate(R.layout.view_order_passenger_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast that builds the result throws ClassCastException.
   */
  @NonNull
  public static ViewOrderPassengerInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If rv_passenger and tv_passenger_title are both absent, only rv_passenger is named, because
    // it is checked first.
    missingId: {
      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_passenger_title;
      TextView tvPassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerTitle == null) {
        break missingId;
      }

      return new ViewOrderPassengerInfoBinding((LinearLayout) rootView, rvPassenger,
          tvPassengerTitle);
    }
    // Resolves the int ID to a readable name such as one ending in id/tv_passenger_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
