/*
 * Binds the LinearLayout root of view_insurance_tip_old with the same two ids, tv_expand and
 * tv_insurance_tip, resolved within this layout. Calls flow from the inflate overloads into bind.
 * bind returns a filled instance or throws a NullPointerException naming the first id it could not
 * find.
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

public final class ViewInsuranceTipOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInsuranceTip;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after both views
   * were found.
   */
  private ViewInsuranceTipOldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpand,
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
  public static ViewInsuranceTipOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceTipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the layout's root is returned and added by
    // addView below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_insurance_tip_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceTipOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id constants with the same name share one value across layouts, so these lookups use the
      // same ids as the other tip binding but search only this root's tree.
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

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after both lookups pass.
      return new ViewInsuranceTipOldBinding((LinearLayout) rootView, tvExpand, tvInsuranceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
