/*
 * Gives typed access to the adapter_policy_select_item layout: its LinearLayout root, a nested
 * LinearLayout and a MyTextView. The inflate overloads create the view tree and delegate to bind,
 * which resolves the two children by id and throws naming the first one missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterPolicySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPolicyView;

  @NonNull
  public final MyTextView tvItem;

  private AdapterPolicySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPolicyView, @NonNull MyTextView tvItem) {
    this.rootView = rootView;
    this.llPolicyView = llPolicyView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPolicySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPolicySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_policy_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPolicySelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_policy_view;
      LinearLayout llPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyView == null) {
        break missingId;
      }

      id = R.id.tv_item;
      // The result is assigned as MyTextView, so a view of another type under this id fails with
      // ClassCastException.
      MyTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new AdapterPolicySelectItemBinding((LinearLayout) rootView, llPolicyView, tvItem);
    }
    // id holds whichever lookup failed; for example, it is tv_item when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
