/*
 * Binds the layout acty_intl_flight_enquiry_submit to a set of final, typed view fields, with a
 * RelativeLayout as the expected top-level view. Control runs from an inflate overload, which
 * creates the tree, into bind, which resolves each child by its id. Bind calls the constructor
 * only once all children resolve, and the constructor simply stores what it is given. A lookup
 * that returns null ends the sequence, and bind reports that id in a NullPointerException instead
 * of returning a binding. After construction the fields never change, so a binding stays tied to
 * the one view tree it was built from, which getRoot exposes.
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
import com.module.unit.melvelin.components.apply.ApplyCodeBookOldView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * ViewBinding implementation whose getRoot result is the RelativeLayout, letting shared helpers
 * handle it through the interface alone.
 */
public final class ActyIntlFlightEnquirySubmitBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to RelativeLayout; a layout whose root is another type
   * fails at that cast instead of producing a binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each child field is final and, when built by bind, refers to a view found under rootView by
   * the matching id, so none is null at that point.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallText cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallText cellSmallPurpose;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final ApplyCodeBookOldView customApplyCode;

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
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightRoute;

  @NonNull
  public final LinearLayout llReasonCodeContainer;

  @NonNull
  public final LinearLayout llSignLuggagePolicy;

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
   * Assigns the fields directly with no lookups or null checks, so a caller invoking it directly
   * must supply views from the same tree itself; bind is the route that enforces this.
   */
  public ActyIntlFlightEnquirySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallText cellSmallPurpose, @NonNull CellSmallText cellSmallVetting,
      @NonNull ApplyCodeBookOldView customApplyCode,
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
   * Returns the same RelativeLayout on each call; it is the view to add to a window or container,
   * since the child fields sit inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root then lacks parent-generated layout params
   * until something adds it to a container.
   */
  @NonNull
  public static ActyIntlFlightEnquirySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when supplied, only guides how layout params are generated unless attachToParent
   * is true, in which case the root is also added to it.
   */
  @NonNull
  public static ActyIntlFlightEnquirySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so inflate returns the layout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.acty_intl_flight_enquiry_submit, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException before bind is
    // ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failing lookup throws while the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere, as long as every id looked up below exists
   * under rootView.
   */
  @NonNull
  public static ActyIntlFlightEnquirySubmitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the error path; id always
    // holds the identifier of the lookup attempted last.
    missingId: {
      // Lookups run in field order, which decides only which id is named when more than one view
      // is missing; if both bottom_price_details and tv_tax_price were absent, only
      // bottom_price_details would be reported.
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
      ApplyCodeBookOldView customApplyCode = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tax_price;
      TextView tvTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPrice == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups returned views.
      return new ActyIntlFlightEnquirySubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          cellSmallVetting, customApplyCode, customAttachFileSelect, ivRankNotice, ivThemeBg,
          llBaseInfoContainer, llExtendFieldContainer, llFlightContainer, llFlightRoute,
          llReasonCodeContainer, llSignLuggagePolicy, topBarContainer, tvDifferentAirport,
          tvFlightPrice, tvOtherTitle, tvReasonCode, tvSignLuggagePolicy, tvTaxPrice);
    }
    // Translates the numeric id into a readable resource name in package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
