/*
 * Collects the twenty-four views of the acty_train_submit layout into final fields filled once per
 * binding: the title bar and bottom views, ten CellSmallText cells, and the containers and text
 * views. Either inflate overload inflates the layout and hands its root to bind, and bind can also
 * be applied to a view that already holds the layout. bind looks each id up in a fixed sequence.
 * It then either passes every result to the private constructor or throws a NullPointerException
 * naming the first id it could not find, so a caller never holds a partly filled binding.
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
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

public final class ActyTrainSubmitBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts its argument to that class; callers obtain it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned only by the constructor, from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * The ten CellSmallText fields are found by separate ids, so each maps to its own view even
   * though they share a class.
   */
  @NonNull
  public final CellSmallText cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallDeliveryAddress;

  @NonNull
  public final CellSmallText cellSmallDeliveryType;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallText cellSmallPurpose;

  @NonNull
  public final CellSmallText cellSmallSnatchDate;

  @NonNull
  public final CellSmallText cellSmallSnatchDeadline;

  @NonNull
  public final CellSmallText cellSmallSnatchSeats;

  @NonNull
  public final CellSmallText cellSmallSnatchTrainNumber;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ImageView ivRankNotice;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llReasonCodeContainer;

  @NonNull
  public final LinearLayout llSnatchTrainInfoContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvReasonCode;

  private ActyTrainSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallCustomItem,
      @NonNull CellSmallText cellSmallDeliveryAddress,
      @NonNull CellSmallText cellSmallDeliveryType, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallText cellSmallPurpose, @NonNull CellSmallText cellSmallSnatchDate,
      @NonNull CellSmallText cellSmallSnatchDeadline,
      @NonNull CellSmallText cellSmallSnatchSeats,
      @NonNull CellSmallText cellSmallSnatchTrainNumber, @NonNull CellSmallText cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivRankNotice,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llReasonCodeContainer,
      @NonNull LinearLayout llSnatchTrainInfoContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvReasonCode) {
    // Assignments only copy references; the constructor performs no checks of its own and relies
    // on bind.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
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
    this.ivRankNotice = ivRankNotice;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llReasonCodeContainer = llReasonCodeContainer;
    this.llSnatchTrainInfoContainer = llSnatchTrainInfoContainer;
    this.llTrainContainer = llTrainContainer;
    this.topBarContainer = topBarContainer;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReasonCode = tvReasonCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, or the one created by inflate.
    return rootView;
  }

  @NonNull
  public static ActyTrainSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root receives no layout params from the inflater, so its
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: passing true would make inflate return parent, not the new root
    // that bind must receive. Parent is still given so the root's layout params match it.
    View root = inflater.inflate(R.layout.acty_train_submit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here, as the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActyTrainSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names, from bottom_price_details to
    // tv_reason_code, regardless of where the views sit in the layout.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches below rootView and yields null when no view has the id, which
      // the following check turns into a break.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      // Each block stores its id in id before the lookup, so a break always leaves id matching the
      // view that was not found.
      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallText cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_delivery_address;
      CellSmallText cellSmallDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.cell_small_delivery_type;
      CellSmallText cellSmallDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallDeliveryType == null) {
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

      id = R.id.cell_small_snatch_date;
      CellSmallText cellSmallSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDate == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_deadline;
      CellSmallText cellSmallSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_seats;
      CellSmallText cellSmallSnatchSeats = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchSeats == null) {
        break missingId;
      }

      id = R.id.cell_small_snatch_train_number;
      CellSmallText cellSmallSnatchTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallSnatchTrainNumber == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallText cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      // The lookup's result is cast to the declared type at assignment, so a view with this id of
      // some other class fails here with a ClassCastException instead of reaching the null check.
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

      // Example: if ll_snatch_train_info_container is absent, the nineteen earlier lookups succeed
      // and id becomes R.id.ll_snatch_train_info_container. The break skips ll_train_container and
      // the three after it, and the message names that id.
      id = R.id.ll_snatch_train_info_container;
      LinearLayout llSnatchTrainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSnatchTrainInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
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

      // Runs only after all twenty-four lookups succeed; the cast additionally needs rootView to
      // be a RelativeLayout, or a ClassCastException is thrown.
      return new ActyTrainSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallDeliveryAddress, cellSmallDeliveryType,
          cellSmallPay, cellSmallPurpose, cellSmallSnatchDate, cellSmallSnatchDeadline,
          cellSmallSnatchSeats, cellSmallSnatchTrainNumber, cellSmallVetting, customApplyCode,
          customAttachFileSelect, ivRankNotice, ivThemeBg, llBaseInfoContainer,
          llExtendFieldContainer, llReasonCodeContainer, llSnatchTrainInfoContainer,
          llTrainContainer, topBarContainer, tvOtherTitle, tvReasonCode);
    }
    // Only a break gets here, so id still holds the id of the lookup that failed; getResourceName
    // converts it to the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws rather than returning null, its callers, including both inflate
    // overloads, never receive an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
