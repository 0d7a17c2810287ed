/*
 * Wraps the traveler details screen layout in one object that keeps a typed, final reference to
 * each of its required views, so callers look each view up once instead of calling findViewById
 * again and again. Construction runs one way: either inflate overload loads the layout and hands
 * its root to bind, bind finds each child by id in a fixed order, and only when every lookup
 * succeeds does it call the private constructor. The first absent id stops the process with an
 * exception that names it, so a returned binding never holds a null view. The root RelativeLayout
 * is exposed both through getRoot and as the llContainer field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; every field is final, so a binding keeps pointing at the same view objects for its
 * whole life.
 */
public final class UActyTravelerDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the very same object stored in
   * llContainer, so the two never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First id checked by bind, so a root that is not a ViewGroup, where every lookup returns null,
   * is reported as missing this view.
   */
  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellTextView cellBusinessUnit;

  @NonNull
  public final CellInputView cellCertificateNumber;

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

  @NonNull
  public final CellInputView cellEmployeeNo;

  @NonNull
  public final CellInputView cellInputEmail;

  @NonNull
  public final CellInputView cellInputFirstName;

  @NonNull
  public final CellInputView cellInputNickName;

  @NonNull
  public final CellInputView cellInputPhone;

  @NonNull
  public final CellTextView cellNationality;

  /**
   * Typed as CellTextView like the other cell_sw_ entries; bind casts whatever view carries this
   * id to that type, so the layout must use that widget class here.
   */
  @NonNull
  public final CellTextView cellSwIsSendBookEmail;

  @NonNull
  public final CellTextView cellSwIsSendBookSms;

  @NonNull
  public final CellTextView cellSwIsSendConfirmEmail;

  @NonNull
  public final CellTextView cellSwIsSendConfirmSms;

  @NonNull
  public final CellTextView cellSwIsSendIssuedEmail;

  @NonNull
  public final CellTextView cellSwIsSendIssuedSms;

  @NonNull
  public final CellTextView cellSwSettingStaff;

  @NonNull
  public final EditText etChName;

  @NonNull
  public final EditText etLastNameOne;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivNotice;

  /**
   * The LinearLayout fields are typed to that class; a layout change turning one of them into
   * another ViewGroup compiles here but fails the cast inside bind.
   */
  @NonNull
  public final LinearLayout llBusinessContainer;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llConfirmNoticeContainer;

  /**
   * Not found by id like the other fields: bind fills it by casting the root view itself, so
   * llContainer == getRoot() holds for every binding.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLastNameOne;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNoticeContainer;

  @NonNull
  public final LinearLayout llSendNoticeContainer;

  @NonNull
  public final LinearLayout llSex;

  /**
   * Typed as the platform android.widget.Switch, so a layout that puts another switch class under
   * this id fails with ClassCastException during bind.
   */
  @NonNull
  public final Switch swNameType;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvErrorLastNameOne;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNameSubTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as plain View, so only View methods are reachable without a cast; bind accepts any
   * view type under this id.
   */
  @NonNull
  public final View vContainer;

  private UActyTravelerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellTextView cellBusinessUnit, @NonNull CellInputView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType, @NonNull CellTextView cellCostCenter,
      @NonNull CellTextView cellDepartment, @NonNull CellTextView cellEffectiveDate,
      @NonNull CellTextView cellEffectiveSignNation, @NonNull CellInputView cellEmployeeNo,
      @NonNull CellInputView cellInputEmail, @NonNull CellInputView cellInputFirstName,
      @NonNull CellInputView cellInputNickName, @NonNull CellInputView cellInputPhone,
      @NonNull CellTextView cellNationality, @NonNull CellTextView cellSwIsSendBookEmail,
      @NonNull CellTextView cellSwIsSendBookSms, @NonNull CellTextView cellSwIsSendConfirmEmail,
      @NonNull CellTextView cellSwIsSendConfirmSms, @NonNull CellTextView cellSwIsSendIssuedEmail,
      @NonNull CellTextView cellSwIsSendIssuedSms, @NonNull CellTextView cellSwSettingStaff,
      @NonNull EditText etChName, @NonNull EditText etLastNameOne, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llBusinessContainer, @NonNull LinearLayout llCertificateContainer,
      @NonNull LinearLayout llConfirmNoticeContainer, @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llLastNameOne, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llNoticeContainer,
      @NonNull LinearLayout llSendNoticeContainer, @NonNull LinearLayout llSex,
      @NonNull Switch swNameType, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvErrorLastNameOne, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvNameSubTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvNotice,
      @NonNull TextView tvSave, @NonNull TextView tvSex, @NonNull View vContainer) {
    // Plain field copies in declaration order; adding a view means adding a field, a parameter
    // here, an assignment, a lookup in bind and an argument in the call there, all in matching
    // positions.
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
    this.cellEmployeeNo = cellEmployeeNo;
    this.cellInputEmail = cellInputEmail;
    this.cellInputFirstName = cellInputFirstName;
    this.cellInputNickName = cellInputNickName;
    this.cellInputPhone = cellInputPhone;
    this.cellNationality = cellNationality;
    this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
    this.cellSwIsSendBookSms = cellSwIsSendBookSms;
    this.cellSwIsSendConfirmEmail = cellSwIsSendConfirmEmail;
    this.cellSwIsSendConfirmSms = cellSwIsSendConfirmSms;
    this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
    this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
    this.cellSwSettingStaff = cellSwSettingStaff;
    this.etChName = etChName;
    this.etLastNameOne = etLastNameOne;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivNotice = ivNotice;
    this.llBusinessContainer = llBusinessContainer;
    this.llCertificateContainer = llCertificateContainer;
    this.llConfirmNoticeContainer = llConfirmNoticeContainer;
    this.llContainer = llContainer;
    this.llExplainSelect = llExplainSelect;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFemale = llFemale;
    this.llGender = llGender;
    this.llLastNameOne = llLastNameOne;
    this.llMale = llMale;
    this.llNotice = llNotice;
    this.llNoticeContainer = llNoticeContainer;
    this.llSendNoticeContainer = llSendNoticeContainer;
    this.llSex = llSex;
    this.swNameType = swNameType;
    this.topBarContainer = topBarContainer;
    this.tvErrorLastNameOne = tvErrorLastNameOne;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNameSubTitle = tvNameSubTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNotice = tvNotice;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.vContainer = vContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get layout-specific
   * methods without casting, for example when passing the root to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater has no parent to build layout params for
   * the root and its layout_ attributes go unused; suited to cases where the container supplies
   * its own params.
   */
  @NonNull
  public static UActyTravelerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with
   * false, parent may be null and is only used by LayoutInflater to build the root's layout
   * params.
   */
  @NonNull
  public static UActyTravelerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; with
    // true, LayoutInflater would return the parent instead and bind would receive the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.u_acty_traveler_details, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachToRoot true
    // while still passing the real root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception thrown by bind, and by then the root may
    // already have been added to parent, so a failed call can leave the inflated layout attached.
    return bind(root);
  }

  /**
   * rootView must be this layout's root: bind searches only its descendants and casts it to
   * RelativeLayout. Lookups use ViewBindings.findChildViewById, which walks the root's children
   * rather than the root and returns null when nothing matches or the root is not a ViewGroup;
   * each null is treated as a missing required view.
   */
  @NonNull
  public static UActyTravelerDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    // The labeled block is a single exit for failures: every break lands after its closing brace
    // with id naming the view not found, while the success path returns from inside and never
    // reaches the throw.
    missingId: {
      // Lookups follow field order, so the first absent id wins: if both tv_notice and v_container
      // are missing, the error names tv_notice and v_container is never searched.
      id = R.id.cb_explain_select;
      // findChildViewById is generic, so this assignment casts the found view to CheckBox; a view
      // of another class under this id throws ClassCastException here instead of the missing-view
      // error, and the same holds for every typed lookup below.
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

      id = R.id.cell_certificate_number;
      CellInputView cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cell_employee_no;
      CellInputView cellEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (cellEmployeeNo == null) {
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

      id = R.id.cell_sw_IsSendConfirmEmail;
      CellTextView cellSwIsSendConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendConfirmEmail == null) {
        break missingId;
      }

      id = R.id.cell_sw_IsSendConfirmSms;
      CellTextView cellSwIsSendConfirmSms = ViewBindings.findChildViewById(rootView, id);
      if (cellSwIsSendConfirmSms == null) {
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

      id = R.id.cell_sw_setting_staff;
      CellTextView cellSwSettingStaff = ViewBindings.findChildViewById(rootView, id);
      if (cellSwSettingStaff == null) {
        break missingId;
      }

      id = R.id.et_ch_name;
      EditText etChName = ViewBindings.findChildViewById(rootView, id);
      if (etChName == null) {
        break missingId;
      }

      id = R.id.et_last_name_one;
      EditText etLastNameOne = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameOne == null) {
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

      id = R.id.ll_confirm_notice_container;
      LinearLayout llConfirmNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmNoticeContainer == null) {
        break missingId;
      }

      // The root itself fills ll_container, since findChildViewById skips the root and could not
      // find it; the cast is unchecked, so a root of another class throws ClassCastException here,
      // and no id is set because this step cannot break out.
      RelativeLayout llContainer = (RelativeLayout) rootView;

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

      id = R.id.ll_last_name_one;
      LinearLayout llLastNameOne = ViewBindings.findChildViewById(rootView, id);
      if (llLastNameOne == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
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

      id = R.id.ll_send_notice_container;
      LinearLayout llSendNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendNoticeContainer == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.sw_name_type;
      Switch swNameType = ViewBindings.findChildViewById(rootView, id);
      if (swNameType == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_last_name_one;
      TextView tvErrorLastNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastNameOne == null) {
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

      id = R.id.tv_name_sub_title;
      TextView tvNameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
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

      id = R.id.v_container;
      // Any View under v_container passes because the target type is View, so this lookup can fail
      // only by the id being absent.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; argument order must match the constructor's
      // parameter list exactly, because same-typed neighbours accept a swap silently. The root is
      // cast again here for the rootView parameter, the same object already held in llContainer.
      return new UActyTravelerDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellBusinessUnit, cellCertificateNumber, cellCertificateType, cellCostCenter,
          cellDepartment, cellEffectiveDate, cellEffectiveSignNation, cellEmployeeNo, cellInputEmail,
          cellInputFirstName, cellInputNickName, cellInputPhone, cellNationality,
          cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendConfirmEmail,
          cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms, cellSwSettingStaff,
          etChName, etLastNameOne, ivFemale, ivMale, ivNotice, llBusinessContainer,
          llCertificateContainer, llConfirmNoticeContainer, llContainer, llExplainSelect,
          llExtendFieldContainer, llFemale, llGender, llLastNameOne, llMale, llNotice,
          llNoticeContainer, llSendNoticeContainer, llSex, swNameType, topBarContainer,
          tvErrorLastNameOne, tvFemale, tvMale, tvNameSubTitle, tvNameTitle, tvNotice, tvSave,
          tvSex, vContainer);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/tv_sex, pointing at the exact layout id to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind need not declare it; no partial binding escapes,
    // since the constructor is never called on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
