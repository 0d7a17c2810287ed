/*
 * Connects a second apply-code input layout to typed fields. These cover the etApplyCode text
 * view, a code image, the code row and its container, a clear control, a required-marker row, a
 * title and an error-line View. The inflate methods create the tree and delegate to bind. bind
 * resolves eight child ids in order and throws on the first absent one, so a returned binding
 * holds only non-null references. The LinearLayout root is kept separately and exposed through
 * getRoot.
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

public final class UCustomViewApplyInputNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyTextView, so the layout must put that class, or a subclass of it, at
   * et_apply_code for callers using this field.
   */
  @NonNull
  public final MyTextView etApplyCode;

  @NonNull
  public final ImageView ivApplyCode;

  @NonNull
  public final LinearLayout llApplyCode;

  @NonNull
  public final LinearLayout llApplyCodeContainer;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llIsRequired;

  @NonNull
  public final TextView tvApplyCodeTitle;

  @NonNull
  public final View vErrorLineApplyCode;

  private UCustomViewApplyInputNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView etApplyCode, @NonNull ImageView ivApplyCode,
      @NonNull LinearLayout llApplyCode, @NonNull LinearLayout llApplyCodeContainer,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llIsRequired,
      @NonNull TextView tvApplyCodeTitle, @NonNull View vErrorLineApplyCode) {
    this.rootView = rootView;
    this.etApplyCode = etApplyCode;
    this.ivApplyCode = ivApplyCode;
    this.llApplyCode = llApplyCode;
    this.llApplyCodeContainer = llApplyCodeContainer;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.tvApplyCodeTitle = tvApplyCodeTitle;
    this.vErrorLineApplyCode = vErrorLineApplyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewApplyInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent leaves the root detached, with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root rather than the parent.
    // Attachment then happens only when asked for, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.u_custom_view_apply_input_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyInputNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from et_apply_code to v_error_line_apply_code. For example, if ll_is_required is
    // absent, id holds R.id.ll_is_required at the break, and the title and error-line lookups are
    // skipped.
    missingId: {
      id = R.id.et_apply_code;
      MyTextView etApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (etApplyCode == null) {
        break missingId;
      }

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

      id = R.id.ll_is_required;
      LinearLayout llIsRequired = ViewBindings.findChildViewById(rootView, id);
      if (llIsRequired == null) {
        break missingId;
      }

      id = R.id.tv_apply_code_title;
      TextView tvApplyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCodeTitle == null) {
        break missingId;
      }

      id = R.id.v_error_line_apply_code;
      // The plain View type accepts whatever class the layout uses for the error line.
      View vErrorLineApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (vErrorLineApplyCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails with
      // ClassCastException instead of reaching the missing-view path.
      return new UCustomViewApplyInputNewBinding((LinearLayout) rootView, etApplyCode, ivApplyCode,
          llApplyCode, llApplyCodeContainer, llClear, llIsRequired, tvApplyCodeTitle,
          vErrorLineApplyCode);
    }
    // Maps the failing id to its resource name so the exception identifies which element the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
