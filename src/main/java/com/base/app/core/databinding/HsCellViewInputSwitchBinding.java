/*
 * Maps the hs_cell_view_input_switch layout onto public final view fields, which only bind can
 * populate through the private constructor. inflate builds the view tree, attaches it to the
 * parent only on request, then delegates to bind. There, ten ids are resolved in order, and the
 * first miss aborts with a NullPointerException carrying that id's resource name. The root
 * LinearLayout also serves as llItemInfo. Apart from the Switch swNameType, the fields match
 * HsCellViewInputBinding's.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.text.MyEditView;

public final class HsCellViewInputSwitchBinding implements ViewBinding {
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
   * Identical to the root; bind assigns it by cast, with no id of its own.
   */
  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final Switch swNameType;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, reached only from bind. Parameters are matched by position, and six are LinearLayout
   * and three TextView, so a shifted argument compiles but binds the wrong view.
   */
  private HsCellViewInputSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etValue, @NonNull LinearLayout llCellInfo,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llIsRequired,
      @NonNull LinearLayout llItemInfo, @NonNull LinearLayout llMask,
      @NonNull Switch swNameType, @NonNull TextView tvErrorValue, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.llMask = llMask;
    this.swNameType = swNameType;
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
  public static HsCellViewInputSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewInputSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is used only for layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_cell_view_input_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewInputSwitchBinding bind(@NonNull View rootView) {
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

      // The root is taken as-is; if the layout's root were not a LinearLayout, this cast would
      // throw ClassCastException before ll_mask is checked.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.sw_name_type;
      // The element with this id must be an android.widget.Switch or a subclass, or the generic
      // lookup's assignment fails with ClassCastException.
      Switch swNameType = ViewBindings.findChildViewById(rootView, id);
      if (swNameType == null) {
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

      return new HsCellViewInputSwitchBinding((LinearLayout) rootView, etValue, llCellInfo, llClear,
          llIsRequired, llItemInfo, llMask, swNameType, tvErrorValue, tvSubTitle, tvTitle,
          vBottomLine);
    }
    // Only a break reaches this line. For example, if sw_name_type is absent, id still holds
    // R.id.sw_name_type, and the four lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
