/*
 * Binds the order authorization handling item layout, holding the LinearLayout root and eight
 * child views. Both inflate overloads end in bind, which looks up seven views by ID in order and
 * fills llContainer from the root itself without a lookup. If any looked-up view is absent, bind
 * throws a NullPointerException naming the first missing ID; otherwise it returns the binding.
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

public final class AdapterOrderAuthHandleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(), so changes made through either
   * reference act on one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOrderContainer;

  @NonNull
  public final LinearLayout llOrderItem;

  @NonNull
  public final LinearLayout llOrderMore;

  @NonNull
  public final TextView tvGoBook;

  @NonNull
  public final TextView tvMore;

  /**
   * Receives the root twice from bind, once as rootView and once as llContainer.
   */
  private AdapterOrderAuthHandleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llApplyItemContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOrderContainer,
      @NonNull LinearLayout llOrderItem, @NonNull LinearLayout llOrderMore,
      @NonNull TextView tvGoBook, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llContainer = llContainer;
    this.llOrderContainer = llOrderContainer;
    this.llOrderItem = llOrderItem;
    this.llOrderMore = llOrderMore;
    this.tvGoBook = tvGoBook;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderAuthHandleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderAuthHandleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the attach step below keeps the bound root the same in
    // both cases, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_auth_handle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderAuthHandleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If both iv_more and tv_more are missing, the thrown message names iv_more because it is
      // checked first.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
        break missingId;
      }

      // llContainer comes from a direct cast of the root rather than a lookup, so it can never be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_order_container;
      LinearLayout llOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      LinearLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.ll_order_more;
      LinearLayout llOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMore == null) {
        break missingId;
      }

      id = R.id.tv_go_book;
      TextView tvGoBook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBook == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts yield the same object.
      return new AdapterOrderAuthHandleItemBinding((LinearLayout) rootView, ivMore,
          llApplyItemContainer, llContainer, llOrderContainer, llOrderItem, llOrderMore, tvGoBook,
          tvMore);
    }
    // id was set right before the lookup that failed, so the name identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
