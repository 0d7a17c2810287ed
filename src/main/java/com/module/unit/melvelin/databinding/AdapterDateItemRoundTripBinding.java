/*
 * Wraps the adapter_date_item_round_trip layout: a LinearLayout root with a FrameLayout date
 * container, two text views and a select-line view beneath it. Inflation defers to bind, which
 * finds all four children by id in order. bind throws on the first child that is absent and names
 * it by its resource.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterDateItemRoundTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llDateContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  /**
   * vSelectLine is typed as plain View, so any widget class carrying the v_select_line id
   * satisfies the binding.
   */
  @NonNull
  public final View vSelectLine;

  private AdapterDateItemRoundTripBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llDateContainer, @NonNull TextView tvDate, @NonNull TextView tvWeek,
      @NonNull View vSelectLine) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.vSelectLine = vSelectLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDateItemRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDateItemRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_date_item_round_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDateItemRoundTripBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_date_container;
      // The lookup returns whatever type the assignment asks for. A view with this id that is not
      // a FrameLayout therefore throws ClassCastException here, instead of reaching the
      // missing-view message.
      FrameLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all four children were found.
      id = R.id.v_select_line;
      View vSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectLine == null) {
        break missingId;
      }

      return new AdapterDateItemRoundTripBinding((LinearLayout) rootView, llDateContainer, tvDate,
          tvWeek, vSelectLine);
    }
    // getResourceName turns the stored id into text such as package:id/v_select_line for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
