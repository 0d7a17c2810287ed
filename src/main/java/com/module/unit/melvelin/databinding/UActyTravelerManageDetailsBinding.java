/*
 * Holds typed references to the views of the traveler details layout, so callers reach each widget
 * through a final field instead of repeated id lookups. Both inflate methods end in bind, and a
 * caller that inflated the layout elsewhere can pass its root straight to bind. bind looks up 39
 * views below the root in a fixed order and reuses the root itself as llContainer. It then hands
 * everything to the private constructor. If any lookup comes back null, it stops and throws an
 * exception carrying that view's resource name, so a binding is only ever returned with every
 * reference filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so one
 * binding stays tied to the single view tree it was built from.
 */
public final class UActyTravelerManageDetailsBinding implements ViewBinding {
  /**
   * Same object as llContainer; it is private, so callers reach the root through getRoot and its
   * RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellTextView cellBusinessUnit;

  @NonNull
  public final CellTextView cellCostCenter;

  @NonNull
  public final CellTextView cellDepartment;

  @NonNull
  public final CellInputView cellEmployeeNo;

  @NonNull
  public final CellInputView cellInputChName;

  @NonNull
  public final CellInputView cellInputEmail;

  @NonNull
  public final CellInputView cellInputFirstName;

  @NonNull
  public final CellInputView cellInputLastNameTwo;

  @NonNull
  public final CellInputView cellInputNickName;

  @NonNull
  public final CellInputView cellInputPhone;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final CellTextView cellSwSettingStaff;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llAddCertificate;

  @NonNull
  public final LinearLayout llBusinessContainer;

  /**
   * Not a looked-up child: bind fills this with the root view itself, so it and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llCredentialInfo;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHotelCardContainer;

  @NonNull
  public final LinearLayout llHotelCardInfo;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTravelCardContainer;

  @NonNull
  public final LinearLayout llTravelCardInfo;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager, so whoever
   * uses the binding must supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvCredential;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Typed as plain View, so bind accepts whatever widget class carries this id in the layout.
   */
  @NonNull
  public final View vContainer;

  /**
   * Takes the views in field order; bind has already checked each one for null, so the NonNull
   * annotations hold for every instance.
   */
  private UActyTravelerManageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellTextView cellBusinessUnit, @NonNull CellTextView cellCostCenter,
      @NonNull CellTextView cellDepartment, @NonNull CellInputView cellEmployeeNo,
      @NonNull CellInputView cellInputChName, @NonNull CellInputView cellInputEmail,
      @NonNull CellInputView cellInputFirstName, @NonNull CellInputView cellInputLastNameTwo,
      @NonNull CellInputView cellInputNickName, @NonNull CellInputView cellInputPhone,
      @NonNull CellTextView cellNationality, @NonNull CellTextView cellSwSettingStaff,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull LinearLayout llAddCertificate,
      @NonNull LinearLayout llBusinessContainer, @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llCredentialInfo, @NonNull LinearLayout llExplainSelect,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llHotelCardContainer,
      @NonNull LinearLayout llHotelCardInfo, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llTravelCardContainer,
      @NonNull LinearLayout llTravelCardInfo, @NonNull RecyclerView rvCredential,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAddMore, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvNotice, @NonNull TextView tvOperation,
      @NonNull TextView tvSave, @NonNull TextView tvSex, @NonNull View vContainer) {
    // Plain assignments with no checks; all validation happens in bind before this constructor
    // runs.
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.cellBirthday = cellBirthday;
    this.cellBusinessUnit = cellBusinessUnit;
    this.cellCostCenter = cellCostCenter;
    this.cellDepartment = cellDepartment;
    this.cellEmployeeNo = cellEmployeeNo;
    this.cellInputChName = cellInputChName;
    this.cellInputEmail = cellInputEmail;
    this.cellInputFirstName = cellInputFirstName;
    this.cellInputLastNameTwo = cellInputLastNameTwo;
    this.cellInputNickName = cellInputNickName;
    this.cellInputPhone = cellInputPhone;
    this.cellNationality = cellNationality;
    this.cellSwSettingStaff = cellSwSettingStaff;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llAddCertificate = llAddCertificate;
    this.llBusinessContainer = llBusinessContainer;
    this.llContainer = llContainer;
    this.llCredentialInfo = llCredentialInfo;
    this.llExplainSelect = llExplainSelect;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFemale = llFemale;
    this.llGender = llGender;
    this.llHotelCardContainer = llHotelCardContainer;
    this.llHotelCardInfo = llHotelCardInfo;
    this.llMale = llMale;
    this.llSex = llSex;
    this.llTravelCardContainer = llTravelCardContainer;
    this.llTravelCardInfo = llTravelCardInfo;
    this.rvCredential = rvCredential;
    this.topBarContainer = topBarContainer;
    this.tvAddMore = tvAddMore;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNotice = tvNotice;
    this.tvOperation = tvOperation;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.vContainer = vContainer;
  }

  /**
   * Returns the root that bind received, which is the same object as llContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * returned root is left unattached for the caller to place.
   */
  @NonNull
  public static UActyTravelerManageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyTravelerManageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root itself
    // rather than the parent; passing parent still lets the inflater create layout params for the
    // root that suit that parent.
    View root = inflater.inflate(R.layout.u_acty_traveler_manage_details, parent, false);
    // Attaching after inflation keeps bind working on the layout root; when attachToParent is
    // true, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the root must be a RelativeLayout, because it is cast both
   * for llContainer and for rootView.
   */
  @NonNull
  public static UActyTravelerManageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Break target: leaving the block early skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.cb_explain_select;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException instead.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
        break missingId;
      }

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

      id = R.id.cell_employee_no;
      CellInputView cellEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (cellEmployeeNo == null) {
        break missingId;
      }

      id = R.id.cell_input_ch_name;
      CellInputView cellInputChName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputChName == null) {
        break missingId;
      }

      id = R.id.cell_input_email;
      CellInputView cellInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellInputEmail == null) {
        break missingId;
      }

      id = R.id.cell_input_first_name;
      CellInputView cellInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputFirstName == null) {
        break missingId;
      }

      id = R.id.cell_input_last_name_two;
      CellInputView cellInputLastNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellInputLastNameTwo == null) {
        break missingId;
      }

      id = R.id.cell_input_nick_name;
      CellInputView cellInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputNickName == null) {
        break missingId;
      }

      id = R.id.cell_input_phone;
      CellInputView cellInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellInputPhone == null) {
        break missingId;
      }

      id = R.id.cell_nationality;
      CellTextView cellNationality = ViewBindings.findChildViewById(rootView, id);
      if (cellNationality == null) {
        break missingId;
      }

      id = R.id.cell_sw_setting_staff;
      CellTextView cellSwSettingStaff = ViewBindings.findChildViewById(rootView, id);
      if (cellSwSettingStaff == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_add_certificate;
      LinearLayout llAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llAddCertificate == null) {
        break missingId;
      }

      id = R.id.ll_business_container;
      LinearLayout llBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused, so this cast throws ClassCastException for a
      // root of any other class, once the eighteen lookups before it have succeeded.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_credential_info;
      LinearLayout llCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCredentialInfo == null) {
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

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_hotel_card_container;
      LinearLayout llHotelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_card_info;
      LinearLayout llHotelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_travel_card_container;
      LinearLayout llTravelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_travel_card_info;
      LinearLayout llTravelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTravelCardInfo == null) {
        break missingId;
      }

      id = R.id.rv_credential;
      RecyclerView rvCredential = ViewBindings.findChildViewById(rootView, id);
      if (rvCredential == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_more;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 lookups found a view.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llContainer end up as the
      // same object.
      return new UActyTravelerManageDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellBusinessUnit, cellCostCenter, cellDepartment, cellEmployeeNo,
          cellInputChName, cellInputEmail, cellInputFirstName, cellInputLastNameTwo,
          cellInputNickName, cellInputPhone, cellNationality, cellSwSettingStaff, ivFemale, ivMale,
          llAddCertificate, llBusinessContainer, llContainer, llCredentialInfo, llExplainSelect,
          llExtendFieldContainer, llFemale, llGender, llHotelCardContainer, llHotelCardInfo, llMale,
          llSex, llTravelCardContainer, llTravelCardInfo, rvCredential, topBarContainer, tvAddMore,
          tvFemale, tvMale, tvNotice, tvOperation, tvSave, tvSex, vContainer);
    }
    // Runs only after a break; getResourceName turns the saved numeric id into its full
    // package:type/entry name. For example, when the fifth lookup finds nothing, the name ends in
    // id/cell_department.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
