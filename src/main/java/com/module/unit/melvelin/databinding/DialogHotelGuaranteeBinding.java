/*
 * Gives typed access to the dialog_hotel_guarantee layout, which holds input and text cells for
 * card and certificate details, a title bar, a description and a confirm text. Callers reach it
 * through the inflate overloads or through bind on an existing root. bind resolves eleven child
 * ids in a fixed order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

public final class DialogHotelGuaranteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 有效
   */
  @NonNull
  public final CellInputView cellCardEffectiveDate;

  /**
   * Like the other input cells, this field is looked up by id from the root, so its place in the
   * hierarchy does not matter to bind.
   */
  @NonNull
  public final CellInputView cellCardNumber;

  /**
   * 卡类别
   */
  @NonNull
  public final CellTextView cellCardType;

  @NonNull
  public final CellInputView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellInputView cellName;

  @NonNull
  public final CellInputView cellSecurityCode;

  /**
   * bind finds the certificate cells by searching from the root, not from this container, so
   * moving them out of it still binds.
   */
  @NonNull
  public final LinearLayout llCertificateContainer;

  /**
   * HsTitleBar is a custom widget class; the view under top_bar_container must be of that class.
   */
  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGuaranteeDesc;

  /**
   * This constructor is private and takes one argument per field; it is only called once bind has
   * resolved every view.
   */
  private DialogHotelGuaranteeBinding(@NonNull LinearLayout rootView,
      @NonNull CellInputView cellCardEffectiveDate, @NonNull CellInputView cellCardNumber,
      @NonNull CellTextView cellCardType, @NonNull CellInputView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType, @NonNull CellInputView cellName,
      @NonNull CellInputView cellSecurityCode, @NonNull LinearLayout llCertificateContainer,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvGuaranteeDesc) {
    this.rootView = rootView;
    this.cellCardEffectiveDate = cellCardEffectiveDate;
    this.cellCardNumber = cellCardNumber;
    this.cellCardType = cellCardType;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellName = cellName;
    this.cellSecurityCode = cellSecurityCode;
    this.llCertificateContainer = llCertificateContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvGuaranteeDesc = tvGuaranteeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater can take layout parameters from it even though
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_hotel_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelGuaranteeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns eleven null checks into one exit path: any break jumps straight to
    // the throw, and id keeps the value that failed.
    missingId: {
      id = R.id.cell_card_effectiveDate;
      // The generic lookup casts its result to the declared type, so a view of another class under
      // this id throws ClassCastException, not the missing-view error.
      CellInputView cellCardEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellCardEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_card_number;
      CellInputView cellCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCardNumber == null) {
        break missingId;
      }

      id = R.id.cell_card_type;
      CellTextView cellCardType = ViewBindings.findChildViewById(rootView, id);
      if (cellCardType == null) {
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

      id = R.id.cell_name;
      CellInputView cellName = ViewBindings.findChildViewById(rootView, id);
      if (cellName == null) {
        break missingId;
      }

      id = R.id.cell_security_code;
      CellInputView cellSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (cellSecurityCode == null) {
        break missingId;
      }

      id = R.id.ll_certificate_container;
      LinearLayout llCertificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_desc;
      TextView tvGuaranteeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDesc == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null views; the root must
      // also be a LinearLayout for the cast to succeed.
      return new DialogHotelGuaranteeBinding((LinearLayout) rootView, cellCardEffectiveDate,
          cellCardNumber, cellCardType, cellCertificateNumber, cellCertificateType, cellName,
          cellSecurityCode, llCertificateContainer, topBarContainer, tvConfirm, tvGuaranteeDesc);
    }
    // Resolves the failing id to its resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
