/*
 * Wraps the bottom price bar layout of an order screen, giving typed access to its image, two
 * linear containers and five text views. inflate builds the view tree, optionally attaches it to a
 * parent, then hands the root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind checks the eight children in a fixed order and stops at the first one absent, so
 * the error names only that view even if later ones are missing too.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;

/**
 * Every field is set once in the private constructor and is non-null, because bind only constructs
 * the object after all eight lookups succeed.
 */
public final class HsViewBottomPriceOrderBinding implements ViewBinding {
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

  private HsViewBottomPriceOrderBinding(@NonNull LinearLayout rootView,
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
  public static HsViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for its layout parameters but is not attached;
    // addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.hs_view_bottom_price_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewBottomPriceOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if ll_lxd_desc is absent the block breaks with id still holding that resource
    // id, skipping the five later lookups, and the exception text ends with its full resource
    // name.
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

      // The root itself must be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new HsViewBottomPriceOrderBinding((LinearLayout) rootView, ivBottomPrice,
          llBottomPrice, llLxdDesc, tvLxdDesc, tvPriceDesc, tvPriceTip, tvPriceTitle, tvTotalPrice);
    }
    // This line is only reached through a break, so id always names the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
