/*
 * Gives typed access to the layout_intl_flight_info_refund_container layout: a LinearLayout root
 * with a segment container, a title and a tv_to_order text view. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves the three children and constructs the
 * binding, or throws when one is absent.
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

public final class LayoutIntlFlightInfoRefundContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToOrder;

  private LayoutIntlFlightInfoRefundContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSegmentContainer, @NonNull TextView tvTitle,
      @NonNull TextView tvToOrder) {
    this.rootView = rootView;
    this.llSegmentContainer = llSegmentContainer;
    this.tvTitle = tvTitle;
    this.tvToOrder = tvToOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root itself for bind.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_intl_flight_info_refund_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntlFlightInfoRefundContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ll_segment_container, tv_title, tv_to_order. The first null stops the
      // search and leaves id on that view.
      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_order;
      TextView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root itself must be a LinearLayout for
      // the cast.
      return new LayoutIntlFlightInfoRefundContainerBinding((LinearLayout) rootView,
          llSegmentContainer, tvTitle, tvToOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
