/*
 * Binds the views of layout acty_intl_flight_book to typed, final fields so callers can reach them
 * without repeated id lookups. Callers either use one of the inflate methods, which inflate that
 * layout and pass its root to bind, or call bind on a root they already hold. bind looks up
 * thirty-four required child ids in a fixed order. It then either builds an instance holding those
 * views plus the root, or throws an exception naming the first id it could not find. Every field
 * is final and set once in the private constructor, so a binding never changes after bind returns
 * it.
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
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

public final class ActyIntlFlightBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type is guaranteed by the
   * cast in bind, not by the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first id bind checks. If it is absent, the exception names bottom_price_details
   * even when later ids are missing too.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * The four CellSmallInput fields share one type, so only their ids tell them apart. Swapping two
   * of those ids in the layout would still bind without error, but it would wire each field to the
   * wrong row.
   */
  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  /**
   * The four component views below are required like every other field: bind throws if any of them
   * is missing from the layout.
   */
  @NonNull
  public final ApplyCodeView customApplyCode;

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
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llSignLuggagePolicy;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  /**
   * Bound through top_bar_container, the same id the flight change binding also requires.
   */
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

  /**
   * This is the last id bind checks, so reaching its constructor call means all thirty-four
   * lookups found a view.
   */
  @NonNull
  public final TextView tvWarn;

  /**
   * Private, so bind is the only way to build an instance, and the non-null annotations hold.
   * Arguments are positional, and eleven of them are TextViews, so reordering them here or at the
   * call in bind would still compile but would wire fields to the wrong views.
   */
  private ActyIntlFlightBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode, @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull TravelerSelectOldView customTravelerSelect,
      @NonNull ImageView ivInsuranceSecurity, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llFlightRoute,
      @NonNull LinearLayout llInsuranceContainer, @NonNull LinearLayout llInsuranceNotice,
      @NonNull LinearLayout llRemindContainer, @NonNull LinearLayout llSelectTraveler,
      @NonNull LinearLayout llSignLuggagePolicy, @NonNull RecyclerView rvInsurance,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBaseServicePrice,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvFlightPrice,
      @NonNull TextView tvInsuranceNotice, @NonNull TextView tvInsuranceSecurity,
      @NonNull TextView tvInsuranceSecurityDesc, @NonNull TextView tvNotice,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvSignLuggagePolicy,
      @NonNull TextView tvTaxPrice, @NonNull TextView tvWarn) {
    // Plain one-to-one assignments with no checks. The null checks were already done in bind.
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
    this.llRemindContainer = llRemindContainer;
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
   * Returns the same root object on every call, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, LayoutInflater ignores the
   * layout_ attributes on the layout's root element, so the caller must supply layout params if it
   * adds the root somewhere itself.
   */
  @NonNull
  public static ActyIntlFlightBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so the root receives layout params from it, even
   * when attachToParent is false. When attachToParent is true, parent must be non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static ActyIntlFlightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means the inflater returns the inflated root itself
    // rather than the parent. That keeps bind working on this layout's own root in both cases.
    View root = inflater.inflate(R.layout.acty_intl_flight_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as an exception thrown from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as every required id sits below
   * rootView and rootView itself is a RelativeLayout.
   */
  @NonNull
  public static ActyIntlFlightBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the constructor call and lands on the throw, with id still holding the
    // lookup that failed.
    missingId: {
      // Example: if both cell_small_pay and tv_warn are absent, bind stops at cell_small_pay, the
      // fourth check. The message names only that id.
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

      id = R.id.ll_remind_container;
      LinearLayout llRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemindContainer == null) {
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
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child id was found.
      return new ActyIntlFlightBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          customTravelerSelect, ivInsuranceSecurity, ivThemeBg, llBaseInfoContainer,
          llExtendFieldContainer, llFlightContainer, llFlightRoute, llInsuranceContainer,
          llInsuranceNotice, llRemindContainer, llSelectTraveler, llSignLuggagePolicy, rvInsurance,
          topBarContainer, tvBaseServicePrice, tvDifferentAirport, tvFlightPrice, tvInsuranceNotice,
          tvInsuranceSecurity, tvInsuranceSecurityDesc, tvNotice, tvOtherTitle, tvSignLuggagePolicy,
          tvTaxPrice, tvWarn);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/tv_warn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover from
    // an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
