/*
 * Binds the layout u_adapter_apply_route_item to typed references for five required child views.
 * Either inflate overload creates the tree and passes its root into bind. bind searches for each
 * id in turn and builds the binding only when all five are found. A missing id ends the search and
 * produces a NullPointerException that names it, and the root must be a LinearLayout for the final
 * cast to succeed.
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

public final class UAdapterApplyRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * 申请单信息布局
   */
  @NonNull
  public final LinearLayout llApplyInfoItemView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRouteViewItem;

  @NonNull
  public final TextView tvRouteTitle;

  /**
   * Reachable only from bind, which passes references it has already checked for null.
   */
  private UAdapterApplyRouteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llApplyInfoItemView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llRouteViewItem,
      @NonNull TextView tvRouteTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llApplyInfoItemView = llApplyInfoItemView;
    this.llDelete = llDelete;
    this.llRouteViewItem = llRouteViewItem;
    this.tvRouteTitle = tvRouteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterApplyRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterApplyRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using parent for its layout
    // params. The addView below attaches on request and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_apply_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterApplyRouteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup. On a break it names the view that was missing; for
    // example, a missing ll_delete stops the search before ll_route_view_item is looked up.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_apply_info_item_view;
      LinearLayout llApplyInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfoItemView == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_route_view_item;
      LinearLayout llRouteViewItem = ViewBindings.findChildViewById(rootView, id);
      if (llRouteViewItem == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      TextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      // All five views resolved; the root is cast to LinearLayout, and a root of another type
      // fails here with ClassCastException.
      return new UAdapterApplyRouteItemBinding((LinearLayout) rootView, ivSelect,
          llApplyInfoItemView, llDelete, llRouteViewItem, tvRouteTitle);
    }
    // getResourceName converts the failing integer id into its resource name, so the exception
    // text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
