/*
 * Binds the custom_view_query_apply_code_hs layout, a LinearLayout root with three required
 * children, so callers reach them as typed final fields. inflate produces the root and hands it to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id not found.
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

public final class CustomViewQueryApplyCodeHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyClose;

  @NonNull
  public final LinearLayout llApplyContainer;

  /**
   * This field is MyTextView, unlike the TextView fields of the other apply-code bindings. bind
   * therefore rejects a plain TextView under tv_apply_code with ClassCastException.
   */
  @NonNull
  public final MyTextView tvApplyCode;

  private CustomViewQueryApplyCodeHsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyClose, @NonNull LinearLayout llApplyContainer,
      @NonNull MyTextView tvApplyCode) {
    this.rootView = rootView;
    this.llApplyClose = llApplyClose;
    this.llApplyContainer = llApplyContainer;
    this.tvApplyCode = tvApplyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewQueryApplyCodeHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewQueryApplyCodeHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root. Attaching is left to the next
    // step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_query_apply_code_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewQueryApplyCodeHsBinding bind(@NonNull View rootView) {
    // Look up every required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ll_apply_close;
      LinearLayout llApplyClose = ViewBindings.findChildViewById(rootView, id);
      if (llApplyClose == null) {
        break missingId;
      }

      id = R.id.ll_apply_container;
      LinearLayout llApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_code;
      MyTextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all three lookups, so a root of another type fails
      // here.
      return new CustomViewQueryApplyCodeHsBinding((LinearLayout) rootView, llApplyClose,
          llApplyContainer, tvApplyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
