/*
 * Binds the adapter_flight_seat_item layout, whose LinearLayout root is itself exposed as
 * llItemContainer alongside a child llSeatContainer found by id. inflate creates the view and
 * defers to bind, which throws if that child is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterFlightSeatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private rootView; bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llSeatContainer;

  private AdapterFlightSeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llSeatContainer) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.llSeatContainer = llSeatContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row root; addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_flight_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightSeatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's descendants and would never match the root's own id; a root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      // The only lookup, so when the throw runs id always names ll_seat_container.
      id = R.id.ll_seat_container;
      LinearLayout llSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatContainer == null) {
        break missingId;
      }

      return new AdapterFlightSeatItemBinding((LinearLayout) rootView, llItemContainer,
          llSeatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
