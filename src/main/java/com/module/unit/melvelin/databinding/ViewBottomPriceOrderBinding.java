/*
 * Wraps one inflated view_bottom_price_order tree, holding its LinearLayout root and eight child
 * views found by id, so callers reach them without their own lookups. Both inflate overloads build
 * the tree and end in bind. A caller may also pass an already inflated view straight to bind. bind
 * resolves every child before it builds the object, so each instance has all its references set,
 * and a missing child ends in an exception instead.
 */
package com.module.unit.melvelin.databinding;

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

import com.module.unit.melvelin.R;

public final class ViewBottomPriceOrderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomPrice;

  @NonNull
  public final LinearLayout llBottomPrice;

  @NonNull
  public final LinearLayout llLxdDesc;

  @NonNull
  public final TextView tvLxdDesc;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking
   * that it is non-null.
   */
  private ViewBottomPriceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomPrice, @NonNull LinearLayout llBottomPrice,
      @NonNull LinearLayout llLxdDesc, @NonNull TextView tvLxdDesc,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceTip,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBottomPrice = ivBottomPrice;
    this.llBottomPrice = llBottomPrice;
    this.llLxdDesc = llLxdDesc;
    this.tvLxdDesc = tvLxdDesc;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that the root gets layout parameters that suit it, but attaching is
    // left false so that the inflater returns the layout's own root; the add happens below.
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_bottom_price_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomPriceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in the shared id variable before the lookup, so a null result breaks
    // out with that id still in place. For example, if the first five children resolve but
    // tv_price_tip does not, id holds R.id.tv_price_tip and the last child is never searched.
    missingId: {
      id = R.id.iv_bottom_price;
      ImageView ivBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_price;
      LinearLayout llBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrice == null) {
        break missingId;
      }

      id = R.id.ll_lxd_desc;
      LinearLayout llLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (llLxdDesc == null) {
        break missingId;
      }

      id = R.id.tv_lxd_desc;
      TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewBottomPriceOrderBinding((LinearLayout) rootView, ivBottomPrice, llBottomPrice,
          llLxdDesc, tvLxdDesc, tvPriceDesc, tvPriceTip, tvPriceTitle, tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
