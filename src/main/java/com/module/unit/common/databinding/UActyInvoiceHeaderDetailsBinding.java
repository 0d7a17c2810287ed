/*
 * Collects the seventeen views of the u_acty_invoice_header_details layout into one holder: two
 * input cells, two icons, four linear containers, five text views, a title bar, a plain view, and
 * the root, which also appears under a second name. bind looks the children up one by one in a
 * fixed order, stops at the first absent one and throws with its resource name. Otherwise it
 * returns a binding whose fields are all non-null. inflate only creates the layout and delegates
 * to bind.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.module.unit.common.R;

public final class UActyInvoiceHeaderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CellInputView cellCompanyDutyParagraph;

  @NonNull
  public final CellInputView cellCompanyName;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivUnit;

  /**
   * The same object as rootView: the layout's root view carries this id, so this field and
   * getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeaderType;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvHeaderType;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vContainer;

  private UActyInvoiceHeaderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellInputView cellCompanyDutyParagraph, @NonNull CellInputView cellCompanyName,
      @NonNull ImageView ivPerson, @NonNull ImageView ivUnit,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeaderType, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llUnit, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvHeaderType, @NonNull TextView tvOperation, @NonNull TextView tvPerson,
      @NonNull TextView tvSave, @NonNull TextView tvUnit, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cellCompanyDutyParagraph = cellCompanyDutyParagraph;
    this.cellCompanyName = cellCompanyName;
    this.ivPerson = ivPerson;
    this.ivUnit = ivUnit;
    this.llContainer = llContainer;
    this.llGender = llGender;
    this.llHeaderType = llHeaderType;
    this.llPerson = llPerson;
    this.llUnit = llUnit;
    this.topBarContainer = topBarContainer;
    this.tvHeaderType = tvHeaderType;
    this.tvOperation = tvOperation;
    this.tvPerson = tvPerson;
    this.tvSave = tvSave;
    this.tvUnit = tvUnit;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view, which bind needs in
    // order to find children beneath it.
    View root = inflater.inflate(R.layout.u_acty_invoice_header_details, parent, false);
    // A true attachToParent with a null parent ends in an exception at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyInvoiceHeaderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first failure leaves the remaining views unchecked. For
    // example, if iv_unit is missing, ll_gender and everything after it are never searched.
    missingId: {
      id = R.id.cell_company_duty_paragraph;
      CellInputView cellCompanyDutyParagraph = ViewBindings.findChildViewById(rootView, id);
      if (cellCompanyDutyParagraph == null) {
        break missingId;
      }

      id = R.id.cell_company_name;
      CellInputView cellCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (cellCompanyName == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by casting instead of a child lookup; no
      // null check is needed, but a root of another type throws ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_headerType;
      LinearLayout llHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderType == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_header_type;
      TextView tvHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderType == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // llContainer and the first argument are the same RelativeLayout, passed twice so that it
      // can be reached both as the root and by its own id name.
      return new UActyInvoiceHeaderDetailsBinding((RelativeLayout) rootView,
          cellCompanyDutyParagraph, cellCompanyName, ivPerson, ivUnit, llContainer, llGender,
          llHeaderType, llPerson, llUnit, topBarContainer, tvHeaderType, tvOperation, tvPerson,
          tvSave, tvUnit, vContainer);
    }
    // id identifies the view that failed, and getResourceName gives its full name so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
