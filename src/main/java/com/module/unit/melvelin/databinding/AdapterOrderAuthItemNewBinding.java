/*
 * Binds the adapter_order_auth_item_new layout to typed references: a LinearLayout root plus nine
 * required descendant views. Both inflate overloads build the view tree and hand its root to bind,
 * which looks up each child by id and either returns a fully populated instance or throws naming
 * the first absent id. Callers then read the public final fields instead of searching the tree
 * themselves, and each field is assigned once in the private constructor and never reassigned.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterOrderAuthItemNewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the supplied root to LinearLayout, so
   * a root of any other type fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvApplyCode;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvState;

  private AdapterOrderAuthItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyItemContainer, @NonNull LinearLayout llBookDate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvApplyCode, @NonNull TextView tvApplyTitle, @NonNull TextView tvBookDate,
      @NonNull TextView tvCancel, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyTitle = tvApplyTitle;
    this.tvBookDate = tvBookDate;
    this.tvCancel = tvCancel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderAuthItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent yields a detached tree whose root has no parent to resolve its layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderAuthItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root itself rather
    // than the parent; parent is still passed so the root receives layout params of the parent's
    // type.
    View root = inflater.inflate(R.layout.adapter_order_auth_item_new, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderAuthItemNewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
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

      id = R.id.tv_apply_code;
      TextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_date;
      TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new AdapterOrderAuthItemNewBinding((LinearLayout) rootView, llApplyItemContainer,
          llBookDate, llContainer, llOperationContainer, tvApplyCode, tvApplyTitle, tvBookDate,
          tvCancel, tvState);
    }
    // Reached only through a break, with id holding the first lookup that returned null; because
    // lookups run in a fixed order, if tv_cancel and tv_state were both absent only tv_cancel
    // would be named, in the package:id/name form that getResourceName produces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
