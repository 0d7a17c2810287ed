/*
 * Binds the layout_date_head_round_trip layout: a LinearLayout root with two LinearLayout
 * children, a RecyclerView and an ImageView. Either inflate overload creates the view and calls
 * bind. bind resolves every child before building the immutable holder and throws a
 * NullPointerException with the first missing ID's resource name otherwise.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutDateHeadRoundTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreDate;

  /**
   * ll_select appears only in this header binding among those here. Like the other children, it
   * must exist or bind throws.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * Typed as ImageView, so a different widget under tv_more_date makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvMoreDate;

  private LayoutDateHeadRoundTripBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreDate, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rvDate, @NonNull ImageView tvMoreDate) {
    this.rootView = rootView;
    this.llMoreDate = llMoreDate;
    this.llSelect = llSelect;
    this.rvDate = rvDate;
    this.tvMoreDate = tvMoreDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateHeadRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent-based layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeadRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate hands back the header root and not the parent. bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.layout_date_head_round_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeadRoundTripBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // First in the lookup order, so its absence is reported even if later children are missing
      // too.
      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_more_date;
      ImageView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after every child lookup has
      // succeeded.
      return new LayoutDateHeadRoundTripBinding((LinearLayout) rootView, llMoreDate, llSelect,
          rvDate, tvMoreDate);
    }
    // Reached only by a break, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
