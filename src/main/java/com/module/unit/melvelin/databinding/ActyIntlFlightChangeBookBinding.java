/*
 * Inflates the layout R.layout.acty_intl_flight_change_book, or takes an already inflated root,
 * and resolves every child view it needs by id into public final fields, so screen code reaches
 * them without repeated lookups. Control runs from either inflate overload into bind. bind looks
 * up each id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first id that was not found. Instances hold no state beyond
 * these view references and never change after construction.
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
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

/**
 * Implements the androidx ViewBinding contract. The constructor is private, so instances come only
 * from bind, directly or through inflate. That guarantees every field was checked for null before
 * the object existed.
 */
public final class ActyIntlFlightChangeBookBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is typed RelativeLayout because bind
   * casts the passed root to that class, which fails with ClassCastException when the layout's
   * root element is some other view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view bind found under the root for the matching R.id
   * constant, such as R.id.bottom_price_details here. A field is never null on a constructed
   * instance, because bind exits through the exception path before construction if any lookup
   * returns null.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CheckBox cbChangeInvoluntary;

  @NonNull
  public final CheckBox cbChangeVoluntary;

  /**
   * The fields typed CellSmallInput, from cellSmallChangeReason to cellSmallVetting, are filled
   * from five distinct ids. Their order here matches the constructor parameter order and the
   * lookup order in bind.
   */
  @NonNull
  public final CellSmallInput cellSmallChangeReason;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallInput cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  /**
   * The custom component fields are typed with the module's own view classes. The layout must
   * declare those exact classes, or something assignable to them, under these ids for the generic
   * lookup in bind to yield a usable reference.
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
  public final LinearLayout llChangeInvoluntary;

  @NonNull
  public final LinearLayout llChangeVoluntary;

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
  public final LinearLayout llOriginContainer;

  @NonNull
  public final LinearLayout llOriginFlightContainer;

  @NonNull
  public final LinearLayout llOriginFlightRoute;

  @NonNull
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llSignLuggagePolicy;

  /**
   * Only the RecyclerView is bound here. Its adapter and layout manager are not set by this
   * binding, so calling code has to supply them before it shows any items.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  /**
   * Title bar at id top_bar_container, held like the others as a reference into the same inflated
   * tree that rootView heads.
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

  @NonNull
  public final TextView tvWarn;

  /**
   * Stores the root and every resolved child view. Only bind calls it, passing arguments in
   * declaration order, and it does no checks of its own. The non-null guarantee therefore rests
   * entirely on the null tests in bind running first.
   */
  private ActyIntlFlightChangeBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CheckBox cbChangeInvoluntary, @NonNull CheckBox cbChangeVoluntary,
      @NonNull CellSmallInput cellSmallChangeReason, @NonNull CellSmallInput cellSmallCustomItem,
      @NonNull CellSmallInput cellSmallPay, @NonNull CellSmallInput cellSmallPurpose,
      @NonNull CellSmallInput cellSmallVetting, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivInsuranceSecurity,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llChangeInvoluntary, @NonNull LinearLayout llChangeVoluntary,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightRoute, @NonNull LinearLayout llInsuranceContainer,
      @NonNull LinearLayout llInsuranceNotice, @NonNull LinearLayout llOriginContainer,
      @NonNull LinearLayout llOriginFlightContainer, @NonNull LinearLayout llOriginFlightRoute,
      @NonNull LinearLayout llRemindContainer, @NonNull LinearLayout llSelectTraveler,
      @NonNull LinearLayout llSignLuggagePolicy, @NonNull RecyclerView rvInsurance,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBaseServicePrice,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvFlightPrice,
      @NonNull TextView tvInsuranceNotice, @NonNull TextView tvInsuranceSecurity,
      @NonNull TextView tvInsuranceSecurityDesc, @NonNull TextView tvNotice,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvSignLuggagePolicy,
      @NonNull TextView tvTaxPrice, @NonNull TextView tvWarn) {
    // Plain field assignments with no dependency between them. Their order has no effect beyond
    // readability.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbChangeInvoluntary = cbChangeInvoluntary;
    this.cbChangeVoluntary = cbChangeVoluntary;
    this.cellSmallChangeReason = cellSmallChangeReason;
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
    this.llChangeInvoluntary = llChangeInvoluntary;
    this.llChangeVoluntary = llChangeVoluntary;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightRoute = llFlightRoute;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llInsuranceNotice = llInsuranceNotice;
    this.llOriginContainer = llOriginContainer;
    this.llOriginFlightContainer = llOriginFlightContainer;
    this.llOriginFlightRoute = llOriginFlightRoute;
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
   * Returns the same RelativeLayout instance that was given to bind. An activity or fragment hands
   * this to setContentView or returns it as its view, so the bound fields refer to views inside
   * the displayed hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent exists, such as an activity content view. With a null
   * parent, the inflater cannot derive layout params for the root element from a parent, so the
   * root gets default params when it is later added somewhere.
   */
  @NonNull
  public static ActyIntlFlightChangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightChangeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view. The parent is still passed so that the root element's layout attributes
    // yield matching layout params.
    View root = inflater.inflate(R.layout.acty_intl_flight_change_book, parent, false);
    // Attaching is done here instead, after inflation, so root stays the layout's own top view.
    // The parent must be non-null when attachToParent is true, because a null parent makes this
    // addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach step, so the returned binding is the same whether or not the root
    // was added to a parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, or throws. It can bind a tree inflated
   * elsewhere, for example by a fragment or an include. rootView itself must be the RelativeLayout
   * root of this layout, because the final step casts it.
   */
  @NonNull
  public static ActyIntlFlightChangeBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The labeled block acts as a single exit for failures. Each null check breaks out past the
    // return statement, leaving id set to the lookup that just failed, and the code after the
    // block turns that id into the error message.
    missingId: {
      // Lookups run in this fixed order, and the first miss stops the search, so later ids are
      // never checked. For example, if tv_notice is absent while every earlier view is present, id
      // holds R.id.tv_notice at the break, and only that name appears in the exception.
      id = R.id.bottom_price_details;
      // findChildViewById is generic, so the result is assigned to the declared variable type with
      // no explicit cast here. A view of an incompatible class under this id would fail only when
      // the value is used as that type.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_change_involuntary;
      CheckBox cbChangeInvoluntary = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeInvoluntary == null) {
        break missingId;
      }

      id = R.id.cb_change_voluntary;
      CheckBox cbChangeVoluntary = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeVoluntary == null) {
        break missingId;
      }

      id = R.id.cell_small_change_reason;
      CellSmallInput cellSmallChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallChangeReason == null) {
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

      // Image and container lookups follow the same pattern. Each id must resolve somewhere below
      // rootView, regardless of nesting depth or the order the views appear in the XML.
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

      id = R.id.ll_change_involuntary;
      LinearLayout llChangeInvoluntary = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInvoluntary == null) {
        break missingId;
      }

      id = R.id.ll_change_voluntary;
      LinearLayout llChangeVoluntary = ViewBindings.findChildViewById(rootView, id);
      if (llChangeVoluntary == null) {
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

      // A view that exists but is hidden (visibility GONE) still resolves here. Only an id that is
      // absent from the tree triggers the failure path.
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

      id = R.id.ll_origin_container;
      LinearLayout llOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOriginContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_flight_container;
      LinearLayout llOriginFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOriginFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_flight_route;
      LinearLayout llOriginFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (llOriginFlightRoute == null) {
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

      // The TextView lookups come last in the sequence. A layout missing both a container and a
      // text view therefore reports the container id, since containers are checked first.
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

      // Last lookup. Passing this check means all earlier checks passed as well, because any
      // failure would already have left the block.
      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast of rootView to
      // RelativeLayout happens here, after the lookups, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new ActyIntlFlightChangeBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbChangeInvoluntary, cbChangeVoluntary, cellSmallChangeReason,
          cellSmallCustomItem, cellSmallPay, cellSmallPurpose, cellSmallVetting, customApplyCode,
          customAttachFileSelect, customContactSelect, customTravelerSelect, ivInsuranceSecurity,
          ivThemeBg, llBaseInfoContainer, llChangeInvoluntary, llChangeVoluntary,
          llExtendFieldContainer, llFlightContainer, llFlightRoute, llInsuranceContainer,
          llInsuranceNotice, llOriginContainer, llOriginFlightContainer, llOriginFlightRoute,
          llRemindContainer, llSelectTraveler, llSignLuggagePolicy, rvInsurance, topBarContainer,
          tvBaseServicePrice, tvDifferentAirport, tvFlightPrice, tvInsuranceNotice,
          tvInsuranceSecurity, tvInsuranceSecurityDesc, tvNotice, tvOtherTitle, tvSignLuggagePolicy,
          tvTaxPrice, tvWarn);
    }
    // Converts the numeric id recorded at the break into its resource name, in the form
    // package:id/name, so the message identifies the missing view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws, never returns null or a partially filled binding. Callers can therefore use every
    // field without null checks, and a mismatch between this class and the layout XML fails at
    // bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
