/*
 * Gives typed access to the adapter_quick_select_item_hs layout: a FrameLayout, two ImageViews and
 * a MyTextView, along with the LinearLayout root, which is also stored as llSelect. inflate
 * creates the tree and calls bind, which resolves four ids in a fixed order and throws for the
 * first one that is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterQuickSelectItemHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQuickSelect;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Refers to the same view that getRoot() returns, not to a child found by id.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final MyTextView tvName;

  private AdapterQuickSelectItemHsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flQuickSelect, @NonNull ImageView ivAdd, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llSelect, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.flQuickSelect = flQuickSelect;
    this.ivAdd = ivAdd;
    this.ivWarning = ivWarning;
    this.llSelect = llSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickSelectItemHsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickSelectItemHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_quick_select_item_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickSelectItemHsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run fl_quick_select, iv_add, iv_warning, then tv_name; a null at any step exits
    // the block with id still naming that view for the error below.
    missingId: {
      id = R.id.fl_quick_select;
      FrameLayout flQuickSelect = ViewBindings.findChildViewById(rootView, id);
      if (flQuickSelect == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // Taken straight from rootView instead of looked up, so it adds no missing-id case.
      LinearLayout llSelect = (LinearLayout) rootView;

      id = R.id.tv_name;
      // Assigned as MyTextView, so a different view type under tv_name throws ClassCastException
      // here.
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterQuickSelectItemHsBinding((LinearLayout) rootView, flQuickSelect, ivAdd,
          ivWarning, llSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
