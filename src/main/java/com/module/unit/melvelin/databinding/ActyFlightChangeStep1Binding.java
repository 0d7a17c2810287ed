/*
 * Binds the acty_flight_change_step_1 layout, whose RelativeLayout root must hold a RecyclerView
 * under R.id.rv_trip and a TextView under R.id.tv_tip. The constructor is private, so a binding
 * comes only from inflate or bind, and bind throws instead of returning one with a missing view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ActyFlightChangeStep1Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private ActyFlightChangeStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTrip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvTrip = rvTrip;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightChangeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightChangeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_flight_change_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightChangeStep1Binding bind(@NonNull View rootView) {
    // Fails fast on a null root with the message rootView, before any lookup or the getResources
    // call below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    missingId: {
      id = R.id.rv_trip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Both views found; the cast requires the root to be a RelativeLayout.
      return new ActyFlightChangeStep1Binding((RelativeLayout) rootView, rvTrip, tvTip);
    }
    // id is rv_trip or tv_tip, whichever lookup failed first, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
