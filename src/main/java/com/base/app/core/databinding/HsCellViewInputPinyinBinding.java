/*
 * Exposes the views of the hs_cell_view_input_pinyin layout as public final fields filled once by
 * a private constructor. Every inflate path ends in bind, which finds ten children by id in a
 * fixed order. If any is absent, bind throws a NullPointerException with the resource name of the
 * first one missing. The root LinearLayout is returned by getRoot and also stored as llItemInfo
 * without a lookup. The field set is HsCellViewInputBinding's plus tvToPinyin.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.text.MyEditView;

public final class HsCellViewInputPinyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etValue;

  @NonNull
  public final LinearLayout llCellInfo;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llIsRequired;

  /**
   * The root itself, cast in bind; no id is checked for it.
   */
  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPinyin;

  @NonNull
  public final View vBottomLine;

  /**
   * Reached only from bind. The six LinearLayout and four TextView parameters are positional, so a
   * reordered call compiles and silently swaps views.
   */
  private HsCellViewInputPinyinBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etValue,
      @NonNull LinearLayout llCellInfo, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llIsRequired, @NonNull LinearLayout llItemInfo,
      @NonNull LinearLayout llMask, @NonNull TextView tvErrorValue, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvToPinyin, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.llMask = llMask;
    this.tvErrorValue = tvErrorValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvToPinyin = tvToPinyin;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsCellViewInputPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and its root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewInputPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand after inflating, according to attachToParent. That branch
    // calls addView on parent, so parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.hs_cell_view_input_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewInputPinyinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_value;
      MyEditView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_cell_info;
      LinearLayout llCellInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCellInfo == null) {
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

      // A cast of the root rather than a lookup; it throws ClassCastException, not the
      // missing-view error, if the root is another type.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The one lookup here that HsCellViewInputBinding's bind does not perform.
      id = R.id.tv_to_pinyin;
      TextView tvToPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvToPinyin == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new HsCellViewInputPinyinBinding((LinearLayout) rootView, etValue, llCellInfo, llClear,
          llIsRequired, llItemInfo, llMask, tvErrorValue, tvSubTitle, tvTitle, tvToPinyin,
          vBottomLine);
    }
    // id is the last one set before the break. For example, with every view present except
    // v_bottom_line, which is checked last, the message names v_bottom_line after nine successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
