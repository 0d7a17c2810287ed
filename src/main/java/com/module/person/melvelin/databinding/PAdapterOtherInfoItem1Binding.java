/*
 * Binds the p_adapter_other_info_item_1 layout and holds six of its children under a LinearLayout
 * root, one of them a MyEditView from a custom widget package. inflate creates the view tree and
 * passes the root to bind. bind fetches each child by id and either builds the holder or throws
 * with the name of the first absent id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.person.melvelin.R;

public final class PAdapterOtherInfoItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyEditView, so the view under et_value must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final MyEditView etValue;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type with the v_bottom_line id is accepted.
   */
  @NonNull
  public final View vBottomLine;

  private PAdapterOtherInfoItem1Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etValue, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llOtherInfo, @NonNull TextView tvErrorValue,
      @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llClear = llClear;
    this.llOtherInfo = llOtherInfo;
    this.tvErrorValue = tvErrorValue;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterOtherInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterOtherInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.p_adapter_other_info_item_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterOtherInfoItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_value;
      // A view with this id but of another class fails the assignment with a ClassCastException
      // instead of leaving the block.
      MyEditView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      // tv_title is checked after tv_error_value, so a layout lacking both reports tv_error_value.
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

      // Reached only after all six lookups found a view; rootView must also be a LinearLayout for
      // the cast.
      return new PAdapterOtherInfoItem1Binding((LinearLayout) rootView, etValue, llClear,
          llOtherInfo, tvErrorValue, tvTitle, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
