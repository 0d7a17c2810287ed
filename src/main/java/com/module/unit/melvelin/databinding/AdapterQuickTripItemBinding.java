/*
 * Maps the adapter_quick_trip_item layout onto a LinearLayout root and the TextView with the id
 * tv_trip. Both inflate overloads end in bind, which requires that one child and otherwise throws
 * a NullPointerException carrying its resource name.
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

public final class AdapterQuickTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrip;

  /**
   * Private, so new instances come only from bind, after tv_trip has been found.
   */
  private AdapterQuickTripItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root even when parent is given; attaching is a separate step.
    View root = inflater.inflate(R.layout.adapter_quick_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickTripItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      return new AdapterQuickTripItemBinding((LinearLayout) rootView, tvTrip);
    }
    // Reached only when tv_trip was not found, so id still holds R.id.tv_trip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
