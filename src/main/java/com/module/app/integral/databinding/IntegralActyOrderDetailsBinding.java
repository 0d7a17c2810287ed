/*
 * Binds the views of layout integral_acty_order_details to typed fields, so callers avoid separate
 * findViewById calls. Both inflate overloads inflate the layout and hand the root to bind, and
 * bind is also usable on a view inflated elsewhere. bind looks up 21 child views by id in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException naming
 * that id, so a returned binding always has every field filled. The root must be a RelativeLayout,
 * because bind casts it before building the binding.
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

import com.custom.widget.bar.TitleBar;
import com.module.app.integral.R;

/**
 * All fields are final and set once in the private constructor, so a binding always points at the
 * views it was built with.
 */
public final class IntegralActyOrderDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is non-null, because bind returns a binding only after every
   * lookup has succeeded.
   */
  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llDeliveryContainer;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final LinearLayout llOrderContainer;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llProductRule;

  /**
   * Typed as TitleBar, so the view under top_bar_container must be that widget or a subclass of
   * it.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryNo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  /**
   * Typed as plain View, so any widget type with id v_container satisfies the lookup.
   */
  @NonNull
  public final View vContainer;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private IntegralActyOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOrderState, @NonNull ImageView ivProduct, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llDeliveryContainer, @NonNull LinearLayout llDeliveryType,
      @NonNull LinearLayout llOrderContainer, @NonNull LinearLayout llProductContainer,
      @NonNull LinearLayout llProductRule, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCopy, @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryName,
      @NonNull TextView tvDeliveryNo, @NonNull TextView tvEmail, @NonNull TextView tvIntegral,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName, @NonNull View vContainer) {
    this.rootView = rootView;
    this.ivOrderState = ivOrderState;
    this.ivProduct = ivProduct;
    this.ivThemeBg = ivThemeBg;
    this.llDeliveryContainer = llDeliveryContainer;
    this.llDeliveryType = llDeliveryType;
    this.llOrderContainer = llOrderContainer;
    this.llProductContainer = llProductContainer;
    this.llProductRule = llProductRule;
    this.topBarContainer = topBarContainer;
    this.tvCopy = tvCopy;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryNo = tvDeliveryNo;
    this.tvEmail = tvEmail;
    this.tvIntegral = tvIntegral;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static IntegralActyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot produce LayoutParams for a parent,
    // so the caller must attach the root with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the parent only supplies LayoutParams, and the root
    // itself is the returned view, not the parent.
    View root = inflater.inflate(R.layout.integral_acty_order_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Handing the inflated root to bind means a layout missing any required view fails here, at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static IntegralActyOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break the id names the first
    // view that was missing.
    missingId: {
      // Lookups run in field order, which decides which id a failure reports when several are
      // absent.
      id = R.id.iv_order_state;
      ImageView ivOrderState = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_delivery_container;
      LinearLayout llDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayout llDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.ll_order_container;
      LinearLayout llOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_container;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_rule;
      LinearLayout llProductRule = ViewBindings.findChildViewById(rootView, id);
      if (llProductRule == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_no;
      TextView tvDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNo == null) {
        break missingId;
      }

      // For example, if tv_email is absent, the first 13 lookups succeed, id holds R.id.tv_email
      // when the break runs, and later ids are never checked.
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout,
      // even when all 21 children were found.
      return new IntegralActyOrderDetailsBinding((RelativeLayout) rootView, ivOrderState, ivProduct,
          ivThemeBg, llDeliveryContainer, llDeliveryType, llOrderContainer, llProductContainer,
          llProductRule, topBarContainer, tvCopy, tvDeliveryAddress, tvDeliveryName, tvDeliveryNo,
          tvEmail, tvIntegral, tvOrderDate, tvOrderNumber, tvOrderState, tvProductCount,
          tvProductName, vContainer);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the missing view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, because the successful path returns inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
