/*
 * Binds the layout_date_head_new layout, whose LinearLayout root holds three LinearLayout
 * containers and a RecyclerView, to final typed fields. inflate creates the view and forwards it
 * to bind. bind checks each child in declaration order and either returns the holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutDateHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadFlightContainer;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llMoreDate;

  /**
   * Exposed exactly as found. Nothing here sets an adapter or layout manager, so the list shows
   * nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvDate;

  private LayoutDateHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadFlightContainer, @NonNull LinearLayout llHeadRemindContainer,
      @NonNull LinearLayout llMoreDate, @NonNull RecyclerView rvDate) {
    this.rootView = rootView;
    this.llHeadFlightContainer = llHeadFlightContainer;
    this.llHeadRemindContainer = llHeadRemindContainer;
    this.llMoreDate = llMoreDate;
    this.rvDate = rvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller supplies layout params when it adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the header root itself rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_date_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeadNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Checked first, so when several IDs are absent the exception names
      // ll_head_flight_container.
      id = R.id.ll_head_flight_container;
      LinearLayout llHeadFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_remind_container;
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // Assumes the header's top element is a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new LayoutDateHeadNewBinding((LinearLayout) rootView, llHeadFlightContainer,
          llHeadRemindContainer, llMoreDate, rvDate);
    }
    // Each break leaves id unchanged, so here it still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
