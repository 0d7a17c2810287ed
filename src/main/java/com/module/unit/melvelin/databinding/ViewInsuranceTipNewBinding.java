/*
 * Binds the LinearLayout root of view_insurance_tip_new and two TextViews below it, tvExpand and
 * tvInsuranceTip. Both inflate methods end in bind, which checks the ids in order and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first absent id.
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

import com.module.unit.melvelin.R;

public final class ViewInsuranceTipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInsuranceTip;

  /**
   * Private, so instances only come from bind after both lookups succeed.
   */
  private ViewInsuranceTipNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpand,
      @NonNull TextView tvInsuranceTip) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
    this.tvInsuranceTip = tvInsuranceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuranceTipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceTipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root; addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_insurance_tip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceTipNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_expand is checked first, so if both ids are missing only tv_expand appears in the
      // message.
      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_insurance_tip;
      TextView tvInsuranceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTip == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here instead of the
      // missing-id exception.
      return new ViewInsuranceTipNewBinding((LinearLayout) rootView, tvExpand, tvInsuranceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
