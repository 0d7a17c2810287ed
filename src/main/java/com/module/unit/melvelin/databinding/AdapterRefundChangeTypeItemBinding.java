/*
 * Collects the views of the adapter_refund_change_type_item layout under a LinearLayout root: an
 * ImageView, a nested LinearLayout, two TextViews and a plain View. inflate builds the tree and
 * passes it to bind, which checks five ids in order and either returns the binding or throws
 * naming the first id missing.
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

public final class AdapterRefundChangeTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llTypeContainer;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Declared as View, so the v_line view can be of any type without a cast failure.
   */
  @NonNull
  public final View vLine;

  private AdapterRefundChangeTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llTypeContainer,
      @NonNull TextView tvTypeDesc, @NonNull TextView tvTypeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llTypeContainer = llTypeContainer;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeName = tvTypeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRefundChangeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRefundChangeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated root stays the return value; the addView below does any attaching.
    View root = inflater.inflate(R.layout.adapter_refund_change_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRefundChangeTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that failed; if
    // ll_type_container is absent, the three later lookups are skipped and it alone is reported.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_type_container;
      // Looked up apart from the root, so this is a descendant that carries ll_type_container, not
      // the root itself.
      LinearLayout llTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new AdapterRefundChangeTypeItemBinding((LinearLayout) rootView, ivSelect,
          llTypeContainer, tvTypeDesc, tvTypeName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
