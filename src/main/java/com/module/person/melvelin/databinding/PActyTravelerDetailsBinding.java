/*
 * Gives typed access to the views of the p_acty_traveler_details layout, whose root is a
 * RelativeLayout. The three-argument inflate inflates that layout without attaching it, adds it to
 * the parent only when asked, and hands the root to bind; the one-argument inflate calls it with
 * no parent. bind looks up each child by id in a fixed order and, at the first id that finds
 * nothing, throws a NullPointerException naming that id. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in a final field, so a built instance never
 * changes which views it refers to.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

/**
 * Holds one final reference per view and exposes the root through getRoot, as the ViewBinding
 * interface requires; with the constructor private, bind is the only way to obtain an instance,
 * either directly or through inflate.
 */
public final class PActyTravelerDetailsBinding implements ViewBinding {
  /**
   * Same object as llContainer, because bind passes the root view in for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellInputView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellEffectiveDate;

  @NonNull
  public final CellTextView cellEffectiveSignNation;

  @NonNull
  public final CellInputView cellInputEmail;

  @NonNull
  public final CellInputView cellInputFirstName;

  @NonNull
  public final CellInputView cellInputPhone;

  @NonNull
  public final CellTextView cellNationality;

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
  public final EditText etChName;

  @NonNull
  public final EditText etLastNameOne;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llConfirmNoticeContainer;

  /**
   * Not found by id like the other fields; bind casts the root view itself into this slot, because
   * the child search it uses never matches the root.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llExplainSelect;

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
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as plain View, so bind accepts any view type carrying the v_container id, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View vContainer;

  private PActyTravelerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellInputView cellCertificateNumber, @NonNull CellTextView cellCertificateType,
      @NonNull CellTextView cellEffectiveDate, @NonNull CellTextView cellEffectiveSignNation,
      @NonNull CellInputView cellInputEmail, @NonNull CellInputView cellInputFirstName,
      @NonNull CellInputView cellInputPhone, @NonNull CellTextView cellNationality,
      @NonNull CellTextView cellSwIsSendBookEmail, @NonNull CellTextView cellSwIsSendBookSms,
      @NonNull CellTextView cellSwIsSendConfirmEmail, @NonNull CellTextView cellSwIsSendConfirmSms,
      @NonNull CellTextView cellSwIsSendIssuedEmail, @NonNull CellTextView cellSwIsSendIssuedSms,
      @NonNull EditText etChName, @NonNull EditText etLastNameOne, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llCertificateContainer,
      @NonNull LinearLayout llConfirmNoticeContainer, @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llLastNameOne,
      @NonNull LinearLayout llMale, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llNoticeContainer, @NonNull LinearLayout llSendNoticeContainer,
      @NonNull LinearLayout llSex, @NonNull Switch swNameType, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvErrorLastNameOne, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvNameSubTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvSave,
      @NonNull TextView tvSex, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.cellBirthday = cellBirthday;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellEffectiveDate = cellEffectiveDate;
    this.cellEffectiveSignNation = cellEffectiveSignNation;
    this.cellInputEmail = cellInputEmail;
    this.cellInputFirstName = cellInputFirstName;
    this.cellInputPhone = cellInputPhone;
    this.cellNationality = cellNationality;
    this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
    this.cellSwIsSendBookSms = cellSwIsSendBookSms;
    this.cellSwIsSendConfirmEmail = cellSwIsSendConfirmEmail;
    this.cellSwIsSendConfirmSms = cellSwIsSendConfirmSms;
    this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
    this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
    this.etChName = etChName;
    this.etLastNameOne = etLastNameOne;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivNotice = ivNotice;
    this.llCertificateContainer = llCertificateContainer;
    this.llConfirmNoticeContainer = llConfirmNoticeContainer;
    this.llContainer = llContainer;
    this.llExplainSelect = llExplainSelect;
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
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the same object as llContainer and the top of the
    // inflated hierarchy.
    return rootView;
  }

  /**
   * Convenience form for when no parent exists yet; it behaves exactly like the three-argument
   * version called with null and false.
   */
  @NonNull
  public static PActyTravelerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for, so layout_
    // attributes on the layout's root element are not applied until the view is added somewhere
    // with params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; the returned binding's root is the newly inflated view, never
   * the parent, even when attachToParent is true.
   */
  @NonNull
  public static PActyTravelerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says, so that inflate returns the layout root
    // itself rather than the parent; attaching happens separately below. The parent is still
    // passed so the root gets layout params generated from its layout_ attributes.
    View root = inflater.inflate(R.layout.p_acty_traveler_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing, the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains every id looked up below; the first
   * absent id ends the method with an exception instead of returning a partly filled binding.
   */
  @NonNull
  public static PActyTravelerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this labeled block, id
    // still holds the id that was not found. The block's only normal exit is the return at its
    // end, so the code after the block runs only on a break.
    missingId: {
      id = R.id.cb_explain_select;
      // ViewBindings.findChildViewById searches the subtree under each direct child of rootView,
      // not rootView itself, and returns the first match. The result is cast to the declared type
      // at this assignment, so a view with the right id but another class throws
      // ClassCastException here.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
        break missingId;
      }

      id = R.id.cell_birthday;
      CellTextView cellBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cellBirthday == null) {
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

      // There is no lookup here: the root is itself this view, and the child search would never
      // match it, so the root is cast instead. The cast sits between the
      // ll_confirm_notice_container and ll_explain_select steps, so a root that is not a
      // RelativeLayout throws ClassCastException here only once those earlier lookups have passed.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_explain_select;
      LinearLayout llExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (llExplainSelect == null) {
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
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, giving the same object
      // llContainer already holds; the argument order must match the constructor's parameter list
      // one for one.
      return new PActyTravelerDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellCertificateNumber, cellCertificateType, cellEffectiveDate,
          cellEffectiveSignNation, cellInputEmail, cellInputFirstName, cellInputPhone,
          cellNationality, cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendConfirmEmail,
          cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms, etChName,
          etLastNameOne, ivFemale, ivMale, ivNotice, llCertificateContainer,
          llConfirmNoticeContainer, llContainer, llExplainSelect, llFemale, llGender, llLastNameOne,
          llMale, llNotice, llNoticeContainer, llSendNoticeContainer, llSex, swNameType,
          topBarContainer, tvErrorLastNameOne, tvFemale, tvMale, tvNameSubTitle, tvNameTitle,
          tvSave, tvSex, vContainer);
    }
    // The id is turned into its full resource name, in the package:id/entry form such as
    // "com.module.person.melvelin:id/tv_save", so the message names the missing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if the layout lacked ll_gender, the
    // lookups through ll_female would pass, id would be R.id.ll_gender when the break fired, and
    // the message would end with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
