/*
 * Gives typed access to the views of the layout_intl_flight_info_order_container layout: a
 * LinearLayout root holding a segment container and two text views. Both inflate methods end in
 * bind. bind looks up each child by id and either returns a fully populated binding or throws, so
 * no field of a returned binding is ever null.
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

public final class LayoutIntlFlightInfoOrderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvOriginOrder;

  @NonNull
  public final TextView tvTitle;

  private LayoutIntlFlightInfoOrderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSegmentContainer, @NonNull TextView tvOriginOrder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSegmentContainer = llSegmentContainer;
    this.tvOriginOrder = tvOriginOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntlFlightInfoOrderContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntlFlightInfoOrderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout parameters here. The
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_intl_flight_info_order_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntlFlightInfoOrderContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are searched in the order ll_segment_container, tv_origin_order, tv_title. If
    // tv_origin_order is absent, id still holds its value at the break and tv_title is never
    // looked up.
    missingId: {
      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_origin_order;
      TextView tvOriginOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new LayoutIntlFlightInfoOrderContainerBinding((LinearLayout) rootView,
          llSegmentContainer, tvOriginOrder, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
