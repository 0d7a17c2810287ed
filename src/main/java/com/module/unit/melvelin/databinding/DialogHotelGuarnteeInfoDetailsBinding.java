/*
 * Gives typed access to the dialog_hotel_guarntee_info_details layout. It uses the same card and
 * certificate ids as the guarantee input dialog, but every cell is bound as a CellTextView, and
 * there are extra currency, price tag and total price texts. The root is a RelativeLayout. The
 * inflate overloads feed bind, which checks thirteen ids in order and throws a
 * NullPointerException naming the first one that is absent.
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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

public final class DialogHotelGuarnteeInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 有效
   */
  @NonNull
  public final CellTextView cellCardEffectiveDate;

  /**
   * Shares the cell_card_number id with the guarantee input binding, but here the view must be a
   * CellTextView, or the lookup's cast fails.
   */
  @NonNull
  public final CellTextView cellCardNumber;

  /**
   * 卡类别
   */
  @NonNull
  public final CellTextView cellCardType;

  @NonNull
  public final CellTextView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellTextView cellName;

  @NonNull
  public final CellTextView cellSecurityCode;

  /**
   * This container is bound like any other child; the certificate cells are found from the root,
   * not through it.
   */
  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * This view, tv_price_tag and tv_total_price are the three views this binding has beyond the
   * guarantee input binding's ids, apart from the title bar and description.
   */
  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGuaranteeDesc;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * This constructor is private so that every instance comes from a bind call where all thirteen
   * lookups succeeded.
   */
  private DialogHotelGuarnteeInfoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellTextView cellCardEffectiveDate, @NonNull CellTextView cellCardNumber,
      @NonNull CellTextView cellCardType, @NonNull CellTextView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType, @NonNull CellTextView cellName,
      @NonNull CellTextView cellSecurityCode, @NonNull LinearLayout llCertificateContainer,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvGuaranteeDesc, @NonNull TextView tvPriceTag,
      @NonNull TextView tvTotalPrice) {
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

  @NonNull
  public static DialogHotelGuarnteeInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelGuarnteeInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attaching happens
    // separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hotel_guarntee_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelGuarnteeInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the absent view for the message after
    // the block; for example, missing tv_currency means nine views were found before the failure.
    missingId: {
      id = R.id.cell_card_effectiveDate;
      // The returned view is cast to CellTextView at this assignment; if the layout puts a
      // different widget class here, a ClassCastException replaces the missing-view
      // NullPointerException.
      CellTextView cellCardEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellCardEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_card_number;
      CellTextView cellCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCardNumber == null) {
        break missingId;
      }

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
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The layout's top element must be a RelativeLayout, unlike the guarantee input dialog's
      // LinearLayout, or this cast throws.
      return new DialogHotelGuarnteeInfoDetailsBinding((RelativeLayout) rootView,
          cellCardEffectiveDate, cellCardNumber, cellCardType, cellCertificateNumber,
          cellCertificateType, cellName, cellSecurityCode, llCertificateContainer, topBarContainer,
          tvCurrency, tvGuaranteeDesc, tvPriceTag, tvTotalPrice);
    }
    // The numeric id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
