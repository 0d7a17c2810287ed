/*
 * Wraps the hs_cell_view_input layout in an object whose public final fields hold the views that
 * bind finds. Inflation always goes through bind, which resolves nine child ids one after another.
 * It builds the instance only if every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id not found. The root LinearLayout is stored twice: as
 * the private root returned by getRoot, and as llItemInfo, which bind takes without any id check.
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

public final class HsCellViewInputBinding implements ViewBinding {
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
   * Same instance as the root, and the only field bind fills without a lookup.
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
  public final View vBottomLine;

  /**
   * Private, so bind is the only way in. Six parameters are LinearLayout and three are TextView,
   * so a swapped argument still compiles but wires the wrong view to a field.
   */
  private HsCellViewInputBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etValue,
      @NonNull LinearLayout llCellInfo, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llIsRequired, @NonNull LinearLayout llItemInfo,
      @NonNull LinearLayout llMask, @NonNull TextView tvErrorValue, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View vBottomLine) {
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
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsCellViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is built without parent layout params and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Adding is done manually
    // afterwards, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.hs_cell_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewInputBinding bind(@NonNull View rootView) {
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

      // A non-LinearLayout root throws ClassCastException here rather than the missing-view error,
      // and only after the first four lookups have passed.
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order exactly.
      return new HsCellViewInputBinding((LinearLayout) rootView, etValue, llCellInfo, llClear,
          llIsRequired, llItemInfo, llMask, tvErrorValue, tvSubTitle, tvTitle, vBottomLine);
    }
    // id holds whichever assignment ran last before the break. For example, with et_value through
    // ll_mask present but tv_error_value absent, the message names tv_error_value and the last
    // three ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
