/*
 * Wraps the adapter_flight_item_title layout, a LinearLayout root holding one TextView. inflate
 * builds the view tree and hands it to bind, which looks up tv_flight_info and returns a holder
 * exposing the root and that TextView. bind throws when the child is absent, so every holder
 * carries a non-null view.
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

public final class AdapterFlightItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlightInfo;

  private AdapterFlightItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlightInfo) {
    this.rootView = rootView;
    this.tvFlightInfo = tvFlightInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that suit the parent
    // without attaching it. Attaching happens only in the next step, and a true attachToParent
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_flight_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is some
      // other class.
      return new AdapterFlightItemTitleBinding((LinearLayout) rootView, tvFlightInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
