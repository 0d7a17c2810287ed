/*
 * Exposes the u_adapter_reason_item_min layout through a LinearLayout root, a select FrameLayout,
 * a MyLinearLayout item container and a title text. Creation always passes through bind, which
 * resolves the three ids in a fixed order. It then builds the binding through the private
 * constructor or throws for the first missing id.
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

public final class UAdapterReasonItemMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectItem;

  @NonNull
  public final MyLinearLayout llItemContainer;

  @NonNull
  public final TextView tvTitle;

  private UAdapterReasonItemMinBinding(@NonNull LinearLayout rootView,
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
  public static UAdapterReasonItemMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterReasonItemMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it while the return value
    // stays the item root; the attach, if asked for, is done below.
    View root = inflater.inflate(R.layout.u_adapter_reason_item_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterReasonItemMinBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // id is kept outside this block so that after any break it still holds the id whose lookup
    // failed.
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

      // The root is cast to LinearLayout only after all three views are found; any other root type
      // throws ClassCastException here.
      return new UAdapterReasonItemMinBinding((LinearLayout) rootView, flSelectItem, llItemContainer,
          tvTitle);
    }
    // Example: with all three views missing, the first lookup already breaks, so the message names
    // fl_select_item alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
