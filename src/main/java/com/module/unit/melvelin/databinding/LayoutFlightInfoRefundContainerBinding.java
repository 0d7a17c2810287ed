/*
 * Binds a LinearLayout with id ll_segment_container, a title text view and a tv_to_order text view
 * of layout_flight_info_refund_container, whose root must be a LinearLayout. Both inflate
 * overloads create the layout and pass its root to bind, which finds the three views by id and
 * throws naming the first one that is absent.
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

public final class LayoutFlightInfoRefundContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a LinearLayout, so its child views can be added or removed through this reference.
   */
  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToOrder;

  private LayoutFlightInfoRefundContainerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFlightInfoRefundContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so parent only supplies layout parameters;
   * attachToParent true adds the root through addView and then needs a non-null parent.
   */
  @NonNull
  public static LayoutFlightInfoRefundContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flight_info_refund_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoRefundContainerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id searched; e.g. if tv_title is absent, the block breaks with id set to
    // R.id.tv_title, tv_to_order is never searched, and the message names tv_title.
    missingId: {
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

      // Reached only after all three lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new LayoutFlightInfoRefundContainerBinding((LinearLayout) rootView, llSegmentContainer,
          tvTitle, tvToOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
