/*
 * Gives typed access to the twenty-five required child views of the
 * R.layout.acty_intl_flight_submit layout, plus its root. Instances come only from bind, either
 * called directly on an existing root or reached through inflate, which first builds the tree from
 * the layout. bind looks up each child by id in a fixed sequence and builds the binding only when
 * every lookup has found a view. If a lookup fails, bind stops at that point and throws an
 * exception naming the id. Nothing is changed after construction, so a binding always points into
 * the same tree.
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

/**
 * All state lives in final fields set by the constructor, and there are no setters. To point at a
 * different tree, call bind again to get a new instance.
 */
public final class ActyIntlFlightSubmitBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. Its declared type matches the cast bind applies to the
   * incoming view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below corresponds to one lookup in bind. Adding or removing a view means
   * changing the field, the constructor parameter, the assignment and the lookup together.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallText cellSmallChangeReason;

  @NonNull
  public final CellSmallText cellSmallChangeType;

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
   * The two ImageView fields, like the others, are required. A layout variant without either one
   * makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView ivRankNotice;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightRoute;

  @NonNull
  public final LinearLayout llReasonCodeContainer;

  @NonNull
  public final LinearLayout llSignLuggagePolicy;

  /**
   * topBarContainer and the TextView fields after it are looked up last, so they are checked only
   * after all earlier views were found.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvFlightPrice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvReasonCode;

  @NonNull
  public final TextView tvSignLuggagePolicy;

  @NonNull
  public final TextView tvTaxPrice;

  /**
   * The parameters follow the same order as the argument list in bind. Types of neighbouring
   * parameters repeat, so two swapped arguments of the same type would still compile.
   */
  private ActyIntlFlightSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallChangeReason, @NonNull CellSmallText cellSmallChangeType,
      @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallText cellSmallPurpose, @NonNull CellSmallText cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivRankNotice,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightRoute, @NonNull LinearLayout llReasonCodeContainer,
      @NonNull LinearLayout llSignLuggagePolicy, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvFlightPrice,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvReasonCode,
      @NonNull TextView tvSignLuggagePolicy, @NonNull TextView tvTaxPrice) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallChangeReason = cellSmallChangeReason;
    this.cellSmallChangeType = cellSmallChangeType;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivRankNotice = ivRankNotice;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightRoute = llFlightRoute;
    this.llReasonCodeContainer = llReasonCodeContainer;
    this.llSignLuggagePolicy = llSignLuggagePolicy;
    this.topBarContainer = topBarContainer;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvFlightPrice = tvFlightPrice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReasonCode = tvReasonCode;
    this.tvSignLuggagePolicy = tvSignLuggagePolicy;
    this.tvTaxPrice = tvTaxPrice;
  }

  /**
   * Returns the same root bind received. This is the view to display or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root from a parent, and the
   * caller is responsible for attaching it.
   */
  @NonNull
  public static ActyIntlFlightSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true returns the parent, while
    // bind must receive the layout's own root. Passing parent anyway lets it produce layout params
    // for that root.
    View root = inflater.inflate(R.layout.acty_intl_flight_submit, parent, false);
    // Attaching happens here with addView. That means attachToParent true is valid only with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required child is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActyIntlFlightSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // Every failed lookup breaks out to the one error path after this block. Because id is set
    // before each lookup, it records which lookup failed.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById returns null instead of throwing when the id is absent below rootView,
      // which is why each result is tested for null.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_change_reason;
      CellSmallText cellSmallChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallChangeReason == null) {
        break missingId;
      }

      id = R.id.cell_small_change_type;
      CellSmallText cellSmallChangeType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallChangeType == null) {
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

      // Lookups stop at the first failure. If iv_rank_notice and tv_tax_price were both absent,
      // only iv_rank_notice would be reported, and tv_tax_price would never be searched for.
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

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_route;
      LinearLayout llFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (llFlightRoute == null) {
        break missingId;
      }

      // Example: with ll_reason_code_container absent, the sixteen lookups before it succeed. id
      // is then set to R.id.ll_reason_code_container, the check fails, and control jumps past the
      // return.
      id = R.id.ll_reason_code_container;
      LinearLayout llReasonCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_sign_luggage_policy;
      LinearLayout llSignLuggagePolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSignLuggagePolicy == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_different_airport;
      TextView tvDifferentAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentAirport == null) {
        break missingId;
      }

      id = R.id.tv_flight_price;
      TextView tvFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPrice == null) {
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

      id = R.id.tv_sign_luggage_policy;
      TextView tvSignLuggagePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLuggagePolicy == null) {
        break missingId;
      }

      // This is the final lookup. Passing its check is the only route to the constructor below.
      id = R.id.tv_tax_price;
      TextView tvTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. If a root of another type is
      // passed to bind, it throws ClassCastException here, even though every child was found.
      return new ActyIntlFlightSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallChangeReason, cellSmallChangeType, cellSmallCustomItem,
          cellSmallPay, cellSmallPurpose, cellSmallVetting, customApplyCode,
          customAttachFileSelect, ivRankNotice, ivThemeBg, llBaseInfoContainer,
          llExtendFieldContainer, llFlightContainer, llFlightRoute, llReasonCodeContainer,
          llSignLuggagePolicy, topBarContainer, tvDifferentAirport, tvFlightPrice, tvOtherTitle,
          tvReasonCode, tvSignLuggagePolicy, tvTaxPrice);
    }
    // getResourceName resolves the int id into a name of the form package:id/entry, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so neither bind nor inflate ever returns a
    // binding with a null child field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
