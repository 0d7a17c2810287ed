/*
 * Binds the layout u_adapter_book_cell_item_1 to typed references for its child views, including a
 * MyEditView for the value. inflate creates the tree and calls bind, which resolves six ids in
 * sequence and throws on the first one that is missing. llItemInfo is not looked up at all: bind
 * reuses the root for it. As a result, llItemInfo and getRoot return the same LinearLayout object.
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

public final class UAdapterBookCellItem1Binding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * 底部间隔线
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private; bind supplies every argument after its checks, passing the root twice, as rootView
   * and as llItemInfo.
   */
  private UAdapterBookCellItem1Binding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etValue, @NonNull LinearLayout llCellInfo,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llIsRequired,
      @NonNull LinearLayout llItemInfo, @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llCellInfo = llCellInfo;
    this.llClear = llClear;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterBookCellItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBookCellItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies the parent's layout params while leaving attachment
    // to the explicit addView. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.u_adapter_book_cell_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBookCellItem1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id tracks the current one. The first null breaks out with id still
    // naming it, and the remaining views are not searched.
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

      // The root serves as llItemInfo, so there is no lookup here and nothing that can be missing.
      // id also keeps its previous value, and the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llItemInfo = (LinearLayout) rootView;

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

      // Reached only when all six lookups succeeded; the same root appears both as rootView and as
      // llItemInfo.
      return new UAdapterBookCellItem1Binding((LinearLayout) rootView, etValue, llCellInfo,
          llClear, llIsRequired, llItemInfo, tvTitle, vBottomLine);
    }
    // Only the break paths get here. getResourceName gives the failing id's full name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
