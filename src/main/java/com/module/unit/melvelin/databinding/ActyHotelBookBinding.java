/*
 * Inflates or wraps the acty_hotel_book layout and resolves 25 child views into final fields,
 * failing fast when any of them is absent. Both inflate overloads end in bind. bind looks up each
 * ID in a fixed order, stops at the first one not found and throws with that ID's resource name.
 * Only when every lookup succeeds does it cast the root to RelativeLayout and call the private
 * constructor, so a returned binding never holds a null view. The instance keeps no state beyond
 * these view references.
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
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;

/**
 * Typed handles to the views with IDs in acty_hotel_book, in the form of the generated bindings beside it.
 */
public final class ActyHotelBookBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as RelativeLayout because bind
   * casts the passed root to that type, and that cast throws ClassCastException for any other
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Each public view field is final and set once by the constructor. Because bind throws before
   * construction when a lookup fails, callers can use these fields without null checks.
   */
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
  public final UploadAttachFileSelectView customAttachFileSelect;
  @NonNull
  public final ContactSelectView customContactSelect;
  @NonNull
  public final ImageView ivRoomAmount;
  @NonNull
  public final LinearLayout llBaseInfoContainer;
  @NonNull
  public final LinearLayout llExtendFieldContainer;
  @NonNull
  public final LinearLayout llRoomAmount;
  @NonNull
  public final LinearLayout llTipContainer;
  @NonNull
  public final LinearLayout llTipInfo;
  @NonNull
  public final LinearLayout llVoucherContaienr;
  @NonNull
  public final RecyclerView rvRoomAmount;
  @NonNull
  public final TitleBar topBarContainer;
  @NonNull
  public final TextView tvBaseServicePrice;
  @NonNull
  public final TextView tvRoomAmount;
  @NonNull
  public final TextView tvRoomAmountDesc;
  @NonNull
  public final TextView tvTipLook;
  @NonNull
  public final TextView tvVoucherPrice;
  /**
   * Private, so bind is the only way to build an instance. It runs only after all 25 lookups have
   * returned non-null views.
   */
  private ActyHotelBookBinding(@NonNull RelativeLayout rootView, @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallExpectedArrival, @NonNull CellSmallText cellSmallInvoiceType, @NonNull CellSmallText cellSmallPay, @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallSpecialNeeds, @NonNull CellSmallInput cellSmallVetting, @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ContactSelectView customContactSelect, @NonNull ImageView ivRoomAmount, @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llRoomAmount, @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTipInfo, @NonNull LinearLayout llVoucherContaienr, @NonNull RecyclerView rvRoomAmount, @NonNull TitleBar topBarContainer, @NonNull TextView tvBaseServicePrice, @NonNull TextView tvRoomAmount, @NonNull TextView tvRoomAmountDesc, @NonNull TextView tvTipLook, @NonNull TextView tvVoucherPrice) {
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
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.ivRoomAmount = ivRoomAmount;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llRoomAmount = llRoomAmount;
    this.llTipContainer = llTipContainer;
    this.llTipInfo = llTipInfo;
    this.llVoucherContaienr = llVoucherContaienr;
    this.rvRoomAmount = rvRoomAmount;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvRoomAmount = tvRoomAmount;
    this.tvRoomAmountDesc = tvRoomAmountDesc;
    this.tvTipLook = tvTipLook;
    this.tvVoucherPrice = tvVoucherPrice;
  }

  /**
   * Returns the same root view that was passed to bind, which is the view a caller adds to a
   * window or sets as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching. The root therefore comes back detached, and any layout
   * parameters it declares are not resolved against a parent.
   */
  @NonNull
  public static ActyHotelBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since the parent is then dereferenced
   * by addView. With attachToParent false, the parent is used only to build the root's layout
   * parameters.
   */
  @NonNull
  public static ActyHotelBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. LayoutInflater.inflate with attaching on returns the parent
    // rather than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.acty_hotel_book, parent, false);
    // Adding the view by hand gives the same result as an attached inflate, but keeps root
    // pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelBookBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below. The label shares its name with the later String only because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if cell_small_pay
      // is found but cell_small_purpose is not, id holds R.id.cell_small_purpose when the block is
      // left, and none of the later views is looked up.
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
      id = R.id.iv_room_amount;
      ImageView ivRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAmount == null) {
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
      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }
      id = R.id.ll_tip_info;
      LinearLayout llTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTipInfo == null) {
        break missingId;
      }
      id = R.id.ll_voucher_contaienr;
      LinearLayout llVoucherContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherContaienr == null) {
        break missingId;
      }
      id = R.id.rv_room_amount;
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
      id = R.id.tv_tip_look;
      TextView tvTipLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLook == null) {
        break missingId;
      }
      id = R.id.tv_voucher_price;
      TextView tvVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPrice == null) {
        break missingId;
      }
      // Reached only when all 25 lookups succeeded. The cast of rootView happens here, after the
      // lookups, so a missing view is reported before a wrong root type would be.
      return new ActyHotelBookBinding((RelativeLayout) rootView, bottomPriceDetails, bottomPriceNextStep, cellSmallCustomItem, cellSmallExpectedArrival, cellSmallInvoiceType, cellSmallPay, cellSmallPurpose, cellSmallSpecialNeeds, cellSmallVetting, customAttachFileSelect, customContactSelect, ivRoomAmount, llBaseInfoContainer, llExtendFieldContainer, llRoomAmount, llTipContainer, llTipInfo, llVoucherContaienr, rvRoomAmount, topBarContainer, tvBaseServicePrice, tvRoomAmount, tvRoomAmountDesc, tvTipLook, tvVoucherPrice);
    }
    // getResourceName gives the full "package:id/entry" name. A missing tv_voucher_price therefore
    // appears as its qualified id/tv_voucher_price name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is what a caller sees when the layout and this
    // class disagree on a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
