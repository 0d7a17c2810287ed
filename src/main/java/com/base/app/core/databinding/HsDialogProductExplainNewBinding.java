/*
 * Holds the LinearLayout root of layout hs_dialog_product_explain_new, created by inflate or
 * adopted by bind, and keeps no child views.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsDialogProductExplainNewBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsDialogProductExplainNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogProductExplainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give a detached root whose layout params do not come from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogProductExplainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get that parent's layout
    // params, while addView below decides whether it is actually added.
    View root = inflater.inflate(R.layout.hs_dialog_product_explain_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogProductExplainNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind needs the root to be a LinearLayout; any other view type throws ClassCastException.
    return new HsDialogProductExplainNewBinding((LinearLayout) rootView);
  }
}
