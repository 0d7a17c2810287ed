/*
 * Holds typed references for the u_custom_view_query_apply_code_hs layout: a LinearLayout root
 * with ll_apply_close, ll_apply_container and a MyTextView for the code. Both inflate variants end
 * in bind, which resolves the three children in order and builds the holder only when all are
 * present. A missing child instead raises a NullPointerException naming it.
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

public final class UCustomViewQueryApplyCodeHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyClose;

  @NonNull
  public final LinearLayout llApplyContainer;

  /**
   * Typed as MyTextView, so the layout's tv_apply_code element must be that class; the lookup
   * result is assigned to this type in bind.
   */
  @NonNull
  public final MyTextView tvApplyCode;

  private UCustomViewQueryApplyCodeHsBinding(@NonNull LinearLayout rootView,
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
  public static UCustomViewQueryApplyCodeHsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewQueryApplyCodeHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false; adding to the parent happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_custom_view_query_apply_code_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewQueryApplyCodeHsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The order is ll_apply_close, ll_apply_container, tv_apply_code. For example, a layout
    // missing only tv_apply_code passes two checks and exits with id set to R.id.tv_apply_code.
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

      // The root view is cast to LinearLayout; any other root type fails with ClassCastException.
      return new UCustomViewQueryApplyCodeHsBinding((LinearLayout) rootView, llApplyClose,
          llApplyContainer, tvApplyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
