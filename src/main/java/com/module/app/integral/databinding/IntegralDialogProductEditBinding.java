/*
 * Binds the integral_dialog_product_edit layout, a LinearLayout root with twelve children: four
 * images, two RelativeLayout containers, five text views and a plain View, each exposed as a final
 * public field. Callers either inflate the layout or bind an existing view, and both routes run
 * bind. bind resolves the ids one by one and either returns a fully populated instance through the
 * private constructor or throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.integral.R;

public final class IntegralDialogProductEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlReduce;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvProductIntegral;

  @NonNull
  public final TextView tvProductRemains;

  /**
   * Typed as plain View, so bind accepts any widget class found under v_bg.
   */
  @NonNull
  public final View vBg;

  private IntegralDialogProductEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivProduct,
      @NonNull ImageView ivReduce, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlReduce,
      @NonNull TextView tvBook, @NonNull TextView tvCount, @NonNull TextView tvLimitCount,
      @NonNull TextView tvProductIntegral, @NonNull TextView tvProductRemains, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.ivReduce = ivReduce;
    this.rlAdd = rlAdd;
    this.rlReduce = rlReduce;
    this.tvBook = tvBook;
    this.tvCount = tvCount;
    this.tvLimitCount = tvLimitCount;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductRemains = tvProductRemains;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDialogProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and its root has no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralDialogProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_dialog_product_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The local variables are typed, so a view of another class found
   * under one of these ids fails with a ClassCastException at its assignment, not with the
   * missing-view message. With twelve ids there are up to twelve lookups before construction.
   */
  @NonNull
  public static IntegralDialogProductEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_reduce;
      RelativeLayout rlReduce = ViewBindings.findChildViewById(rootView, id);
      if (rlReduce == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_remains;
      TextView tvProductRemains = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemains == null) {
        break missingId;
      }

      // v_bg is checked last, so the missing-view message names it only when every earlier id was
      // found.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new IntegralDialogProductEditBinding((LinearLayout) rootView, ivAdd, ivClose,
          ivProduct, ivReduce, rlAdd, rlReduce, tvBook, tvCount, tvLimitCount, tvProductIntegral,
          tvProductRemains, vBg);
    }
    // Reached only through a break, when id holds the id that was just looked up and came back
    // null. For example, a layout without tv_count reports tv_count even if tv_limit_count is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
