/*
 * Connects the apply-code input layout to typed fields. These cover a code image and text, the
 * code row and its container, a clear control, a title, an error message text and a plain View
 * used as an error line. Inflation feeds the new tree to bind, which checks eight child ids in a
 * fixed order. A missing id stops the lookup and raises an exception naming that id. The
 * LinearLayout root is held separately and returned from getRoot.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UCustomViewApplyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplyCode;

  @NonNull
  public final LinearLayout llApplyCode;

  @NonNull
  public final LinearLayout llApplyCodeContainer;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final MyTextView tvApplyCode;

  @NonNull
  public final TextView tvApplyCodeTitle;

  @NonNull
  public final TextView tvErrorApplyCode;

  /**
   * Typed as plain View, so the error-line element can be of any view class in the layout without
   * breaking the lookup.
   */
  @NonNull
  public final View vErrorLineApplyCode;

  private UCustomViewApplyInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApplyCode, @NonNull LinearLayout llApplyCode,
      @NonNull LinearLayout llApplyCodeContainer, @NonNull LinearLayout llClear,
      @NonNull MyTextView tvApplyCode, @NonNull TextView tvApplyCodeTitle,
      @NonNull TextView tvErrorApplyCode, @NonNull View vErrorLineApplyCode) {
    this.rootView = rootView;
    this.ivApplyCode = ivApplyCode;
    this.llApplyCode = llApplyCode;
    this.llApplyCodeContainer = llApplyCodeContainer;
    this.llClear = llClear;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyCodeTitle = tvApplyCodeTitle;
    this.tvErrorApplyCode = tvErrorApplyCode;
    this.vErrorLineApplyCode = vErrorLineApplyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewApplyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the inflated root free-standing, with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is done explicitly below so that
    // bind receives the layout's root, and requesting it requires a non-null parent.
    View root = inflater.inflate(R.layout.u_custom_view_apply_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order from image through error line. If tv_error_apply_code is
    // missing, id holds that value at the break, so the message names it and
    // v_error_line_apply_code is never searched.
    missingId: {
      id = R.id.iv_apply_code;
      ImageView ivApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyCode == null) {
        break missingId;
      }

      id = R.id.ll_apply_code;
      LinearLayout llApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCode == null) {
        break missingId;
      }

      id = R.id.ll_apply_code_container;
      LinearLayout llApplyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.tv_apply_code;
      MyTextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_code_title;
      TextView tvApplyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_apply_code;
      TextView tvErrorApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorApplyCode == null) {
        break missingId;
      }

      id = R.id.v_error_line_apply_code;
      // The generic type parameter resolves to View here, so any element carrying this id
      // satisfies the lookup regardless of its class.
      View vErrorLineApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (vErrorLineApplyCode == null) {
        break missingId;
      }

      // Every field except the root comes from a successful lookup. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout's root has another type.
      return new UCustomViewApplyInputBinding((LinearLayout) rootView, ivApplyCode, llApplyCode,
          llApplyCodeContainer, llClear, tvApplyCode, tvApplyCodeTitle, tvErrorApplyCode,
          vErrorLineApplyCode);
    }
    // The resource name lookup turns the last id tried into a readable "package:type/entry" string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
