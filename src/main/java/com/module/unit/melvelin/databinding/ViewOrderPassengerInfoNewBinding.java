/*
 * Collects the views of the view_order_passenger_info_new layout: a LinearLayout section, a
 * RecyclerView and a title TextView beneath a LinearLayout root. Callers inflate through either
 * overload or pass an existing root to bind. bind requires all three ids and throws for the first
 * one missing.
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

public final class ViewOrderPassengerInfoNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llPassengerView;

  public final RecyclerView rvPassenger;

  public final TextView tvPassengerTitle;

  private ViewOrderPassengerInfoNewBinding(LinearLayout rootView, LinearLayout llPassengerView,
      RecyclerView rvPassenger, TextView tvPassengerTitle) {
    this.rootView = rootView;
    this.llPassengerView = llPassengerView;
    this.rvPassenger = rvPassenger;
    this.tvPassengerTitle = tvPassengerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderPassengerInfoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderPassengerInfoNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent, when given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.view_order_passenger_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderPassengerInfoNewBinding bind(View rootView) {
    // id is set before each lookup so the error path can name the missing view. For example, if
    // only tv_passenger_title is absent, id ends as that id.
    int id;
    missingId: {
      id = R.id.ll_passenger_view;
      LinearLayout llPassengerView = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerView == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout.
      return new ViewOrderPassengerInfoNewBinding((LinearLayout) rootView, llPassengerView,
          rvPassenger, tvPassengerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
