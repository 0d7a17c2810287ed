/*
 * Binds the views of the R.layout.acty_hotel_guarantee_info layout, with a RelativeLayout root, to
 * thirteen typed final fields in the same inflate-then-bind flow as the guarantee binding. Unlike
 * that binding, every cell field here is a CellTextView, and there are no bottom price, next,
 * price title or service price views. bind finds each child by id, constructs the instance only
 * when all thirteen exist, and otherwise throws naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

public final class ActyHotelGuaranteeInfoBinding implements ViewBinding {
  /**
   * The layout root that getRoot hands out; bind casts to RelativeLayout, so the XML root must
   * stay that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All seven cell fields are CellTextView, including the number, date, name and security code
   * cells that are CellInputView in the guarantee layout, so the two bindings' fields are not
   * interchangeable.
   */
  @NonNull
  public final CellTextView cellCardType;

  @NonNull
  public final CellTextView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellCreditCardEffectiveDate;

  @NonNull
  public final CellTextView cellCreditCardNumber;

  @NonNull
  public final CellTextView cellName;

  @NonNull
  public final CellTextView cellSecurityCode;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGuaranteeDesc;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private so that the only way in is bind, which supplies non-null views for every parameter.
   */
  private ActyHotelGuaranteeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CellTextView cellCardType, @NonNull CellTextView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType,
      @NonNull CellTextView cellCreditCardEffectiveDate,
      @NonNull CellTextView cellCreditCardNumber, @NonNull CellTextView cellName,
      @NonNull CellTextView cellSecurityCode, @NonNull LinearLayout llCertificateContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvGuaranteeDesc, @NonNull TextView tvPriceTag,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cellCardType = cellCardType;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellCreditCardEffectiveDate = cellCreditCardEffectiveDate;
    this.cellCreditCardNumber = cellCreditCardNumber;
    this.cellName = cellName;
    this.cellSecurityCode = cellSecurityCode;
    this.llCertificateContainer = llCertificateContainer;
    this.topBarContainer = topBarContainer;
    this.tvCurrency = tvCurrency;
    this.tvGuaranteeDesc = tvGuaranteeDesc;
    this.tvPriceTag = tvPriceTag;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent-generated LayoutParams; the caller attaches it.
   */
  @NonNull
  public static ActyHotelGuaranteeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelGuaranteeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutParams come from parent while the add happens below;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.acty_hotel_guarantee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  /**
   * Requires the layout's own root view, since the lookups search beneath it and the constructor
   * call casts it to RelativeLayout.
   */
  @NonNull
  public static ActyHotelGuaranteeInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result breaks out past the return to the throw; the order of checks decides which
    // missing id is named when several are absent.
    missingId: {
      id = R.id.cell_card_type;
      CellTextView cellCardType = ViewBindings.findChildViewById(rootView, id);
      if (cellCardType == null) {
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

      id = R.id.cell_credit_card_effectiveDate;
      CellTextView cellCreditCardEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellCreditCardEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_credit_card_number;
      CellTextView cellCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.cell_name;
      CellTextView cellName = ViewBindings.findChildViewById(rootView, id);
      if (cellName == null) {
        break missingId;
      }

      id = R.id.cell_security_code;
      CellTextView cellSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (cellSecurityCode == null) {
        break missingId;
      }

      id = R.id.ll_certificate_container;
      LinearLayout llCertificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_desc;
      TextView tvGuaranteeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ActyHotelGuaranteeInfoBinding((RelativeLayout) rootView, cellCardType,
          cellCertificateNumber, cellCertificateType, cellCreditCardEffectiveDate,
          cellCreditCardNumber, cellName, cellSecurityCode, llCertificateContainer, topBarContainer,
          tvCurrency, tvGuaranteeDesc, tvPriceTag, tvTotalPrice);
    }
    // The resource name, such as one ending in "id/cell_name", makes the failing id readable in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
