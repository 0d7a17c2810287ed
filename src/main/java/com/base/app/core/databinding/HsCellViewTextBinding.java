/*
 * Binds the hs_cell_view_text layout to typed fields for a cell with a title, subtitle, value,
 * error text, arrow, clear area and bottom line. Either inflate overload builds the tree from that
 * layout and passes the root to bind. bind finds every required child by ID, casts the root as a
 * LinearLayout that also serves as llItemInfo, and builds the binding through the private
 * constructor. A missing child stops bind with a NullPointerException naming that view's ID, so a
 * returned binding has every field filled.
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
import com.custom.widget.text.MyTextView;

public final class HsCellViewTextBinding implements ViewBinding {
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
  public final LinearLayout llMask;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as MyTextView, so the view under tv_value must be that type, or bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyTextView tvValue;

  /**
   * Typed as a plain View, so any kind of view under v_bottom_line is accepted.
   */
  @NonNull
  public final View vBottomLine;

  private HsCellViewTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCellInfo, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llIsRequired, @NonNull LinearLayout llItemInfo,
      @NonNull LinearLayout llMask, @NonNull TextView tvErrorValue, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull MyTextView tvValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.llMask = llMask;
    this.tvErrorValue = tvErrorValue;
    this.tvSubTitle = tvSubTitle;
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
  public static HsCellViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching happens through addView, so bind sees the same
    // root either way; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.hs_cell_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup leaves its ID in id and jumps past the return. For example, a layout
    // lacking only ll_clear passes iv_arrow and ll_cell_info, then breaks with id set to ll_clear.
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

      // There is no lookup and no change to id here; the root itself is reused.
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

      return new HsCellViewTextBinding((LinearLayout) rootView, ivArrow, llCellInfo, llClear,
          llIsRequired, llItemInfo, llMask, tvErrorValue, tvSubTitle, tvTitle, tvValue,
          vBottomLine);
    }
    // Reached only through a break, so id names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
