/*
 * Turns the adapter_order_meals_item layout into an object whose final fields hold its root
 * LinearLayout and 17 child views, including a MyRecyclerView and a LinearLayout stored as
 * tvCarContainer. inflate creates the view tree and passes its root to bind. bind looks up each ID
 * in a fixed order and calls the private constructor only when every view is found. Any missing ID
 * ends bind with a NullPointerException that names the first absent ID, so callers never receive a
 * binding with unset fields.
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

import com.custom.widget.scroll.MyRecyclerView;
import com.module.unit.melvelin.R;

public final class AdapterOrderMealsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llTotalPrice;

  /**
   * Typed as MyRecyclerView, so the view carrying rv_foods in the layout must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final MyRecyclerView rvFoods;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvBookerName;

  /**
   * Its type is LinearLayout, unlike the TextView fields around it, so text setters are not
   * available on it.
   */
  @NonNull
  public final LinearLayout tvCarContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDinerName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPersonalTag;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private; several parameters share a type, so the order here must match the order bind passes
   * its found views, since a swap would still compile and bind views to the wrong fields.
   */
  private AdapterOrderMealsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTotalPrice,
      @NonNull MyRecyclerView rvFoods, @NonNull TextView tvBookDate,
      @NonNull TextView tvBookerName, @NonNull LinearLayout tvCarContainer,
      @NonNull TextView tvCount, @NonNull TextView tvDinerName, @NonNull TextView tvPay,
      @NonNull TextView tvPersonalTag, @NonNull TextView tvShopName, @NonNull TextView tvState,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llTotalPrice = llTotalPrice;
    this.rvFoods = rvFoods;
    this.tvBookDate = tvBookDate;
    this.tvBookerName = tvBookerName;
    this.tvCarContainer = tvCarContainer;
    this.tvCount = tvCount;
    this.tvDinerName = tvDinerName;
    this.tvPay = tvPay;
    this.tvPersonalTag = tvPersonalTag;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderMealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not part of any view group
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; addView below does the adding when attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_order_meals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderMealsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Every lookup sets id first, so a break from any check leaves id holding the resource ID that
    // was not found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_book_date;
      LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
      if (llBookDate == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.rv_foods;
      MyRecyclerView rvFoods = ViewBindings.findChildViewById(rootView, id);
      if (rvFoods == null) {
        break missingId;
      }

      id = R.id.tv_book_date;
      TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tv_booker_name;
      TextView tvBookerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerName == null) {
        break missingId;
      }

      // The lookup is typed to LinearLayout, matching the field; a different view class under
      // tv_car_container in the layout would make this assignment throw ClassCastException.
      id = R.id.tv_car_container;
      LinearLayout tvCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvCarContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_diner_name;
      TextView tvDinerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDinerName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_personal_tag;
      TextView tvPersonalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTag == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All 17 lookups succeeded to get here; the root cast requires the layout's top element to
      // be a LinearLayout.
      return new AdapterOrderMealsItemBinding((LinearLayout) rootView, ivLogo, llBookDate,
          llContainer, llOperationContainer, llTotalPrice, rvFoods, tvBookDate, tvBookerName,
          tvCarContainer, tvCount, tvDinerName, tvPay, tvPersonalTag, tvShopName, tvState, tvSubmit,
          tvTotalPrice);
    }
    // Resolves the failed id to its package:id/name form for the message; e.g. a layout without
    // tv_pay but with every earlier view yields "Missing required view with ID:
    // <package>:id/tv_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
