/*
 * Binds the custom_view_insurance_select layout, a LinearLayout root with six required children
 * including a RecyclerView, to typed final fields. inflate produces the root and defers to bind.
 * bind resolves each child by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, so all six child fields are non-null and fixed for the life of
 * the binding.
 */
public final class CustomViewInsuranceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llInsuranceNotice;

  /**
   * Holds the RecyclerView found in the layout; the binding sets no adapter or layout manager on
   * it, so callers must.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final TextView tvInsuranceNotice;

  @NonNull
  public final MyTextView tvInsuranceSecurityDesc;

  @NonNull
  public final TextView tvOnlySupportsFirstSegment;

  private CustomViewInsuranceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llInsuranceNotice,
      @NonNull RecyclerView rvInsurance, @NonNull TextView tvInsuranceNotice,
      @NonNull MyTextView tvInsuranceSecurityDesc,
      @NonNull TextView tvOnlySupportsFirstSegment) {
    this.rootView = rootView;
    this.llInsurance = llInsurance;
    this.llInsuranceNotice = llInsuranceNotice;
    this.rvInsurance = rvInsurance;
    this.tvInsuranceNotice = tvInsuranceNotice;
    this.tvInsuranceSecurityDesc = tvInsuranceSecurityDesc;
    this.tvOnlySupportsFirstSegment = tvOnlySupportsFirstSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewInsuranceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewInsuranceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on the parent.
    // With attachToParent true, a null parent makes the following addView throw.
    View root = inflater.inflate(R.layout.custom_view_insurance_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewInsuranceSelectBinding bind(@NonNull View rootView) {
    // Look up every required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.ll_insurance_notice;
      LinearLayout llInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.rv_insurance;
      // Assigning to a RecyclerView variable checks the found view's class, so a different widget
      // under rv_insurance raises ClassCastException here.
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_insurance_notice;
      TextView tvInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.tv_insurance_security_desc;
      MyTextView tvInsuranceSecurityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecurityDesc == null) {
        break missingId;
      }

      id = R.id.tv_only_supports_first_segment;
      TextView tvOnlySupportsFirstSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlySupportsFirstSegment == null) {
        break missingId;
      }

      return new CustomViewInsuranceSelectBinding((LinearLayout) rootView, llInsurance,
          llInsuranceNotice, rvInsurance, tvInsuranceNotice, tvInsuranceSecurityDesc,
          tvOnlySupportsFirstSegment);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if the list is
    // missing while ll_insurance and ll_insurance_notice exist, the message ends in
    // :id/rv_insurance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
