/*
 * Binds the acty_flight_change_passenger_details layout to a RelativeLayout root and 31 typed
 * child views. These are a checkbox, 18 cell widgets, six LinearLayouts, an image, a title bar,
 * three text views and one plain View. The two inflate overloads inflate the layout and pass the
 * root to bind. bind, or a caller using it directly on an inflated view, looks up each child in a
 * fixed order and builds the instance only when all are found. The result is that every public
 * field is non-null and final from construction on.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

public final class ActyFlightChangePassengerDetailsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that class. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only CheckBox in the binding. Like every field, it is non-null once built, because bind
   * throws before construction if the view is missing.
   */
  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellTextView cellBusinessUnit;

  @NonNull
  public final CellTextView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellCostCenter;

  @NonNull
  public final CellTextView cellDepartment;

  @NonNull
  public final CellTextView cellEffectiveDate;

  @NonNull
  public final CellTextView cellEffectiveSignNation;

  /**
   * cellEmail, cellEmployeeNo and cellPhone are the only cells typed CellInputView. The other
   * fifteen cells, including the four cellSw ones, are CellTextView, so code using a cell must go
   * through the matching widget's API.
   */
  @NonNull
  public final CellInputView cellEmail;

  @NonNull
  public final CellInputView cellEmployeeNo;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final CellInputView cellPhone;

  @NonNull
  public final CellTextView cellSex;

  @NonNull
  public final CellTextView cellStaffType;

  @NonNull
  public final CellTextView cellSwIsSendBookEmail;

  @NonNull
  public final CellTextView cellSwIsSendBookSms;

  @NonNull
  public final CellTextView cellSwIsSendIssuedEmail;

  @NonNull
  public final CellTextView cellSwIsSendIssuedSms;

  @NonNull
  public final ImageView ivNotice;

  /**
   * The six LinearLayout fields keep their ViewGroup type, so callers can add or remove children
   * on them without a cast.
   */
  @NonNull
  public final LinearLayout llBusinessContainer;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNoticeContainer;

  /**
   * Found by the same top_bar_container id that the other bindings in this package use, but within
   * this layout's own tree.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Takes the root plus all 31 views, in the same order as the fields. Since the constructor is
   * private, bind's call is the only one, so adding or removing a view means changing the field,
   * this parameter list, the assignment and that call together.
   */
  private ActyFlightChangePassengerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellTextView cellBusinessUnit, @NonNull CellTextView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType, @NonNull CellTextView cellCostCenter,
      @NonNull CellTextView cellDepartment, @NonNull CellTextView cellEffectiveDate,
      @NonNull CellTextView cellEffectiveSignNation, @NonNull CellInputView cellEmail,
      @NonNull CellInputView cellEmployeeNo, @NonNull CellTextView cellNationality,
      @NonNull CellInputView cellPhone, @NonNull CellTextView cellSex,
      @NonNull CellTextView cellStaffType, @NonNull CellTextView cellSwIsSendBookEmail,
      @NonNull CellTextView cellSwIsSendBookSms, @NonNull CellTextView cellSwIsSendIssuedEmail,
      @NonNull CellTextView cellSwIsSendIssuedSms, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llBusinessContainer, @NonNull LinearLayout llCertificateContainer,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llNoticeContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSave, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.cellBirthday = cellBirthday;
    this.cellBusinessUnit = cellBusinessUnit;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellCostCenter = cellCostCenter;
    this.cellDepartment = cellDepartment;
    this.cellEffectiveDate = cellEffectiveDate;
    this.cellEffectiveSignNation = cellEffectiveSignNation;
    this.cellEmail = cellEmail;
    this.cellEmployeeNo = cellEmployeeNo;
    this.cellNationality = cellNationality;
    this.cellPhone = cellPhone;
    this.cellSex = cellSex;
    this.cellStaffType = cellStaffType;
    this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
    this.cellSwIsSendBookSms = cellSwIsSendBookSms;
    this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
    this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
    this.ivNotice = ivNotice;
    this.llBusinessContainer = llBusinessContainer;
    this.llCertificateContainer = llCertificateContainer;
    this.llExplainSelect = llExplainSelect;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llNotice = llNotice;
    this.llNoticeContainer = llNoticeContainer;
    this.topBarContainer = topBarContainer;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSave = tvSave;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightChangePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightChangePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says. Passing the parent still
    // lets the root's layout params be generated for that parent before the manual addView below.
    View root = inflater.inflate(R.layout.acty_flight_change_passenger_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightChangePassengerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_explain_select;
      // findChildViewById returns its result typed to the receiving variable. A view with this id
      // but of another class therefore throws ClassCastException here, not the missing-view
      // NullPointerException.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids. When several views are missing, the
      // exception names the first one in this order, so cell_birthday is reported ahead of
      // cell_sex.
      id = R.id.cell_birthday;
      CellTextView cellBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cellBirthday == null) {
        break missingId;
      }

      id = R.id.cell_business_unit;
      CellTextView cellBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (cellBusinessUnit == null) {
        break missingId;
      }

      id = R.id.cell_certificate_number;
      CellTextView cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCertificateNumber == null) {
        break missingId;
      }

      id = R.id.cell_certificate_type;
      CellTextView cellCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (cellCertificateType == null) {
        break missingId;
      }

      id = R.id.cell_cost_center;
      CellTextView cellCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (cellCostCenter == null) {
        break missingId;
      }

      id = R.id.cell_department;
      CellTextView cellDepartment = ViewBindings.findChildViewById(rootView, id);
      if (cellDepartment == null) {
        break missingId;
      }

      // This id and cell_effectiveSignNation keep camel case inside the resource name. The R.id
      // constant must match that spelling exactly.
      id = R.id.cell_effectiveDate;
      CellTextView cellEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_effectiveSignNation;
      CellTextView cellEffectiveSignNation = ViewBindings.findChildViewById(rootView, id);
      if (cellEffectiveSignNation == null) {
        break missingId;
      }

      id = R.id.cell_email;
      CellInputView cellEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellEmail == null) {
        break missingId;
      }

      id = R.id.cell_employee_no;
      CellInputView cellEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (cellEmployeeNo == null) {
        break missingId;
      }

      id = R.id.cell_nationality;
      CellTextView cellNationality = ViewBindings.findChildViewById(rootView, id);
      if (cellNationality == null) {
        break missingId;
      }

      id = R.id.cell_phone;
      CellInputView cellPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellPhone == null) {
        break missingId;
      }

      id = R.id.cell_sex;
      CellTextView cellSex = ViewBindings.findChildViewById(rootView, id);
      if (cellSex == null) {
        break missingId;
      }

      id = R.id.cell_staff_type;
      CellTextView cellStaffType = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffType == null) {
        break missingId;
      }

      // The four cell_sw_ ids keep upper-case letters from the layout's id names. Their R.id
      // constants must match that case exactly.
      id = R.id.cell_sw_IsSendBookEmail;
      CellTextView cellSwIsSendBookEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendBookEmail == null) {
        break missingId;
      }

      id = R.id.cell_sw_IsSendBookSms;
      CellTextView cellSwIsSendBookSms = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendBookSms == null) {
        break missingId;
      }

      id = R.id.cell_sw_IsSendIssuedEmail;
      CellTextView cellSwIsSendIssuedEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendIssuedEmail == null) {
        break missingId;
      }

      id = R.id.cell_sw_IsSendIssuedSms;
      CellTextView cellSwIsSendIssuedSms = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendIssuedSms == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ll_business_container;
      LinearLayout llBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessContainer == null) {
        break missingId;
      }

      id = R.id.ll_certificate_container;
      LinearLayout llCertificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateContainer == null) {
        break missingId;
      }

      id = R.id.ll_explain_select;
      LinearLayout llExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (llExplainSelect == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_notice_container;
      LinearLayout llNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_container;
      // Unlike the typed lookups above, any widget class with this id passes, because the variable
      // is a plain View.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after all 31 lookups have succeeded.
      return new ActyFlightChangePassengerDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellBusinessUnit, cellCertificateNumber, cellCertificateType, cellCostCenter,
          cellDepartment, cellEffectiveDate, cellEffectiveSignNation, cellEmail, cellEmployeeNo,
          cellNationality, cellPhone, cellSex, cellStaffType, cellSwIsSendBookEmail,
          cellSwIsSendBookSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms, ivNotice,
          llBusinessContainer, llCertificateContainer, llExplainSelect, llExtendFieldContainer,
          llNotice, llNoticeContainer, topBarContainer, tvName, tvNameTitle, tvSave, vContainer);
    }
    // Example: with every view present except tv_save, checks pass through tv_name_title, id
    // becomes R.id.tv_save, the break skips the return, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
