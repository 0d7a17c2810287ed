/*
 * Binds the view_flight_info_leg layout, a LinearLayout root holding one tv_transfer_info text
 * view. The inflate overloads inflate the layout, optionally add it to a parent, and pass the root
 * to bind. bind returns the binding only if the text view is found.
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

public final class ViewFlightInfoLegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransferInfo;

  private ViewFlightInfoLegBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.tvTransferInfo = tvTransferInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoLegBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no layout parameters from a container
    // and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_info_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoLegBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is a single lookup, so the only id the exception can report is tv_transfer_info.
      id = R.id.tv_transfer_info;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // Only reached after the lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewFlightInfoLegBinding((LinearLayout) rootView, tvTransferInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
