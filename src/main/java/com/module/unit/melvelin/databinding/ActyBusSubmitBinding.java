/*
 * Holds typed references to the twenty required ID'd views of acty_bus_submit plus its
 * RelativeLayout root. Callers get an instance only from bind, reached directly or through either
 * inflate method. bind checks each ID in a fixed order and either returns a complete object or
 * throws a NullPointerException naming the first ID it could not find. The layout shares several
 * IDs with the booking screen's binding, some declared with different view types.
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
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * Typed handles to the views with IDs in acty_bus_submit, in the form of the generated bindings beside it.
 */
public final class ActyBusSubmitBinding implements ViewBinding {
  /**
   * Private root surfaced through getRoot; bind requires it to be a RelativeLayout by casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * Declared as CellSmallText, while the booking binding holds cell_small_custom_item as
   * CellSmallInput; a view of the other type under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final CellSmallText cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallText cellSmallPurpose;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  /**
   * The one ImageView among the fields, so the view under iv_rank_notice must be an ImageView or
   * one of its subclasses.
   */
  @NonNull
  public final ImageView ivRankNotice;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBookInstructions;

  @NonNull
  public final LinearLayout llBusBottomContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llReasonCodeContainer;

  @NonNull
  public final TextView tvBusPrice;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvReasonCode;

  @NonNull
  public final TextView tvToAdress;

  /**
   * Reachable only through bind, so no instance can exist with a null field; the body stores the
   * references unchanged.
   */
  private ActyBusSubmitBinding(@NonNull RelativeLayout rootView, @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay, @NonNull CellSmallText cellSmallPurpose, @NonNull CellSmallText cellSmallVetting, @NonNull ApplyCodeView customApplyCode, @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivRankNotice, @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llBookInstructions, @NonNull LinearLayout llBusBottomContainer, @NonNull LinearLayout llBusContainer, @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llReasonCodeContainer, @NonNull TextView tvBusPrice, @NonNull TextView tvBusTitle, @NonNull TextView tvFromAdress, @NonNull TextView tvReasonCode, @NonNull TextView tvToAdress) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivRankNotice = ivRankNotice;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBookInstructions = llBookInstructions;
    this.llBusBottomContainer = llBusBottomContainer;
    this.llBusContainer = llBusContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llReasonCodeContainer = llReasonCodeContainer;
    this.tvBusPrice = tvBusPrice;
    this.tvBusTitle = tvBusTitle;
    this.tvFromAdress = tvFromAdress;
    this.tvReasonCode = tvReasonCode;
    this.tvToAdress = tvToAdress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root bind was given, for the caller to place with setContentView or addView.
    return rootView;
  }

  @NonNull
  public static ActyBusSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, which is what
    // bind must receive; parent, if present, only shapes layout params.
    View root = inflater.inflate(R.layout.acty_bus_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing ID throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActyBusSubmitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on break, it names the ID whose search came back null.
    int id;
    // Labelled block acting as one shared exit: any missing view breaks out past the return to the
    // throw below.
    missingId: {
      id = R.id.bottom_price_details;
      // Finds the view with this ID under rootView; a null result ends binding at this step.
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
      CellSmallText cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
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
      // Lookups follow the field order and the first null stops binding, so if iv_rank_notice and
      // tv_reason_code were both absent, only iv_rank_notice would be named.
      id = R.id.iv_rank_notice;
      ImageView ivRankNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNotice == null) {
        break missingId;
      }
      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }
      id = R.id.ll_book_instructions;
      LinearLayout llBookInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llBookInstructions == null) {
        break missingId;
      }
      id = R.id.ll_bus_bottom_container;
      LinearLayout llBusBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusBottomContainer == null) {
        break missingId;
      }
      id = R.id.ll_bus_container;
      LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusContainer == null) {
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
      id = R.id.tv_bus_price;
      TextView tvBusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBusPrice == null) {
        break missingId;
      }
      id = R.id.tv_bus_title;
      TextView tvBusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTitle == null) {
        break missingId;
      }
      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
        break missingId;
      }
      id = R.id.tv_reason_code;
      TextView tvReasonCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCode == null) {
        break missingId;
      }
      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }
      // Reached only when all twenty lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActyBusSubmitBinding((RelativeLayout) rootView, bottomPriceDetails, bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose, cellSmallVetting, customApplyCode, customAttachFileSelect, ivRankNotice, llBaseInfoContainer, llBookInstructions, llBusBottomContainer, llBusContainer, llExtendFieldContainer, llReasonCodeContainer, tvBusPrice, tvBusTitle, tvFromAdress, tvReasonCode, tvToAdress);
    }
    // getResourceName maps the failing int ID to its package:type/entry form, ending in
    // id/tv_reason_code if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name, so the absent ID
    // shows directly in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

