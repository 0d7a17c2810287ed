/*
 * Binds the layout u_adapter_book_cell_item_2 to typed references for its child views: an arrow
 * ImageView, several LinearLayouts, a title TextView and a MyTextView for the value. inflate
 * builds the tree and delegates to bind. bind checks seven ids in order, reuses the root as
 * llItemInfo instead of searching for it, and returns the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first missing id.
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

public final class UAdapterBookCellItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCellInfo;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llIsRequired;

  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyTextView tvValue;

  /**
   * 底部间隔线
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind constructs this, after verifying each looked-up view is non-null. It passes the root
   * itself for both rootView and llItemInfo.
   */
  private UAdapterBookCellItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCellInfo,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llIsRequired,
      @NonNull LinearLayout llItemInfo, @NonNull TextView tvTitle, @NonNull MyTextView tvValue,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterBookCellItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so no container layout params are applied and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBookCellItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching while parent still supplies layout params.
    // Attachment is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.u_adapter_book_cell_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBookCellItem2Binding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the wanted view, so on a break it identifies the culprit.
    // For example, if iv_arrow through tv_title resolve and tv_value does not, the message names
    // tv_value and v_bottom_line is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      // The root doubles as llItemInfo, so this step performs no lookup, cannot fail with a
      // missing id and leaves id unchanged. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // All required views were found; llItemInfo and rootView refer to the same LinearLayout.
      return new UAdapterBookCellItem2Binding((LinearLayout) rootView, ivArrow, llCellInfo, llClear,
          llIsRequired, llItemInfo, tvTitle, tvValue, vBottomLine);
    }
    // getResourceName resolves the integer id left by the break into its resource name, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
