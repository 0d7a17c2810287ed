/*
 * Binds an item layout whose LinearLayout root contains a FrameLayout, a MyLinearLayout and a
 * TextView, each exposed as a public final field. Both inflate overloads delegate to bind, which
 * fails on the first id it cannot find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.containr.MyLinearLayout;
import com.module.unit.common.R;

public final class UAdapterReasonItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectItem;

  /**
   * Typed as MyLinearLayout, so the view with id ll_item_container in the layout must be that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final MyLinearLayout llItemContainer;

  @NonNull
  public final TextView tvTitle;

  private UAdapterReasonItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelectItem, @NonNull MyLinearLayout llItemContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSelectItem = flSelectItem;
    this.llItemContainer = llItemContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterReasonItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterReasonItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_reason_item_new, parent, false);
    // Adding is done here rather than by the inflater, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterReasonItemNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order of lookups decides the reported id: with fl_select_item present but ll_item_container
    // and tv_title both absent, the message names ll_item_container.
    missingId: {
      id = R.id.fl_select_item;
      FrameLayout flSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (flSelectItem == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      MyLinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the bound root is a LinearLayout; otherwise the cast throws.
      return new UAdapterReasonItemNewBinding((LinearLayout) rootView, flSelectItem, llItemContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
