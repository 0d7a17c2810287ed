/*
 * Holds typed references to the root RelativeLayout and 33 child views of the
 * acty_intl_flight_enquiry_book layout, so callers reach them through fields instead of repeated
 * ID lookups. Either inflate overload builds the view tree from that layout and passes its root to
 * bind. bind looks up every required child by ID and throws a NullPointerException naming the
 * first ID it cannot find; otherwise it passes all the views to the constructor. An instance keeps
 * no state beyond those final references, and getRoot returns the same root that bind received.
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
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeBookOldView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, and a binding returned by bind holds no null in any of them.
 */
public final class ActyIntlFlightEnquiryBookBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; this is what getRoot returns, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  @NonNull
  public final ApplyCodeBookOldView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final ImageView ivInsuranceSecurity;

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
  public final LinearLayout llInsuranceContainer;

  @NonNull
  public final LinearLayout llInsuranceNotice;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llSignLuggagePolicy;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvFlightPrice;

  @NonNull
  public final TextView tvInsuranceNotice;

  @NonNull
  public final TextView tvInsuranceSecurity;

  @NonNull
  public final TextView tvInsuranceSecurityDesc;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvSignLuggagePolicy;

  @NonNull
  public final TextView tvTaxPrice;

  @NonNull
  public final TextView tvWarn;

  public ActyIntlFlightEnquiryBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallVetting,
      @NonNull ApplyCodeBookOldView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivInsuranceSecurity,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightRoute, @NonNull LinearLayout llInsuranceContainer,
      @NonNull LinearLayout llInsuranceNotice, @NonNull LinearLayout llSelectTraveler,
      @NonNull LinearLayout llSignLuggagePolicy, @NonNull RecyclerView rvInsurance,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBaseServicePrice,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvFlightPrice,
      @NonNull TextView tvInsuranceNotice, @NonNull TextView tvInsuranceSecurity,
      @NonNull TextView tvInsuranceSecurityDesc, @NonNull TextView tvNotice,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvSignLuggagePolicy,
      @NonNull TextView tvTaxPrice, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivInsuranceSecurity = ivInsuranceSecurity;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightRoute = llFlightRoute;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llInsuranceNotice = llInsuranceNotice;
    this.llSelectTraveler = llSelectTraveler;
    this.llSignLuggagePolicy = llSignLuggagePolicy;
    this.rvInsurance = rvInsurance;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvFlightPrice = tvFlightPrice;
    this.tvInsuranceNotice = tvInsuranceNotice;
    this.tvInsuranceSecurity = tvInsuranceSecurity;
    this.tvInsuranceSecurityDesc = tvInsuranceSecurityDesc;
    this.tvNotice = tvNotice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvSignLuggagePolicy = tvSignLuggagePolicy;
    this.tvTaxPrice = tvTaxPrice;
    this.tvWarn = tvWarn;
  }

  /**
   * Declared with the covariant return type RelativeLayout, so callers who need RelativeLayout
   * methods get them without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root is attached nowhere and the
   * inflater has no parent to build LayoutParams from the root's XML layout attributes.
   */
  @NonNull
  public static ActyIntlFlightEnquiryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightEnquiryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the call returns the layout's
    // own root rather than parent, which bind needs. parent is still passed so that it can
    // generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.acty_intl_flight_enquiry_book, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws for a missing view, the inflated tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that matches the layout, not only one built by inflate. Each result is
   * assigned to a variable of the expected widget type, so the cast implied by the generic lookup
   * throws ClassCastException if a view with that ID has another class. Lookups run in the order
   * written, and only the first missing ID is reported.
   */
  @NonNull
  public static ActyIntlFlightEnquiryBookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported after the block.
    int id;
    // id is overwritten before every lookup so that, when a break leaves the block, it still holds
    // the ID that failed. The typed locals are scoped to the block and are not reachable after it.
    missingId: {
      id = R.id.bottom_price_details;
      // Example: if bottom_price_details is absent, id already equals R.id.bottom_price_details.
      // The break skips all 32 later lookups, and the exception names that ID even when other
      // views are missing too.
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

      id = R.id.cell_small_pay;
      CellSmallInput cellSmallPay = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPay == null) {
        break missingId;
      }

      id = R.id.cell_small_purpose;
      CellSmallInput cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallInput cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeBookOldView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      // This and the other components.* widgets must appear in the layout as exactly these classes
      // or subclasses of them, or the assignment fails with ClassCastException.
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

      id = R.id.iv_insurance_security;
      ImageView ivInsuranceSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceSecurity == null) {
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

      id = R.id.ll_insurance_container;
      LinearLayout llInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.ll_insurance_notice;
      LinearLayout llInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.ll_sign_luggage_policy;
      LinearLayout llSignLuggagePolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSignLuggagePolicy == null) {
        break missingId;
      }

      id = R.id.rv_insurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // The view under top_bar_container must be a TitleBar here; a different bar class with the
      // same ID fails the cast, not the null check.
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_base_service_price;
      TextView tvBaseServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseServicePrice == null) {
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

      id = R.id.tv_insurance_notice;
      TextView tvInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.tv_insurance_security;
      TextView tvInsuranceSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecurity == null) {
        break missingId;
      }

      id = R.id.tv_insurance_security_desc;
      TextView tvInsuranceSecurityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecurityDesc == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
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

      id = R.id.tv_warn;
      // Last lookup; reaching the return below means all 33 child views were found.
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException and only when no view is missing.
      return new ActyIntlFlightEnquiryBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          customTravelerSelect, ivInsuranceSecurity, ivThemeBg, llBaseInfoContainer,
          llExtendFieldContainer, llFlightContainer, llFlightRoute, llInsuranceContainer,
          llInsuranceNotice, llSelectTraveler, llSignLuggagePolicy, rvInsurance, topBarContainer,
          tvBaseServicePrice, tvDifferentAirport, tvFlightPrice, tvInsuranceNotice,
          tvInsuranceSecurity, tvInsuranceSecurityDesc, tvNotice, tvOtherTitle, tvSignLuggagePolicy,
          tvTaxPrice, tvWarn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so when only tv_warn is absent the message ends in id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; a caller binding
    // a tree that might differ from this layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
