/*
 * Binds the view_flight_stop_item layout, a LinearLayout root with one tv_stop_info text view.
 * Inflating and binding an existing view both go through bind. bind returns a binding holding that
 * text view, or throws NullPointerException naming its id.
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

public final class ViewFlightStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStopInfo;

  private ViewFlightStopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStopInfo) {
    this.rootView = rootView;
    this.tvStopInfo = tvStopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightStopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_stop_info;
      // Only one child is required, so a missing child can only be tv_stop_info.
      TextView tvStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other view types throw ClassCastException at this cast.
      return new ViewFlightStopItemBinding((LinearLayout) rootView, tvStopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
