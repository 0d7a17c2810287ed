/*
 * Binds the u_view_apply_item layout, whose root is a RelativeLayout, to an object exposing one
 * LinearLayout and four TextViews as final fields. inflate builds the view tree, optionally adds
 * it to a parent, then hands it to bind. bind looks up each child by id in a fixed order, then
 * either constructs the binding with all five or throws naming the first that is absent. Once
 * built, every field is non-null and keeps referring to the same views.
 */
package com.module.unit.common.databinding;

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

import com.module.unit.common.R;

public final class UViewApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyItem;

  @NonNull
  public final TextView tvApplyDay;

  @NonNull
  public final TextView tvApplyItemTitle;

  @NonNull
  public final TextView tvApplyItemValue;

  @NonNull
  public final TextView tvApplyStatus;

  private UViewApplyItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llApplyItem,
      @NonNull TextView tvApplyDay, @NonNull TextView tvApplyItemTitle,
      @NonNull TextView tvApplyItemValue, @NonNull TextView tvApplyStatus) {
    this.rootView = rootView;
    this.llApplyItem = llApplyItem;
    this.tvApplyDay = tvApplyDay;
    this.tvApplyItemTitle = tvApplyItemTitle;
    this.tvApplyItemValue = tvApplyItemValue;
    this.tvApplyStatus = tvApplyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind expects. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.u_view_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewApplyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded. A break skips the
    // return and falls through to the error path.
    missingId: {
      id = R.id.ll_apply_item;
      LinearLayout llApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItem == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent id is the one reported. If tv_apply_day is
      // missing, id holds R.id.tv_apply_day when the break fires, and later views are never
      // checked.
      id = R.id.tv_apply_day;
      TextView tvApplyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDay == null) {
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

      id = R.id.tv_apply_status;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      return new UViewApplyItemBinding((RelativeLayout) rootView, llApplyItem, tvApplyDay,
          tvApplyItemTitle, tvApplyItemValue, tvApplyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
