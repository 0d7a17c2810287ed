/*
 * Gives typed access to every view of the acty_intlhotel_book layout, so screen code does not
 * repeat id lookups. Both inflate overloads build the layout and pass its root to bind. Bind looks
 * up all twenty-six ids in a fixed order and hands the results to the private constructor. It can
 * also be called directly on a view inflated elsewhere. Construction is all-or-nothing: the first
 * id with no matching view ends bind with a NullPointerException naming that id, so a returned
 * binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.GuestSelectView;

/**
 * The root stays private and is reached through getRoot. The other views are public final fields,
 * so callers read them directly but cannot reassign them after bind.
 */
public final class ActyIntlhotelBookBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers need no cast to use
   * RelativeLayout-specific API on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallExpectedArrival;

  @NonNull
  public final CellSmallText cellSmallInvoiceType;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallSpecialNeeds;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final GuestSelectView customGuestSelect;

  @NonNull
  public final ImageView ivRoomAmount;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llRoomAmount;

  /**
   * The spelling matches the id R.id.ll_voucher_contaienr used in bind. The id, not this field
   * name, is what must agree with the layout.
   */
  @NonNull
  public final LinearLayout llVoucherContaienr;

  /**
   * Only the reference is held here: no adapter or layout manager is set, so the caller must
   * attach those before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvRoomAmount;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvRoomAmount;

  @NonNull
  public final TextView tvRoomAmountDesc;

  @NonNull
  public final TextView tvVoucherPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookup of its own.
   */
  private ActyIntlhotelBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallExpectedArrival,
      @NonNull CellSmallText cellSmallInvoiceType, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallSpecialNeeds,
      @NonNull CellSmallInput cellSmallVetting, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull GuestSelectView customGuestSelect,
      @NonNull ImageView ivRoomAmount, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llRoomAmount, @NonNull LinearLayout llVoucherContaienr,
      @NonNull RecyclerView rvRoomAmount, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaseServicePrice, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvRoomAmount, @NonNull TextView tvRoomAmountDesc,
      @NonNull TextView tvVoucherPrice) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallExpectedArrival = cellSmallExpectedArrival;
    this.cellSmallInvoiceType = cellSmallInvoiceType;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallSpecialNeeds = cellSmallSpecialNeeds;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.customGuestSelect = customGuestSelect;
    this.ivRoomAmount = ivRoomAmount;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llRoomAmount = llRoomAmount;
    this.llVoucherContaienr = llVoucherContaienr;
    this.rvRoomAmount = rvRoomAmount;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvRoomAmount = tvRoomAmount;
    this.tvRoomAmountDesc = tvRoomAmountDesc;
    this.tvVoucherPrice = tvVoucherPrice;
  }

  /**
   * Returns the exact view that was passed to bind. After inflate, this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes have no container to
   * resolve against until the caller places the view somewhere.
   */
  @NonNull
  public static ActyIntlhotelBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlhotelBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns the
    // parent instead of the new root, and bind must receive the layout's own root. Passing parent
    // still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.acty_intlhotel_book, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added only after
    // inflation, so the binding's root is still the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all these ids. Lookups run in the order listed and stop
   * at the first miss, so later views are never searched once one is missing.
   */
  @NonNull
  public static ActyIntlhotelBookBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // The labelled block gives every failed lookup one shared error path. Reaching the return
    // inside it means all lookups succeeded, so the code after the block runs only on failure.
    missingId: {
      // Order decides which id is reported. If both bottom_price_details and cell_small_pay are
      // absent, the message names bottom_price_details, because it is checked first.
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

      id = R.id.cell_small_custom_item;
      CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_expected_arrival;
      CellSmallInput cellSmallExpectedArrival = ViewBindings.findChildViewById(rootView, id);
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
      CellSmallInput cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
        break missingId;
      }

      id = R.id.cell_small_special_needs;
      CellSmallInput cellSmallSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallInput cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.custom_contact_select;
      ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_guest_select;
      GuestSelectView customGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (customGuestSelect == null) {
        break missingId;
      }

      id = R.id.iv_room_amount;
      ImageView ivRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAmount == null) {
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

      id = R.id.ll_room_amount;
      LinearLayout llRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRoomAmount == null) {
        break missingId;
      }

      id = R.id.ll_voucher_contaienr;
      LinearLayout llVoucherContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherContaienr == null) {
        break missingId;
      }

      id = R.id.rv_room_amount;
      // The generic lookup takes its type from this assignment. A view with this id but a
      // different class fails here with ClassCastException, not with the missing-id message.
      RecyclerView rvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomAmount == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_base_service_price;
      TextView tvBaseServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_amount;
      TextView tvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmount == null) {
        break missingId;
      }

      id = R.id.tv_room_amount_desc;
      TextView tvRoomAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_price;
      TextView tvVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPrice == null) {
        break missingId;
      }

      // By this point every child has been found, so the only failure left is a root that is not a
      // RelativeLayout, which ends in ClassCastException.
      return new ActyIntlhotelBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallExpectedArrival, cellSmallInvoiceType,
          cellSmallPay, cellSmallPurpose, cellSmallSpecialNeeds, cellSmallVetting,
          customApplyCode, customAttachFileSelect, customContactSelect, customGuestSelect,
          ivRoomAmount, ivThemeBg, llBaseInfoContainer, llExtendFieldContainer, llRoomAmount,
          llVoucherContaienr, rvRoomAmount, topBarContainer, tvBaseServicePrice, tvOtherTitle,
          tvRoomAmount, tvRoomAmountDesc, tvVoucherPrice);
    }
    // Converts the numeric id into its package:type/entry resource name. For example, a miss on
    // R.id.tv_voucher_price gives a name ending in id/tv_voucher_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout and binding that disagree fail at bind time, rather than later
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
