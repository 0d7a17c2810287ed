/*
 * Binds the layout u_adapter_apply_info_item_1 to typed references for its six required child
 * views, one of them a MyEditView. Either inflate overload creates the view tree and passes its
 * root to bind. bind resolves the ids one by one and builds the binding only when all six are
 * present. Otherwise it throws a NullPointerException that carries the resource name of the first
 * missing id. getRoot returns the same root that bind received.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class UAdapterApplyInfoItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etValue;

  @NonNull
  public final LinearLayout llClear;

  /**
   * 其他信息布局
   */
  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * 底部间隔线
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private UAdapterApplyInfoItem1Binding(@NonNull LinearLayout rootView,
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
  public static UAdapterApplyInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterApplyInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only uses parent for layout params. The
    // explicit addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_apply_info_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterApplyInfoItem1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. The views after that point are
    // never searched for, and id keeps the failing value for the message below.
    missingId: {
      id = R.id.et_value;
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new UAdapterApplyInfoItem1Binding((LinearLayout) rootView, etValue, llClear,
          llOtherInfo, tvErrorValue, tvTitle, vBottomLine);
    }
    // Reached only by a break. getResourceName turns the integer id into its full resource name,
    // so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
