/*
 * Binds the views of the p_acty_order_passenger_details layout to typed fields, so callers reach
 * each one without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind looks up all 24 child views by id and passes them to the private constructor. If
 * any one is missing, bind throws instead of returning a partial object. After construction the
 * fields never change, and getRoot exposes the layout's top-level RelativeLayout.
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
import com.custom.widget.cel.CellTextView;
import com.module.person.melvelin.R;

/**
 * Each instance holds views from exactly one inflated tree, and it can only be created through
 * inflate or bind.
 */
public final class PActyOrderPassengerDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed RelativeLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor. It is non-null
   * whenever bind returns, because bind throws on any missing id before constructing.
   */
  @NonNull
  public final CellTextView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellEffectiveDate;

  @NonNull
  public final CellTextView cellEffectiveSignNation;

  @NonNull
  public final CellTextView cellEmail;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final CellTextView cellPhone;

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
  public final ImageView ivNameNotice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final LinearLayout llConfirmNoticeContainer;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNoticeContainer;

  @NonNull
  public final LinearLayout llSendNoticeContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvChName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Declared as plain View, so the layout may use any view type for this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Only stores references; the lookup and null checking happen in bind, so this constructor
   * assumes every argument is already non-null.
   */
  private PActyOrderPassengerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellTextView cellCertificateNumber, @NonNull CellTextView cellCertificateType,
      @NonNull CellTextView cellEffectiveDate, @NonNull CellTextView cellEffectiveSignNation,
      @NonNull CellTextView cellEmail, @NonNull CellTextView cellNationality,
      @NonNull CellTextView cellPhone, @NonNull CellTextView cellSwIsSendBookEmail,
      @NonNull CellTextView cellSwIsSendBookSms, @NonNull CellTextView cellSwIsSendConfirmEmail,
      @NonNull CellTextView cellSwIsSendConfirmSms, @NonNull CellTextView cellSwIsSendIssuedEmail,
      @NonNull CellTextView cellSwIsSendIssuedSms, @NonNull ImageView ivNameNotice,
      @NonNull ImageView ivNotice, @NonNull LinearLayout llCertificateContainer,
      @NonNull LinearLayout llConfirmNoticeContainer, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llNoticeContainer, @NonNull LinearLayout llSendNoticeContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvChName, @NonNull TextView tvNameTitle,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellEffectiveDate = cellEffectiveDate;
    this.cellEffectiveSignNation = cellEffectiveSignNation;
    this.cellEmail = cellEmail;
    this.cellNationality = cellNationality;
    this.cellPhone = cellPhone;
    this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
    this.cellSwIsSendBookSms = cellSwIsSendBookSms;
    this.cellSwIsSendConfirmEmail = cellSwIsSendConfirmEmail;
    this.cellSwIsSendConfirmSms = cellSwIsSendConfirmSms;
    this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
    this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
    this.ivNameNotice = ivNameNotice;
    this.ivNotice = ivNotice;
    this.llCertificateContainer = llCertificateContainer;
    this.llConfirmNoticeContainer = llConfirmNoticeContainer;
    this.llNotice = llNotice;
    this.llNoticeContainer = llNoticeContainer;
    this.llSendNoticeContainer = llSendNoticeContainer;
    this.topBarContainer = topBarContainer;
    this.tvChName = tvChName;
    this.tvNameTitle = tvNameTitle;
    this.vContainer = vContainer;
  }

  /**
   * Returns the same root that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach, so the result is a
   * detached tree that the caller must add to a window or container.
   */
  @NonNull
  public static PActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the new root.
   */
  @NonNull
  public static PActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still saying false lets the inflater build layout params from parent
    // without attaching, so attaching is done separately below.
    View root = inflater.inflate(R.layout.p_acty_order_passenger_details, parent, false);
    // Attaching only after inflation, and before bind, keeps the root with params matching parent;
    // with false the caller decides where the view goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the view was attached, so a missing id throws even after the
    // root has been added to parent.
    return bind(root);
  }

  /**
   * Fails on the first absent id, checked in the declared order. For example, if only cell_email
   * were missing, the four certificate and effective-date cells would be found, and the exception
   * would name cell_email without checking the rest.
   */
  @NonNull
  public static PActyOrderPassengerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block, skips the successful return, and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      // findChildViewById searches inside rootView, so a view with this id elsewhere in the window
      // does not count.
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
      CellTextView cellEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellEmail == null) {
        break missingId;
      }

      id = R.id.cell_nationality;
      CellTextView cellNationality = ViewBindings.findChildViewById(rootView, id);
      if (cellNationality == null) {
        break missingId;
      }

      id = R.id.cell_phone;
      CellTextView cellPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellPhone == null) {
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

      id = R.id.iv_name_notice;
      ImageView ivNameNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNameNotice == null) {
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

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_ch_name;
      TextView tvChName = ViewBindings.findChildViewById(rootView, id);
      if (tvChName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.v_container;
      // This lookup is typed View, so it accepts whatever class the layout puts under v_container
      // and cannot fail on type, only on absence.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the
      // given root is not a RelativeLayout, so bind must receive the root of this layout, not some
      // other view.
      return new PActyOrderPassengerDetailsBinding((RelativeLayout) rootView, cellCertificateNumber,
          cellCertificateType, cellEffectiveDate, cellEffectiveSignNation, cellEmail,
          cellNationality, cellPhone, cellSwIsSendBookEmail, cellSwIsSendBookSms,
          cellSwIsSendConfirmEmail, cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail,
          cellSwIsSendIssuedSms, ivNameNotice, ivNotice, llCertificateContainer,
          llConfirmNoticeContainer, llNotice, llNoticeContainer, llSendNoticeContainer,
          topBarContainer, tvChName, tvNameTitle, vContainer);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the missing view would otherwise become a null in a
    // field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
