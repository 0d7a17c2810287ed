/*
 * Binds the ticket flight item layout: a LinearLayout root with a selection checkbox, an image, a
 * segment container, a RelativeLayout held as llSelect, and four texts for title, order number,
 * flight and segment info. inflate defers to bind, which looks up the eight ids in a fixed order.
 * The instance exists only when all eight resolve; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UAdapterTicketFlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final LinearLayout llSegmentItem;

  /**
   * The view with id ll_select must be a RelativeLayout, since bind's assignment casts to this
   * type and throws ClassCastException otherwise.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSegmentInfo;

  @NonNull
  public final TextView tvTitle;

  private UAdapterTicketFlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView ivAir, @NonNull LinearLayout llSegmentItem,
      @NonNull RelativeLayout llSelect, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvSegmentInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAir = ivAir;
    this.llSegmentItem = llSegmentItem;
    this.llSelect = llSelect;
    this.tvFlightInfo = tvFlightInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSegmentInfo = tvSegmentInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTicketFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTicketFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root the item view; attaching below through addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_ticket_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTicketFlightItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // id survives the labeled block, so after a break it names the lookup that failed.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.ll_segment_item;
      LinearLayout llSegmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentItem == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_segment_info;
      TextView tvSegmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentInfo == null) {
        break missingId;
      }

      // tv_title is checked last; this lookup runs only once the seven earlier views are found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout is reached only after all eight lookups; another root class
      // throws ClassCastException here.
      return new UAdapterTicketFlightItemBinding((LinearLayout) rootView, cbSelect, ivAir,
          llSegmentItem, llSelect, tvFlightInfo, tvOrderNumber, tvSegmentInfo, tvTitle);
    }
    // Example: with iv_air missing, cb_select resolves, id is left at R.id.iv_air, and the message
    // ends with a name of the form package:id/iv_air.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
