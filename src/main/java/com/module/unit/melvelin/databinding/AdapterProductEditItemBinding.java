/*
 * Binds the adapter_product_edit_item layout to typed fields under a LinearLayout root: a
 * CheckBox, a FrameLayout, a nested LinearLayout, two TextViews and a plain View. inflate builds
 * the tree and hands the root to bind, which checks the six ids in declaration order and stops at
 * the first missing one. The fields are final and set once by the private constructor, which only
 * bind calls.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterProductEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProductSelect;

  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final LinearLayout llProductTipContainer;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Held as a plain View, so any view type may carry the v_line id.
   */
  @NonNull
  public final View vLine;

  private AdapterProductEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbProductSelect, @NonNull FrameLayout flQuestion,
      @NonNull LinearLayout llProductTipContainer, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbProductSelect = cbProductSelect;
    this.flQuestion = flQuestion;
    this.llProductTipContainer = llProductTipContainer;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new root instead of parent; the addView below does the
    // attaching when it is asked for.
    View root = inflater.inflate(R.layout.adapter_product_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductEditItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in sequence, and each null result jumps past the return with id naming
    // that view; if cb_product_select and v_line are both absent, only cb_product_select is
    // reported.
    missingId: {
      id = R.id.cb_product_select;
      // findChildViewById searches below rootView and gives null when no view carries the id; the
      // CheckBox type is enforced by a cast on assignment.
      CheckBox cbProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbProductSelect == null) {
        break missingId;
      }

      id = R.id.fl_question;
      FrameLayout flQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flQuestion == null) {
        break missingId;
      }

      id = R.id.ll_product_tip_container;
      LinearLayout llProductTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise it throws ClassCastException
      // rather than the missing-id error.
      return new AdapterProductEditItemBinding((LinearLayout) rootView, cbProductSelect, flQuestion,
          llProductTipContainer, tvProductName, tvProductPrice, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
