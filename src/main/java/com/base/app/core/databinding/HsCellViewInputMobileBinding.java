/*
 * Holds typed references to the views of the hs_cell_view_input_mobile layout, all set once
 * through the private constructor. inflate creates the tree without letting the inflater attach
 * it, optionally adds it to the parent, and hands it to bind. bind resolves fourteen child ids in
 * a fixed order and stops at the first one missing, throwing a NullPointerException that names it;
 * otherwise it builds the instance. The root LinearLayout is also the llItemInfo field, taken by
 * cast rather than by id.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;
import com.custom.widget.text.MyEditView;

public final class HsCellViewInputMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etValue;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCellInfo;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llIsRequired;

  /**
   * Same object as the root and as getRoot's result; bind never searches for it by id.
   */
  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llMobileCode;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this. With eight LinearLayout, two ImageView and four TextView parameters, an
   * argument in the wrong slot compiles silently, so keep this order in line with bind's call.
   */
  private HsCellViewInputMobileBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etValue, @NonNull ImageView ivArrow, @NonNull ImageView ivMore,
      @NonNull LinearLayout llCellInfo, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llIsRequired, @NonNull LinearLayout llItemInfo,
      @NonNull LinearLayout llMask, @NonNull LinearLayout llMobileCode,
      @NonNull LinearLayout llMore, @NonNull TextView tvErrorValue,
      @NonNull TextView tvMobileCode, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.llMask = llMask;
    this.llMobileCode = llMobileCode;
    this.llMore = llMore;
    this.tvErrorValue = tvErrorValue;
    this.tvMobileCode = tvMobileCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsCellViewInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens once, below, under the caller's flag. The
    // parent still informs the root's layout params. If attachToParent is true and parent is null,
    // addView fails.
    View root = inflater.inflate(R.layout.hs_cell_view_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewInputMobileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_value;
      MyEditView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The root is reused without a lookup. A root of another type gives ClassCastException
      // rather than the missing-view message, after six lookups have already succeeded.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.ll_mobile_code;
      LinearLayout llMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (llMobileCode == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_mobile_code;
      TextView tvMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCode == null) {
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Argument order must mirror the constructor. The root is cast again here, which cannot fail
      // because the same cast already passed for llItemInfo.
      return new HsCellViewInputMobileBinding((LinearLayout) rootView, etValue, ivArrow, ivMore,
          llCellInfo, llClear, llIsRequired, llItemInfo, llMask, llMobileCode, llMore, tvErrorValue,
          tvMobileCode, tvSubTitle, tvTitle, vBottomLine);
    }
    // Only a break lands here. For example, if et_value and iv_arrow are found but iv_more is not,
    // id is still R.id.iv_more, its resource name goes into the message, and the eleven later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
