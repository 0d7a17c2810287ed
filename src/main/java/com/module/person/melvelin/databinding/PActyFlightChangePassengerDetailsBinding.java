/*
 * Binds the p_acty_flight_change_passenger_details layout, whose root is a RelativeLayout, to an
 * object holding 24 required child views as public final fields. inflate turns the layout resource
 * into a view tree, attaches it to a parent only on request, and passes the root to bind. bind
 * looks up the ids one after another in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. Otherwise it calls the private constructor with all 24
 * views. Fields are set once in the constructor and never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PActyFlightChangePassengerDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellTextView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellEffectiveDate;

  @NonNull
  public final CellTextView cellEffectiveSignNation;

  /**
   * Typed CellInputView, like cellPhone, while the other cell fields are CellTextView; the lookup
   * result is assigned straight to the declared type, so a view of another class under cell_email
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final CellInputView cellEmail;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final CellInputView cellPhone;

  @NonNull
  public final CellTextView cellSex;

  /**
   * The field name follows the id cell_sw_IsSendBookEmail with underscores dropped and the next
   * letter upper-cased; cell_effectiveDate maps to cellEffectiveDate the same way.
   */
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

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNoticeContainer;

  /**
   * top_bar_container is also looked up by the other bindings here; R.id holds one constant per id
   * name, so all of them use the same integer, each resolved only under its own root.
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
   * Declared as plain View, so any view type carrying v_container is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View vContainer;

  /**
   * Private, so bind is the only way to get an instance. The parameters must keep the order of the
   * positional call at the end of bind, which passes 25 views. Swapping two of the same type, such
   * as two CellTextView cells, would still compile but put views in the wrong fields.
   */
  private PActyFlightChangePassengerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellTextView cellCertificateNumber, @NonNull CellTextView cellCertificateType,
      @NonNull CellTextView cellEffectiveDate, @NonNull CellTextView cellEffectiveSignNation,
      @NonNull CellInputView cellEmail, @NonNull CellTextView cellNationality,
      @NonNull CellInputView cellPhone, @NonNull CellTextView cellSex,
      @NonNull CellTextView cellSwIsSendBookEmail, @NonNull CellTextView cellSwIsSendBookSms,
      @NonNull CellTextView cellSwIsSendIssuedEmail, @NonNull CellTextView cellSwIsSendIssuedSms,
      @NonNull ImageView ivNotice, @NonNull LinearLayout llCertificateContainer,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llNoticeContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvSave,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.cellBirthday = cellBirthday;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellEffectiveDate = cellEffectiveDate;
    this.cellEffectiveSignNation = cellEffectiveSignNation;
    this.cellEmail = cellEmail;
    this.cellNationality = cellNationality;
    this.cellPhone = cellPhone;
    this.cellSex = cellSex;
    this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
    this.cellSwIsSendBookSms = cellSwIsSendBookSms;
    this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
    this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
    this.ivNotice = ivNotice;
    this.llCertificateContainer = llCertificateContainer;
    this.llExplainSelect = llExplainSelect;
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

  /**
   * Shorthand for inflate with no parent and no attach, giving a detached root without parent
   * layout params.
   */
  @NonNull
  public static PActyFlightChangePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightChangePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done separately below,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.p_acty_flight_change_passenger_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFlightChangePassengerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The return inside the block is the only success exit; code after the block is reached only
    // through a break, so it runs solely for a missing view.
    missingId: {
      // Ids are checked in the same order as the fields; only the first absent one is reported, so
      // after it is fixed the next missing id shows up on a later run.
      id = R.id.cb_explain_select;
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
      CellTextView cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cell_email;
      CellInputView cellEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellEmail == null) {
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
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // All 24 locals are non-null here, which keeps the @NonNull promise of every field; the
      // RelativeLayout cast of rootView happens only at this point.
      return new PActyFlightChangePassengerDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellCertificateNumber, cellCertificateType, cellEffectiveDate,
          cellEffectiveSignNation, cellEmail, cellNationality, cellPhone, cellSex,
          cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms,
          ivNotice, llCertificateContainer, llExplainSelect, llNotice, llNoticeContainer,
          topBarContainer, tvName, tvNameTitle, tvSave, vContainer);
    }
    // getResourceName yields the full "package:id/name" form. Example: a tree without tv_save
    // passes the 22 earlier checks and reports a name ending in ":id/tv_save". The
    // NullPointerException is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
