/*
 * Wraps the p_view_reimbursement_voucher_item layout in a binding object: the two inflate
 * overloads build the view tree, optionally add it to a parent, and pass the root to bind, which
 * expects a LinearLayout.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewReimbursementVoucherItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private PViewReimbursementVoucherItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewReimbursementVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewReimbursementVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params shape the root
    // without adding it yet; the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.p_view_reimbursement_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewReimbursementVoucherItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root view type throws ClassCastException.
    return new PViewReimbursementVoucherItemBinding((LinearLayout) rootView);
  }
}
