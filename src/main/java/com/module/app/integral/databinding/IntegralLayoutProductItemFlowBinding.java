/*
 * Binds the integral_layout_product_item_flow layout, exposing one ImageView and three TextViews
 * under a LinearLayout root. inflate builds the view tree and always passes it to bind. bind looks
 * up iv_product, tv_product_integral, tv_product_inventory and tv_product_name in that order. The
 * first one absent ends the lookups and is named in a NullPointerException; otherwise the private
 * constructor stores all four.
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

public final class IntegralLayoutProductItemFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductIntegral;

  @NonNull
  public final TextView tvProductInventory;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private and called only from bind, so all four fields are non-null in any instance a caller
   * can obtain.
   */
  private IntegralLayoutProductItemFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvProductIntegral,
      @NonNull TextView tvProductInventory, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductInventory = tvProductInventory;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation, equivalent to inflate(inflater, null, false), so the root has no
   * parent-generated LayoutParams until it is added somewhere.
   */
  @NonNull
  public static IntegralLayoutProductItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralLayoutProductItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_layout_product_item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralLayoutProductItemFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id pointing at the view just
    // found missing. For instance, with tv_product_inventory absent, the message names it and
    // tv_product_name is never searched.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_inventory;
      TextView tvProductInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInventory == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new IntegralLayoutProductItemFlowBinding((LinearLayout) rootView, ivProduct,
          tvProductIntegral, tvProductInventory, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
