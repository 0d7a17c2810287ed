/*
 * Binds the views of layout integral_acty_product_book, rooted at a RelativeLayout, to seventeen
 * typed public fields. Callers use either inflate, which inflates the layout and then calls bind,
 * or bind on a view that already exists. bind looks up every required id in a fixed order, and
 * only when all are found does it call the private constructor. So an instance always has every
 * field non-null. If any view is missing, bind stops at the first one and throws a
 * NullPointerException that names its resource.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Implements ViewBinding so generic code can reach the root through getRoot(). The constructor is
 * private, so bind is the only way to get an instance.
 */
public final class IntegralActyProductBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type is guaranteed only by the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view in this binding, so it is the one field whose text the user can change.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llDeliveryContainer;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryCompany;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductIntegral;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalIntegral;

  /**
   * Stores each view exactly as found. It is reached only from bind after every lookup succeeded,
   * so no argument is null.
   */
  private IntegralActyProductBookBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEmail, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llDeliveryContainer, @NonNull LinearLayout llDeliveryType,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llProductContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryCompany,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvIntegral, @NonNull TextView tvNext,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductIntegral,
      @NonNull TextView tvProductName, @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivProduct = ivProduct;
    this.llDeliveryContainer = llDeliveryContainer;
    this.llDeliveryType = llDeliveryType;
    this.llEmail = llEmail;
    this.llIntegral = llIntegral;
    this.llProductContainer = llProductContainer;
    this.topBarContainer = topBarContainer;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryCompany = tvDeliveryCompany;
    this.tvDeliveryName = tvDeliveryName;
    this.tvIntegral = tvIntegral;
    this.tvNext = tvNext;
    this.tvProductCount = tvProductCount;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductName = tvProductName;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from its XML layout_*
   * attributes. Whoever adds it to a container must supply them.
   */
  @NonNull
  public static IntegralActyProductBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyProductBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind needs the root. Passing parent still lets the
    // inflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.integral_acty_product_book, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralActyProductBookBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id holds the first view that was not
    // found.
    int id;
    missingId: {
      // Lookups follow field order. If et_email is found but iv_product is not, the break fires at
      // the second check with id equal to R.id.iv_product, and the remaining fifteen ids are never
      // looked up.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_product_container;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_company;
      TextView tvDeliveryCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompany == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new IntegralActyProductBookBinding((RelativeLayout) rootView, etEmail, ivProduct,
          llDeliveryContainer, llDeliveryType, llEmail, llIntegral, llProductContainer,
          topBarContainer, tvDeliveryAddress, tvDeliveryCompany, tvDeliveryName, tvIntegral,
          tvNext, tvProductCount, tvProductIntegral, tvProductName, tvTotalIntegral);
    }
    // Turns the numeric id into its package:type/name string so the message is readable. This
    // local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partial binding, is what lets every public field be
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
