/*
 * Exposes the u_adapter_reason_item_hs layout: a LinearLayout root holding a select FrameLayout, a
 * MyLinearLayout item container and a title text. inflate always finishes in bind, which resolves
 * fl_select_item, ll_item_container and tv_title in order and throws on the first that is absent.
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

public final class UAdapterReasonItemHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectItem;

  @NonNull
  public final MyLinearLayout llItemContainer;

  @NonNull
  public final TextView tvTitle;

  private UAdapterReasonItemHsBinding(@NonNull LinearLayout rootView,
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
  public static UAdapterReasonItemHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterReasonItemHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource id ties the class to its layout; bind itself accepts any LinearLayout
    // root that contains the three ids.
    View root = inflater.inflate(R.layout.u_adapter_reason_item_hs, parent, false);
    // When attachToParent is true, parent must be non-null, since addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterReasonItemHsBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_select_item;
      FrameLayout flSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (flSelectItem == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      // The assignment casts to MyLinearLayout, so a view of another class with this id throws
      // ClassCastException rather than reaching the break.
      MyLinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UAdapterReasonItemHsBinding((LinearLayout) rootView, flSelectItem, llItemContainer,
          tvTitle);
    }
    // Example: if only ll_item_container is missing, fl_select_item resolves, id stays
    // R.id.ll_item_container, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
