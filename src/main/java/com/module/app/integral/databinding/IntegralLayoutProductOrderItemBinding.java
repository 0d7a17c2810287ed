/*
 * Binds the views of the product order item layout: an image and five text views for date, state,
 * count, points and name. The inflate overloads inflate the layout detached, attach it to the
 * parent on request, and pass the root to bind. bind looks up every child by ID in a fixed order
 * and either returns a binding holding all six or throws with the name of the first ID it does not
 * find. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.integral.R;

public final class IntegralLayoutProductOrderItemBinding implements ViewBinding {

  /**
   * Root view returned by getRoot; bind casts the root it is given to LinearLayout, so any other
   * root type raises ClassCastException there.
   */
  private final LinearLayout rootView;

  public final ImageView ivProduct;

  public final TextView tvOrderDate;

  public final TextView tvOrderState;

  public final TextView tvProductCount;

  public final TextView tvProductIntegral;

  public final TextView tvProductName;

  private IntegralLayoutProductOrderItemBinding(
      final LinearLayout rootView,
      final ImageView ivProduct,
      final TextView tvOrderDate,
      final TextView tvOrderState,
      final TextView tvProductCount,
      final TextView tvProductIntegral,
      final TextView tvProductName) {
    super();
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderState = tvOrderState;
    this.tvProductCount = tvProductCount;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static IntegralLayoutProductOrderItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent means no layout params are taken from a parent and the view stays detached.
    return IntegralLayoutProductOrderItemBinding.inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static IntegralLayoutProductOrderItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the inflater can build layout
    // params, and the manual addView below handles attaching.
    final View root = inflater
        .inflate(R.layout.integral_layout_product_order_item, parent, false);
    // Passing true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return IntegralLayoutProductOrderItemBinding.bind(root);
  }

  @NonNull
  public static IntegralLayoutProductOrderItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before every lookup, so a break carries the first missing ID out of the labeled
    // block; the order is image, date, state, count, points, name, so if both date and name are
    // absent the message names the date view.
    missingId: {
      id = R.id.iv_product;
      final ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      final TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      final TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      final TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      final TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      final TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new IntegralLayoutProductOrderItemBinding((LinearLayout) rootView, ivProduct,
          tvOrderDate, tvOrderState, tvProductCount, tvProductIntegral, tvProductName);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
