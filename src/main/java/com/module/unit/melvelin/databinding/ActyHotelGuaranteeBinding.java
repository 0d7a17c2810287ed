/*
 * Binds the views of the R.layout.acty_hotel_guarantee layout, whose root must be a
 * RelativeLayout, to eighteen typed final fields so callers need no findViewById lookups. Both
 * inflate overloads end in bind, which looks up every required child by id and builds the instance
 * through the private constructor only once all eighteen are found. If any child is absent, bind
 * throws instead of returning a binding with null fields. An instance holds only references into
 * one view tree and keeps no other state.
 */
package com.module.unit.melvelin.databinding;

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
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

public final class ActyHotelGuaranteeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a layout whose root is
   * another type fails with a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card type and certificate type cells are CellTextView, while the number, date, name and
   * security code cells are CellInputView; the local variable types in bind must match, because
   * findChildViewById infers its return type from the assignment.
   */
  @NonNull
  public final CellTextView cellCardType;

  @NonNull
  public final CellInputView cellCertificateNumber;

  @NonNull
  public final CellTextView cellCertificateType;

  @NonNull
  public final CellInputView cellCreditCardEffectiveDate;

  @NonNull
  public final CellInputView cellCreditCardNumber;

  @NonNull
  public final CellInputView cellName;

  @NonNull
  public final CellInputView cellSecurityCode;

  @NonNull
  public final ImageView ivBottomPrice;

  @NonNull
  public final LinearLayout llBottomPrice;

  @NonNull
  public final LinearLayout llCertificateContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGuaranteeDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvTotalPrice;

  private ActyHotelGuaranteeBinding(@NonNull RelativeLayout rootView,
      @NonNull CellTextView cellCardType, @NonNull CellInputView cellCertificateNumber,
      @NonNull CellTextView cellCertificateType,
      @NonNull CellInputView cellCreditCardEffectiveDate,
      @NonNull CellInputView cellCreditCardNumber, @NonNull CellInputView cellName,
      @NonNull CellInputView cellSecurityCode, @NonNull ImageView ivBottomPrice,
      @NonNull LinearLayout llBottomPrice, @NonNull LinearLayout llCertificateContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvGuaranteeDesc, @NonNull TextView tvNext, @NonNull TextView tvPriceTag,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvServicePrice,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cellCardType = cellCardType;
    this.cellCertificateNumber = cellCertificateNumber;
    this.cellCertificateType = cellCertificateType;
    this.cellCreditCardEffectiveDate = cellCreditCardEffectiveDate;
    this.cellCreditCardNumber = cellCreditCardNumber;
    this.cellName = cellName;
    this.cellSecurityCode = cellSecurityCode;
    this.ivBottomPrice = ivBottomPrice;
    this.llBottomPrice = llBottomPrice;
    this.llCertificateContainer = llCertificateContainer;
    this.topBarContainer = topBarContainer;
    this.tvCurrency = tvCurrency;
    this.tvGuaranteeDesc = tvGuaranteeDesc;
    this.tvNext = tvNext;
    this.tvPriceTag = tvPriceTag;
    this.tvPriceTitle = tvPriceTitle;
    this.tvServicePrice = tvServicePrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Always the same view that was passed to bind, so an activity can pass it to setContentView and
   * the fields stay valid for that tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_width and layout_height attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActyHotelGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still gives the root LayoutParams
    // generated by that parent, while the attach step stays under this method's control;
    // attachToParent true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.acty_hotel_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to the parent before binding, so if bind throws, the half-bound root is
    // already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a parent or child, since lookups search beneath
   * it and the constructor call casts it.
   */
  @NonNull
  public static ActyHotelGuaranteeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and falls through
    // to the throw below; the checks run in field order, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.cell_card_type;
      // findChildViewById searches the views beneath rootView, so an id on rootView itself is not
      // matched.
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

      id = R.id.cell_credit_card_effectiveDate;
      CellInputView cellCreditCardEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellCreditCardEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cell_credit_card_number;
      CellInputView cellCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCreditCardNumber == null) {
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

      id = R.id.iv_bottom_price;
      ImageView ivBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_price;
      LinearLayout llBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrice == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ActyHotelGuaranteeBinding((RelativeLayout) rootView, cellCardType,
          cellCertificateNumber, cellCertificateType, cellCreditCardEffectiveDate,
          cellCreditCardNumber, cellName, cellSecurityCode, ivBottomPrice, llBottomPrice,
          llCertificateContainer, topBarContainer, tvCurrency, tvGuaranteeDesc, tvNext, tvPriceTag,
          tvPriceTitle, tvServicePrice, tvTotalPrice);
    }
    // getResourceName turns the int id into its full name, so a missing tv_next is reported with a
    // name ending in "id/tv_next" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
