/*
 * Binds the views of R.layout.u_layout_date_head_new, a LinearLayout root with five required
 * children, into final fields. The inflate overloads inflate that layout, optionally add it to a
 * parent, and pass the root to bind. bind checks each child in turn and builds the instance only
 * when none is missing. Callers then use getRoot for the container and the fields for its parts.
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

public final class ULayoutDateHeadNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llHeadTabContainer;

  @NonNull
  public final LinearLayout llHeadTripContainer;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private ULayoutDateHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadRemindContainer, @NonNull LinearLayout llHeadTabContainer,
      @NonNull LinearLayout llHeadTripContainer, @NonNull LinearLayout llMoreDate,
      @NonNull RecyclerView rvDate) {
    this.rootView = rootView;
    this.llHeadRemindContainer = llHeadRemindContainer;
    this.llHeadTabContainer = llHeadTabContainer;
    this.llHeadTripContainer = llHeadTripContainer;
    this.llMoreDate = llMoreDate;
    this.rvDate = rvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ULayoutDateHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent for layout params, so the caller must add getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ULayoutDateHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.u_layout_date_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ULayoutDateHeadNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.ll_head_remind_container;
      // The result is cast to LinearLayout by this assignment; a different view class under this
      // id throws ClassCastException instead of reaching the missing-id error.
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_tab_container;
      LinearLayout llHeadTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_trip_container;
      LinearLayout llHeadTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTripContainer == null) {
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

      // The root itself is cast without a check, so binding a view whose class is not LinearLayout
      // fails here.
      return new ULayoutDateHeadNewBinding((LinearLayout) rootView, llHeadRemindContainer,
          llHeadTabContainer, llHeadTripContainer, llMoreDate, rvDate);
    }
    // With ll_more_date and rv_date both missing, the error names ll_more_date because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
