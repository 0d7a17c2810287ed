/*
 * Holds typed references to the id-bearing views of layout p_acty_invoice_header_details so
 * callers reach them as fields. inflate creates the view tree and passes it to bind. bind resolves
 * each required view below the root and throws on the first id it cannot find, so an instance
 * returned by bind has every field non-null. The RelativeLayout root is exposed twice, as rootView
 * and rootLayout.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PActyInvoiceHeaderDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CellInputView cellCompanyDutyParagraph;

  @NonNull
  public final CellInputView cellCompanyName;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivUnit;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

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

  @NonNull
  public final View vContainer;

  /**
   * Stores the views as given without checking them. Only bind guarantees that they are non-null
   * and that rootLayout is the root itself.
   */
  public PActyInvoiceHeaderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellInputView cellCompanyDutyParagraph, @NonNull CellInputView cellCompanyName,
      @NonNull ImageView ivPerson, @NonNull ImageView ivUnit, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeaderType, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llUnit, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvHeaderType, @NonNull TextView tvOperation, @NonNull TextView tvPerson,
      @NonNull TextView tvSave, @NonNull TextView tvUnit, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cellCompanyDutyParagraph = cellCompanyDutyParagraph;
    this.cellCompanyName = cellCompanyName;
    this.ivPerson = ivPerson;
    this.ivUnit = ivUnit;
    this.rootLayout = rootLayout;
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
  public static PActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent, which
    // bind requires. parent is passed only so that it can supply layout parameters, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.p_acty_invoice_header_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyInvoiceHeaderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled block is left with
    // id still naming that view, and the error message below reports it.
    int id;
    // Lookups run in field order and the first missing view breaks out. Later views are never
    // searched, so each call reports only one missing id.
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

      // findChildViewById searches below the root, not the root itself, so the root is taken by a
      // cast. A root of another type throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters.
      return new PActyInvoiceHeaderDetailsBinding(rootLayout,
          cellCompanyDutyParagraph, cellCompanyName, ivPerson, ivUnit, rootLayout, llGender,
          llHeaderType, llPerson, llUnit, topBarContainer, tvHeaderType, tvOperation, tvPerson,
          tvSave, tvUnit, vContainer);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tv_save yields a
    // message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
