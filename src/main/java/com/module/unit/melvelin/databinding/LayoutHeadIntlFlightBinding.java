/*
 * Binds the layout_head_intl_flight layout, whose LinearLayout root holds three LinearLayout
 * containers, a MyTextView and a TextView, to final typed fields. inflate creates the view and
 * defers to bind. bind checks the five children in declaration order and either builds the holder
 * or throws a NullPointerException with the resource name of the first absent ID. The instance
 * keeps no state beyond these references.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class LayoutHeadIntlFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadFlightContainer;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llHeadTitle;

  /**
   * Declared with the custom MyTextView type, so the view carrying tv_head_depart_time must be
   * that class or a subclass. Otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final MyTextView tvHeadDepartTime;

  /**
   * A plain TextView, so any TextView subclass under tv_head_tax also satisfies the lookup.
   */
  @NonNull
  public final TextView tvHeadTax;

  private LayoutHeadIntlFlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadFlightContainer, @NonNull LinearLayout llHeadRemindContainer,
      @NonNull LinearLayout llHeadTitle, @NonNull MyTextView tvHeadDepartTime,
      @NonNull TextView tvHeadTax) {
    this.rootView = rootView;
    this.llHeadFlightContainer = llHeadFlightContainer;
    this.llHeadRemindContainer = llHeadRemindContainer;
    this.llHeadTitle = llHeadTitle;
    this.tvHeadDepartTime = tvHeadDepartTime;
    this.tvHeadTax = tvHeadTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadIntlFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller supplies layout params when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadIntlFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the header root instead of the parent. The parent is
    // still used to resolve layout params.
    View root = inflater.inflate(R.layout.layout_head_intl_flight, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadIntlFlightBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Checked first, so with several IDs missing, ll_head_flight_container is reported.
      id = R.id.ll_head_flight_container;
      LinearLayout llHeadFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_remind_container;
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_title;
      LinearLayout llHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_depart_time;
      // The typed assignment is where a wrong widget class surfaces as a ClassCastException.
      MyTextView tvHeadDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_head_tax;
      TextView tvHeadTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTax == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and then casts the root to LinearLayout.
      return new LayoutHeadIntlFlightBinding((LinearLayout) rootView, llHeadFlightContainer,
          llHeadRemindContainer, llHeadTitle, tvHeadDepartTime, tvHeadTax);
    }
    // id still holds the failing ID here, because each break skips the remaining assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
