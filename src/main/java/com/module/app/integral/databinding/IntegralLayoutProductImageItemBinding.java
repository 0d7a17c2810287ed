/*
 * Binds the integral_layout_product_image_item layout, a LinearLayout holding one ImageView under
 * iv_image. With a single required child, bind needs no labeled block: it looks the id up once and
 * either throws a NullPointerException naming iv_image or returns the binding.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.integral.R;

public final class IntegralLayoutProductImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private IntegralLayoutProductImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralLayoutProductImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching lets parent build LayoutParams for the root. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static IntegralLayoutProductImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_layout_product_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralLayoutProductImageItemBinding bind(@NonNull View rootView) {
    int id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root element is a LinearLayout and throws ClassCastException otherwise.
    return new IntegralLayoutProductImageItemBinding((LinearLayout) rootView, ivImage);
  }
}
