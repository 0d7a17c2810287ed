/*
 * Binds the views of the acty_hotel_submit layout, whose root is a RelativeLayout, to twenty typed
 * final fields. Both inflate overloads end in bind, which looks up every required child view in a
 * fixed order. bind constructs the binding only if all twenty are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers can rely on every field being
 * non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * Fields include custom view types from this module and from the widget library. Each is found by
 * id and assigned with no further setup.
 */
public final class ActyHotelSubmitBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RelativeLayout type.
   */
  private final RelativeLayout rootView;

  public final BottomSheetView bottomPriceDetails;

  public final BottomNextStepView bottomPriceNextStep;

  public final CellSmallText cellSmallCreditCard;

  public final CellSmallText cellSmallCustomItem;

  public final CellSmallText cellSmallExpectedArrival;

  public final CellSmallText cellSmallInvoiceType;

  public final CellSmallText cellSmallPay;

  public final CellSmallText cellSmallPurpose;

  public final CellSmallText cellSmallSpecialNeeds;

  public final CellSmallText cellSmallVetting;

  public final ApplyCodeView customApplyCode;

  public final UploadAttachFileSelectView customAttachFileSelect;

  public final ImageView ivRankNotice;

  public final ImageView ivThemeBg;

  public final LinearLayout llBaseInfoContainer;

  public final LinearLayout llExtendFieldContainer;

  public final LinearLayout llReasonCodeContainer;

  public final TitleBar topBarContainer;

  public final TextView tvOtherTitle;

  public final TextView tvReasonCode;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ActyHotelSubmitBinding(RelativeLayout rootView, BottomSheetView bottomPriceDetails,
      BottomNextStepView bottomPriceNextStep, CellSmallText cellSmallCreditCard,
      CellSmallText cellSmallCustomItem, CellSmallText cellSmallExpectedArrival,
      CellSmallText cellSmallInvoiceType, CellSmallText cellSmallPay, CellSmallText cellSmallPurpose,
      CellSmallText cellSmallSpecialNeeds, CellSmallText cellSmallVetting,
      ApplyCodeView customApplyCode, UploadAttachFileSelectView customAttachFileSelect,
      ImageView ivRankNotice, ImageView ivThemeBg, LinearLayout llBaseInfoContainer,
      LinearLayout llExtendFieldContainer, LinearLayout llReasonCodeContainer,
      TitleBar topBarContainer, TextView tvOtherTitle, TextView tvReasonCode) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCreditCard = cellSmallCreditCard;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallExpectedArrival = cellSmallExpectedArrival;
    this.cellSmallInvoiceType = cellSmallInvoiceType;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallSpecialNeeds = cellSmallSpecialNeeds;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivRankNotice = ivRankNotice;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llReasonCodeContainer = llReasonCodeContainer;
    this.topBarContainer = topBarContainer;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReasonCode = tvReasonCode;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActyHotelSubmitBinding inflate(LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root during inflation.
    return inflate(inflater, null, false);
  }

  public static ActyHotelSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; attachment happens through addView below. Passing
    // attachToParent as true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.acty_hotel_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Usable on any root View. It succeeds only if all twenty ids resolve to views under it and the
   * root is a RelativeLayout.
   */
  public static ActyHotelSubmitBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return. Falling past it therefore means the lookup
    // whose id was last stored came back null.
    missingId: {
      // Example: if bottom_price_details is present but bottom_price_next_step is not, id holds
      // R.id.bottom_price_next_step when the break fires. That is the name reported.
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_credit_card;
      CellSmallText cellSmallCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCreditCard == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallText cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_expected_arrival;
      CellSmallText cellSmallExpectedArrival = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallExpectedArrival == null) {
        break missingId;
      }

      id = R.id.cell_small_invoice_type;
      CellSmallText cellSmallInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallInvoiceType == null) {
        break missingId;
      }

      id = R.id.cell_small_pay;
      CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPay == null) {
        break missingId;
      }

      id = R.id.cell_small_purpose;
      CellSmallText cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
        break missingId;
      }

      id = R.id.cell_small_special_needs;
      CellSmallText cellSmallSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallText cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.iv_rank_notice;
      ImageView ivRankNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNotice == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_reason_code_container;
      LinearLayout llReasonCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonCodeContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_code;
      TextView tvReasonCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCode == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is some other ViewGroup, even after every
      // child lookup succeeded.
      return new ActyHotelSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCreditCard, cellSmallCustomItem, cellSmallExpectedArrival,
          cellSmallInvoiceType, cellSmallPay, cellSmallPurpose, cellSmallSpecialNeeds,
          cellSmallVetting, customApplyCode, customAttachFileSelect, ivRankNotice, ivThemeBg,
          llBaseInfoContainer, llExtendFieldContainer, llReasonCodeContainer, topBarContainer,
          tvOtherTitle, tvReasonCode);
    }
    // Converts the stored id to its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
