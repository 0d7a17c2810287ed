/*
 * Connects the apply-item layout, a RelativeLayout root holding an item row with title and value
 * texts, to typed fields. Inflation hands the new tree to bind, which looks up the three children
 * in order and throws for the first one missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UCustomViewApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyItem;

  @NonNull
  public final TextView tvApplyItemTitle;

  @NonNull
  public final TextView tvApplyItemValue;

  private UCustomViewApplyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApplyItem, @NonNull TextView tvApplyItemTitle,
      @NonNull TextView tvApplyItemValue) {
    this.rootView = rootView;
    this.llApplyItem = llApplyItem;
    this.tvApplyItemTitle = tvApplyItemTitle;
    this.tvApplyItemValue = tvApplyItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's RelativeLayout root. When
    // attachToParent is true, parent has to be non-null for the addView call.
    View root = inflater.inflate(R.layout.u_custom_view_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tv_apply_item_title is missing, id holds that id at the break and the value lookup is
    // skipped.
    missingId: {
      id = R.id.ll_apply_item;
      LinearLayout llApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItem == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_title;
      TextView tvApplyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_value;
      TextView tvApplyItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemValue == null) {
        break missingId;
      }

      // The cast here is to RelativeLayout, which matches the rootView field and the return type
      // of getRoot. A LinearLayout root would throw ClassCastException.
      return new UCustomViewApplyItemBinding((RelativeLayout) rootView, llApplyItem,
          tvApplyItemTitle, tvApplyItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
