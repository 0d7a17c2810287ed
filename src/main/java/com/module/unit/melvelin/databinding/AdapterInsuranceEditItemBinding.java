/*
 * Turns the adapter_insurance_edit_item layout into an object holding its root LinearLayout and
 * six child views, among them a CheckBox, in final fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds each child by ID in a fixed order and calls the
 * private constructor only once all six are present. Otherwise it throws a NullPointerException
 * naming the first absent ID.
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

public final class AdapterInsuranceEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with this ID in the layout must be a CheckBox or a subclass, or
   * the assignment in bind throws ClassCastException at run time.
   */
  @NonNull
  public final CheckBox cbInsuranceSelect;

  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final LinearLayout llInsuranceTipContainer;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsurancePrice;

  @NonNull
  public final View vLine;

  private AdapterInsuranceEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbInsuranceSelect, @NonNull FrameLayout flQuestion,
      @NonNull LinearLayout llInsuranceTipContainer, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvInsurancePrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbInsuranceSelect = cbInsuranceSelect;
    this.flQuestion = flQuestion;
    this.llInsuranceTipContainer = llInsuranceTipContainer;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsurancePrice = tvInsurancePrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInsuranceEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInsuranceEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for the root's layout params and
    // returns the row itself; the attach step, if any, follows separately.
    View root = inflater.inflate(R.layout.adapter_insurance_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInsuranceEditItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // On any failed lookup the break leaves id set to that view's resource ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.cb_insurance_select;
      CheckBox cbInsuranceSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbInsuranceSelect == null) {
        break missingId;
      }

      id = R.id.fl_question;
      FrameLayout flQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flQuestion == null) {
        break missingId;
      }

      id = R.id.ll_insurance_tip_container;
      LinearLayout llInsuranceTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_price;
      TextView tvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root must also be a
      // LinearLayout for this cast to succeed.
      return new AdapterInsuranceEditItemBinding((LinearLayout) rootView, cbInsuranceSelect,
          flQuestion, llInsuranceTipContainer, tvInsuranceName, tvInsurancePrice, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
