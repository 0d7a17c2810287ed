/*
 * Binds the views of the vertical product item layout to typed fields so callers can skip repeated
 * lookups. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent themselves, then hand the root to bind. bind finds the image and the three text
 * children by ID and builds the binding, or throws naming the first ID it cannot find.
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

public final class IntegralLayoutProductItemVerticalBinding implements ViewBinding {

  /**
   * Root view returned by getRoot; bind casts the root it receives to LinearLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivProduct;

  public final TextView tvProductIntegral;

  public final TextView tvProductInventory;

  public final TextView tvProductName;

  private IntegralLayoutProductItemVerticalBinding(
      final LinearLayout rootView,
      final ImageView ivProduct,
      final TextView tvProductIntegral,
      final TextView tvProductInventory,
      final TextView tvProductName) {
    super();
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductInventory = tvProductInventory;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static IntegralLayoutProductItemVerticalBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return IntegralLayoutProductItemVerticalBinding.inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static IntegralLayoutProductItemVerticalBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it create matching
    // layout params, and attaching is done by hand below so bind sees the same root either way.
    final View root = inflater
        .inflate(R.layout.integral_layout_product_item_vertical, parent, false);
    // Asking to attach while passing a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return IntegralLayoutProductItemVerticalBinding.bind(root);
  }

  @NonNull
  public static IntegralLayoutProductItemVerticalBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first missing view, checked in the order image, points, inventory,
    // name.
    missingId: {
      id = R.id.iv_product;
      final ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      final TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_inventory;
      final TextView tvProductInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInventory == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      final TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new IntegralLayoutProductItemVerticalBinding((LinearLayout) rootView, ivProduct,
          tvProductIntegral, tvProductInventory, tvProductName);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
