/*
 * Binds the integral_dialog_product_rule layout, a LinearLayout with a TextView under
 * tv_product_rule and a View under v_bg. inflate delegates to bind, which checks tv_product_rule
 * before v_bg. It throws a NullPointerException naming whichever one it finds missing first, and
 * otherwise returns an instance whose fields are all non-null.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.integral.R;

public final class IntegralDialogProductRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductRule;

  /**
   * Declared as View, so any widget class under v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  private IntegralDialogProductRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductRule, @NonNull View vBg) {
    this.rootView = rootView;
    this.tvProductRule = tvProductRule;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDialogProductRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static IntegralDialogProductRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_dialog_product_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDialogProductRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_product_rule;
      TextView tvProductRule = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRule == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Both ids have been found at this point, but the cast still requires a LinearLayout root.
      return new IntegralDialogProductRuleBinding((LinearLayout) rootView, tvProductRule, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
