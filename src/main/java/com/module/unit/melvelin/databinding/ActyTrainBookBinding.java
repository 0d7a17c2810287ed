/*
 * Gives typed access to the views of the acty_train_book layout, whose root is a RelativeLayout.
 * The inflate methods build the view tree from that layout and pass its root to bind. bind finds
 * each required child view by id and hands them, with the root, to the private constructor, which
 * stores them in public final fields that callers read directly. getRoot returns the root, for
 * example to use as a screen's content. If any id cannot be found, binding fails with a
 * NullPointerException naming it, so no instance ever holds a null view.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

public final class ActyTrainBookBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object given to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CheckBox cbAcceptNoSeat;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallDeliveryAddress;

  @NonNull
  public final CellSmallInput cellSmallDeliveryType;

  /**
   * Declared as CellSmallText, unlike the neighbouring cell fields, which are CellSmallInput; the
   * view under cell_small_pay in the layout must be of this type.
   */
  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallSnatchDate;

  @NonNull
  public final CellSmallInput cellSmallSnatchDeadline;

  @NonNull
  public final CellSmallInput cellSmallSnatchSeats;

  @NonNull
  public final CellSmallInput cellSmallSnatchTrainNumber;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llAcceptNoSeat;

  @NonNull
  public final LinearLayout llAdditionProductContainer;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llDeliveryContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llSelectSeat;

  @NonNull
  public final LinearLayout llSelectSeatContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llSnatchTrainInfoContainer;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTipInfo;

  /**
   * Bound to the id ll_train_account_change, not to an id spelled like the field, so search the
   * layout by that id when changing this view.
   */
  @NonNull
  public final LinearLayout llEvnoFenChange;

  /**
   * Bound to the id ll_train_account_container.
   */
  @NonNull
  public final LinearLayout llEvnoFenContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on either
   * RecyclerView, so the owner must do that before items show.
   */
  @NonNull
  public final RecyclerView rvAdditionProduct;

  @NonNull
  public final RecyclerView rvSelectSeat;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvSeatTicketExplain;

  @NonNull
  public final TextView tvTipLook;

  /**
   * This field and the next two are bound to tv_train_account_desc, tv_train_account_name and
   * tv_train_account_relation, in that order.
   */
  @NonNull
  public final TextView tvEvnoFenDesc;

  @NonNull
  public final TextView tvEvnoFenName;

  @NonNull
  public final TextView tvEvnoFenRelation;

  /**
   * Typed as plain View, so any view class carrying v_accept_no_seat_line binds here without a
   * cast failure.
   */
  @NonNull
  public final View vAcceptNoSeatLine;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument is non-null.
   * Arguments are positional and many share a type, such as the CellSmallInput and LinearLayout
   * ones, so a swap in the call from bind still compiles but puts views in the wrong fields. The
   * parameter order must be kept in step with that call.
   */
  private ActyTrainBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CheckBox cbAcceptNoSeat, @NonNull CellSmallInput cellSmallCustomItem,
      @NonNull CellSmallInput cellSmallDeliveryAddress,
      @NonNull CellSmallInput cellSmallDeliveryType, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallSnatchDate,
      @NonNull CellSmallInput cellSmallSnatchDeadline,
      @NonNull CellSmallInput cellSmallSnatchSeats,
      @NonNull CellSmallInput cellSmallSnatchTrainNumber, @NonNull CellSmallInput cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llAcceptNoSeat, @NonNull LinearLayout llAdditionProductContainer,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llDeliveryContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llRemindContainer,
      @NonNull LinearLayout llSelectSeat, @NonNull LinearLayout llSelectSeatContainer,
      @NonNull LinearLayout llSelectTraveler, @NonNull LinearLayout llSnatchTrainInfoContainer,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTipInfo,
      @NonNull LinearLayout llEvnoFenChange, @NonNull LinearLayout llEvnoFenContainer,
      @NonNull LinearLayout llTrainContainer, @NonNull RecyclerView rvAdditionProduct,
      @NonNull RecyclerView rvSelectSeat, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaseServicePrice, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvSeatTicketExplain, @NonNull TextView tvTipLook,
      @NonNull TextView tvEvnoFenDesc, @NonNull TextView tvEvnoFenName,
      @NonNull TextView tvEvnoFenRelation, @NonNull View vAcceptNoSeatLine) {
    // Stores references only; no listeners, text or visibility are set, so the views keep whatever
    // state the layout gave them.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbAcceptNoSeat = cbAcceptNoSeat;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallDeliveryAddress = cellSmallDeliveryAddress;
    this.cellSmallDeliveryType = cellSmallDeliveryType;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallSnatchDate = cellSmallSnatchDate;
    this.cellSmallSnatchDeadline = cellSmallSnatchDeadline;
    this.cellSmallSnatchSeats = cellSmallSnatchSeats;
    this.cellSmallSnatchTrainNumber = cellSmallSnatchTrainNumber;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivThemeBg = ivThemeBg;
    this.llAcceptNoSeat = llAcceptNoSeat;
    this.llAdditionProductContainer = llAdditionProductContainer;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llDeliveryContainer = llDeliveryContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llRemindContainer = llRemindContainer;
    this.llSelectSeat = llSelectSeat;
    this.llSelectSeatContainer = llSelectSeatContainer;
    this.llSelectTraveler = llSelectTraveler;
    this.llSnatchTrainInfoContainer = llSnatchTrainInfoContainer;
    this.llTipContainer = llTipContainer;
    this.llTipInfo = llTipInfo;
    this.llEvnoFenChange = llEvnoFenChange;
    this.llEvnoFenContainer = llEvnoFenContainer;
    this.llTrainContainer = llTrainContainer;
    this.rvAdditionProduct = rvAdditionProduct;
    this.rvSelectSeat = rvSelectSeat;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvSeatTicketExplain = tvSeatTicketExplain;
    this.tvTipLook = tvTipLook;
    this.tvEvnoFenDesc = tvEvnoFenDesc;
    this.tvEvnoFenName = tvEvnoFenName;
    this.tvEvnoFenRelation = tvEvnoFenRelation;
    this.vAcceptNoSeatLine = vAcceptNoSeatLine;
  }

  /**
   * Part of the ViewBinding contract; narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root every time.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent. The caller
   * must attach it, for example as a screen's content view.
   */
  @NonNull
  public static ActyTrainBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so the same inflate-then-bind path runs in both
    // cases.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When false, parent may be null and only supplies layout params for the new root.
   */
  @NonNull
  public static ActyTrainBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent instead of the layout root when it attaches, and
    // bind would then cast and search the wrong view. Passing parent still lets the root get
    // layout params that suit that parent.
    View root = inflater.inflate(R.layout.acty_train_book, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so the views are already in the
      // parent's hierarchy when they are looked up.
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one made by inflate. rootView must be a
   * RelativeLayout, and every id looked up below must exist among its descendants.
   */
  @NonNull
  public static ActyTrainBookBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Normal completion never reaches the end of this block, because the last statement inside it
    // returns. Control only falls through to the code after the block by a break, so that code
    // runs just when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, at a break, it holds the id that failed. For
      // example, if cb_accept_no_seat is absent, the first two lookups succeed, id is then
      // R.id.cb_accept_no_seat, and the message names that resource.
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches the children of rootView, and their subtrees, for
      // the id. Its return type is generic, so a view with the right id but a different class
      // fails with ClassCastException at this assignment rather than with the NullPointerException
      // below.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_accept_no_seat;
      CheckBox cbAcceptNoSeat = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptNoSeat == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_delivery_address;
      CellSmallInput cellSmallDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.cell_small_delivery_type;
      CellSmallInput cellSmallDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallDeliveryType == null) {
        break missingId;
      }

      id = R.id.cell_small_pay;
      // The lookup here is assigned to CellSmallText, so a CellSmallInput under this id would fail
      // with a cast error.
      CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPay == null) {
        break missingId;
      }

      id = R.id.cell_small_purpose;
      CellSmallInput cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_date;
      CellSmallInput cellSmallSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDate == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_deadline;
      CellSmallInput cellSmallSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_seats;
      CellSmallInput cellSmallSnatchSeats = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchSeats == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_train_number;
      CellSmallInput cellSmallSnatchTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchTrainNumber == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallInput cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      // The four custom component views from here on follow the same pattern; each must be present
      // even if the screen hides it later.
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

      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_accept_no_seat;
      LinearLayout llAcceptNoSeat = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptNoSeat == null) {
        break missingId;
      }

      id = R.id.ll_addition_product_container;
      LinearLayout llAdditionProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionProductContainer == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_delivery_container;
      LinearLayout llDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_remind_container;
      LinearLayout llRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_seat;
      LinearLayout llSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeat == null) {
        break missingId;
      }

      id = R.id.ll_select_seat_container;
      LinearLayout llSelectSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeatContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.ll_snatch_train_info_container;
      LinearLayout llSnatchTrainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSnatchTrainInfoContainer == null) {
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

      // The field and id names differ from here through tv_train_account_relation; the field order
      // still matches the constructor parameters.
      id = R.id.ll_train_account_change;
      LinearLayout llEvnoFenChange = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFenChange == null) {
        break missingId;
      }

      id = R.id.ll_train_account_container;
      LinearLayout llEvnoFenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEvnoFenContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.rv_addition_product;
      RecyclerView rvAdditionProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionProduct == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. Only the first missing id is
      // reported, so fixing it can reveal another one missing further down.
      id = R.id.rv_select_seat;
      RecyclerView rvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSeat == null) {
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

      id = R.id.tv_seat_ticket_explain;
      TextView tvSeatTicketExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTicketExplain == null) {
        break missingId;
      }

      id = R.id.tv_tip_look;
      TextView tvTipLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLook == null) {
        break missingId;
      }

      id = R.id.tv_train_account_desc;
      TextView tvEvnoFenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvnoFenDesc == null) {
        break missingId;
      }

      id = R.id.tv_train_account_name;
      TextView tvEvnoFenName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvnoFenName == null) {
        break missingId;
      }

      id = R.id.tv_train_account_relation;
      TextView tvEvnoFenRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvnoFenRelation == null) {
        break missingId;
      }

      id = R.id.v_accept_no_seat_line;
      // Declared as View, so this lookup cannot fail on type, only on absence.
      View vAcceptNoSeatLine = ViewBindings.findChildViewById(rootView, id);
      if (vAcceptNoSeatLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // class therefore fails with ClassCastException here, not with the missing-view error.
      return new ActyTrainBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbAcceptNoSeat, cellSmallCustomItem, cellSmallDeliveryAddress,
          cellSmallDeliveryType, cellSmallPay, cellSmallPurpose, cellSmallSnatchDate,
          cellSmallSnatchDeadline, cellSmallSnatchSeats, cellSmallSnatchTrainNumber,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          customTravelerSelect, ivThemeBg, llAcceptNoSeat, llAdditionProductContainer,
          llBaseInfoContainer, llDeliveryContainer, llExtendFieldContainer, llRemindContainer,
          llSelectSeat, llSelectSeatContainer, llSelectTraveler, llSnatchTrainInfoContainer,
          llTipContainer, llTipInfo, llEvnoFenChange, llEvnoFenContainer,
          llTrainContainer, rvAdditionProduct, rvSelectSeat, topBarContainer, tvBaseServicePrice,
          tvOtherTitle, tvSeatTicketExplain, tvTipLook, tvEvnoFenDesc, tvEvnoFenName,
          tvEvnoFenRelation, vAcceptNoSeatLine);
    }
    // Reached only by a break out of the block above. getResourceName turns the numeric id into
    // its package:type/entry name so the message points at the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never returns null. Callers see the failure at
    // bind time instead of at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
