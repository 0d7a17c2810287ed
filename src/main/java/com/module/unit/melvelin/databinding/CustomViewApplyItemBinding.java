/*
 * Binds custom_view_apply_item: a RelativeLayout root with a LinearLayout and two TextViews for an
 * item title and value. Callers either inflate the layout or bind an existing view. bind resolves
 * the three children in order and either builds the binding or throws for the first missing ID.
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

public final class CustomViewApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyItem;

  @NonNull
  public final TextView tvApplyItemTitle;

  @NonNull
  public final TextView tvApplyItemValue;

  private CustomViewApplyItemBinding(@NonNull RelativeLayout rootView,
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
  public static CustomViewApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewApplyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // Each lookup sets id first, so at any break id identifies exactly the view that was not
    // found.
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

      // The cast to RelativeLayout comes last, so a root of another type fails here with
      // ClassCastException only after all three lookups pass.
      return new CustomViewApplyItemBinding((RelativeLayout) rootView, llApplyItem,
          tvApplyItemTitle, tvApplyItemValue);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
