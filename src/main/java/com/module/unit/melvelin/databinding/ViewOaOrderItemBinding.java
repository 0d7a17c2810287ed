/*
 * Wraps the view_oa_order_item layout, holding typed references to four LinearLayout sections and
 * six TextViews under a LinearLayout root. Callers can inflate the layout through either overload,
 * both of which finish in bind, or they can pass an existing root to bind directly. bind resolves
 * each child in a fixed sequence and builds the instance only if all ten are found, so every
 * public field of an instance is non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewOaOrderItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llDetails;

  public final LinearLayout llOrderItem;

  public final LinearLayout llOrderSegmentContainer;

  public final LinearLayout llTotalPrice;

  public final TextView tvAddress;

  public final TextView tvDesc;

  public final TextView tvName;

  public final TextView tvOrderNo;

  public final TextView tvState;

  public final TextView tvTotalPrice;

  private ViewOaOrderItemBinding(LinearLayout rootView, LinearLayout llDetails,
      LinearLayout llOrderItem, LinearLayout llOrderSegmentContainer, LinearLayout llTotalPrice,
      TextView tvAddress, TextView tvDesc, TextView tvName, TextView tvOrderNo, TextView tvState,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.llOrderItem = llOrderItem;
    this.llOrderSegmentContainer = llOrderSegmentContainer;
    this.llTotalPrice = llTotalPrice;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOaOrderItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build LayoutParams from, so the root's
    // layout attributes have no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static ViewOaOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return parent instead of the new
    // root, and bind needs the root. Passing parent still lets the inflater give the root matching
    // layout params.
    View root = inflater.inflate(R.layout.view_oa_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOaOrderItemBinding bind(View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // labelled block, id still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      LinearLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.ll_order_segment_container;
      LinearLayout llOrderSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewOaOrderItemBinding((LinearLayout) rootView, llDetails, llOrderItem,
          llOrderSegmentContainer, llTotalPrice, tvAddress, tvDesc, tvName, tvOrderNo, tvState,
          tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the first missing view in lookup order is reported: for example, if tv_desc and tv_state are
    // both absent, the exception names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
