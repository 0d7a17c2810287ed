/*
 * Binds the u_view_apply_item_new layout, a RelativeLayout root holding a LinearLayout and two
 * TextViews, to an object with those views as final fields. Both inflate overloads inflate the
 * layout, attach it only when asked, and pass the root to bind. bind checks the three ids in order
 * and either builds the binding or throws.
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

public final class UViewApplyItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApplyItem;

  @NonNull
  public final TextView tvApplyItemTitle;

  @NonNull
  public final TextView tvApplyItemValue;

  private UViewApplyItemNewBinding(@NonNull RelativeLayout rootView,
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
  public static UViewApplyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewApplyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout itself even
    // when a parent is given.
    View root = inflater.inflate(R.layout.u_view_apply_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewApplyItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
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

      // The cast assumes the layout root is a RelativeLayout. Reaching here means all three
      // lookups returned non-null views.
      return new UViewApplyItemNewBinding((RelativeLayout) rootView, llApplyItem, tvApplyItemTitle,
          tvApplyItemValue);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
