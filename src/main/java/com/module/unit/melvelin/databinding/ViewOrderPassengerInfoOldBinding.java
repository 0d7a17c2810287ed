/*
 * Binds the view_order_passenger_info_old layout, holding a RecyclerView and a title TextView
 * found under its LinearLayout root. Both inflate overloads create the root and call bind. bind
 * checks rv_passenger and then tv_passenger_title, and throws for the first one missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewOrderPassengerInfoOldBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting whatever root it receives to LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvPassenger;

  public final TextView tvPassengerTitle;

  private ViewOrderPassengerInfoOldBinding(LinearLayout rootView, RecyclerView rvPassenger,
      TextView tvPassengerTitle) {
    this.rootView = rootView;
    this.rvPassenger = rvPassenger;
    this.tvPassengerTitle = tvPassengerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderPassengerInfoOldBinding inflate(LayoutInflater inflater) {
    // Creates a detached root: with no parent, the inflater builds no layout params for it, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static ViewOrderPassengerInfoOldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_passenger_info_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderPassengerInfoOldBinding bind(View rootView) {
    int id;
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

      return new ViewOrderPassengerInfoOldBinding((LinearLayout) rootView, rvPassenger,
          tvPassengerTitle);
    }
    // Only the break statements reach this point. getResourceName converts the failing id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
