/*
 * Binds a LinearLayout with id ll_segment_container and the title and tv_origin_order text views
 * of layout_flight_info_order_container, whose root must be a LinearLayout. Both inflate overloads
 * create the layout and pass its root to bind, which finds the three views by id and throws naming
 * the first one that is absent.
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

public final class LayoutFlightInfoOrderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a LinearLayout, so its child views can be added or removed through this reference.
   */
  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvOriginOrder;

  @NonNull
  public final TextView tvTitle;

  private LayoutFlightInfoOrderContainerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFlightInfoOrderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so parent only supplies layout parameters;
   * attachToParent true adds the root through addView and needs a non-null parent.
   */
  @NonNull
  public static LayoutFlightInfoOrderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flight_info_order_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoOrderContainerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id searched; e.g. if tv_origin_order is absent, the block breaks with that
    // id set, tv_title is never searched, and the message names tv_origin_order.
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

      // Reached only after all three lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new LayoutFlightInfoOrderContainerBinding((LinearLayout) rootView, llSegmentContainer,
          tvOriginOrder, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
