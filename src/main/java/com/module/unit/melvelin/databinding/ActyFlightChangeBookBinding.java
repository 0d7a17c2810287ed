/*
 * Binds the views of the acty_flight_change_book layout to typed final fields, so callers can
 * reach each view without their own findViewById calls. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child id in a fixed order and hands the results to the private constructor.
 * The binding holds no other state: each field refers to one view inside the tree rooted at the
 * RelativeLayout returned by getRoot. If any listed id is absent from that tree, no binding is
 * built and a NullPointerException names the missing resource.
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
import androidx.core.widget.NestedScrollView;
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
import com.module.unit.melvelin.components.traveler.TravelerSelectView;

/**
 * An instance only ever exists fully bound, because the constructor is private and bind calls it
 * only after every lookup has succeeded. The fields are final, so a binding keeps referring to the
 * views of the one tree it was built from.
 */
public final class ActyFlightChangeBookBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to RelativeLayout, so a layout whose top element is another type fails with a
   * ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read the public fields directly. Each is assigned once in the constructor from the
   * lookup of its matching id in bind; this one, for example, comes from bottom_price_details.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * Checked state lives in the CheckBox widgets themselves, not in this class, so reading these
   * fields always gives the current state on screen.
   */
  @NonNull
  public final CheckBox cbBookNotice;

  @NonNull
  public final CheckBox cbChangeInvoluntary;

  @NonNull
  public final CheckBox cbChangeVoluntary;

  /**
   * The cell fields hold whatever views sit under the cell_small ids. Their own behaviour comes
   * from the widget classes, and this class adds none.
   */
  @NonNull
  public final CellSmallInput cellSmallChangeReason;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallInput cellSmallVetting;

  /**
   * The generic lookup in bind assigns the found view straight to this typed local. If the element
   * with id custom_apply_code were of another class, binding would stop with a ClassCastException
   * rather than a null.
   */
  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final TravelerSelectView customTravelerSelect;

  @NonNull
  public final ImageView ivInsuranceSecurity;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * This class never changes the children or visibility of the LinearLayout containers. Any such
   * change has to go through these references.
   */
  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBookNoticeContainer;

  @NonNull
  public final LinearLayout llChangeInvoluntary;

  @NonNull
  public final LinearLayout llChangeVoluntary;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightInfo;

  @NonNull
  public final LinearLayout llInsuranceContainer;

  @NonNull
  public final LinearLayout llInsuranceNotice;

  /**
   * The name follows the id ll_origin_contaienr exactly as spelled. bind refers to
   * R.id.ll_origin_contaienr, so renaming the id in the layout also means changing that reference.
   */
  @NonNull
  public final LinearLayout llOriginContaienr;

  @NonNull
  public final LinearLayout llOriginTripContainer;

  @NonNull
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llTipContainer;

  /**
   * Stored exactly as found, with no adapter or layout manager set here. Whoever uses it must
   * configure it before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  /**
   * Found like the others by searching below the root, so it must be a descendant of the
   * RelativeLayout and not the root itself.
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * The TextView fields are plain references. Text, colour and visibility are left as the layout
   * defines them until a caller sets them.
   */
  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvBookNoticeTitle;

  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvInsuranceNotice;

  @NonNull
  public final TextView tvInsuranceSecurity;

  @NonNull
  public final TextView tvInsuranceSecurityDesc;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvWarn;

  private ActyFlightChangeBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CheckBox cbBookNotice, @NonNull CheckBox cbChangeInvoluntary,
      @NonNull CheckBox cbChangeVoluntary, @NonNull CellSmallInput cellSmallChangeReason,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectView customTravelerSelect, @NonNull ImageView ivInsuranceSecurity,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBookNoticeContainer, @NonNull LinearLayout llChangeInvoluntary,
      @NonNull LinearLayout llChangeVoluntary, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llFlightInfo,
      @NonNull LinearLayout llInsuranceContainer, @NonNull LinearLayout llInsuranceNotice,
      @NonNull LinearLayout llOriginContaienr, @NonNull LinearLayout llOriginTripContainer,
      @NonNull LinearLayout llRemindContainer, @NonNull LinearLayout llSelectTraveler,
      @NonNull LinearLayout llTipContainer, @NonNull RecyclerView rvInsurance,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaseServicePrice, @NonNull TextView tvBookNoticeTitle,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvInsuranceNotice,
      @NonNull TextView tvInsuranceSecurity, @NonNull TextView tvInsuranceSecurityDesc,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvWarn) {
    // The constructor copies each argument into the field of the same name. Many parameters share
    // a type, so a swapped pair in bind's call would still compile. The argument order there must
    // match this parameter list exactly.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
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
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llChangeInvoluntary = llChangeInvoluntary;
    this.llChangeVoluntary = llChangeVoluntary;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightInfo = llFlightInfo;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llInsuranceNotice = llInsuranceNotice;
    this.llOriginContaienr = llOriginContaienr;
    this.llOriginTripContainer = llOriginTripContainer;
    this.llRemindContainer = llRemindContainer;
    this.llSelectTraveler = llSelectTraveler;
    this.llTipContainer = llTipContainer;
    this.rvInsurance = rvInsurance;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvInsuranceNotice = tvInsuranceNotice;
    this.tvInsuranceSecurity = tvInsuranceSecurity;
    this.tvInsuranceSecurityDesc = tvInsuranceSecurityDesc;
    this.tvOtherTitle = tvOtherTitle;
    this.tvWarn = tvWarn;
  }

  /**
   * Fulfils the ViewBinding contract, with the return type narrowed to RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, not a copy. This is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the root itself afterwards. It inflates with no parent
   * and without attaching.
   */
  @NonNull
  public static ActyFlightChangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout_ attributes
    // against any container, so the root gets default layout parameters once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly for addView.
   */
  @NonNull
  public static ActyFlightChangeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout parameters, and inflate returns the layout's own root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.acty_flight_change_book, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the returned root is the layout root in both
      // cases.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only on one made by inflate. The
   * argument must be the layout's RelativeLayout root, because lookups search only its descendants
   * and the root is cast at the end.
   */
  @NonNull
  public static ActyFlightChangeBookBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, past the return, to the error code below, with
    // id still holding the id that was not found. Lookups run in the listed order, so when several
    // views are absent only the first is reported. For example, if both cb_book_notice and tv_warn
    // are absent, cb_book_notice is named because it is checked third.
    missingId: {
      // findChildViewById skips rootView itself and searches its children. An id carried only by
      // the root would count as missing.
      id = R.id.bottom_price_details;
      // The return type is inferred from this local, so the lookup result is cast to
      // BottomSheetView on assignment.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_book_notice;
      CheckBox cbBookNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBookNotice == null) {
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
      CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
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
      TravelerSelectView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_book_notice_container;
      LinearLayout llBookNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookNoticeContainer == null) {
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

      id = R.id.ll_flight_info;
      LinearLayout llFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfo == null) {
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

      id = R.id.ll_origin_contaienr;
      LinearLayout llOriginContaienr = ViewBindings.findChildViewById(rootView, id);
      if (llOriginContaienr == null) {
        break missingId;
      }

      id = R.id.ll_origin_trip_container;
      LinearLayout llOriginTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOriginTripContainer == null) {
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

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      // The RecyclerView is found like any other view. Its own children are not searched for
      // separately and are not part of this binding.
      id = R.id.rv_insurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      // Each id is reassigned to id before its lookup. This keeps the error path naming the right
      // view, and it must stay in that position if lookups are added or moved.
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

      id = R.id.tv_book_notice_title;
      TextView tvBookNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_different_airport;
      TextView tvDifferentAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentAirport == null) {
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

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all lookups returned non-null views.
      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. The arguments follow the constructor's
      // parameter order, with the root first.
      return new ActyFlightChangeBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, cbChangeInvoluntary, cbChangeVoluntary,
          cellSmallChangeReason, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          customTravelerSelect, ivInsuranceSecurity, ivThemeBg, llBaseInfoContainer,
          llBookNoticeContainer, llChangeInvoluntary, llChangeVoluntary, llExtendFieldContainer,
          llFlightContainer, llFlightInfo, llInsuranceContainer, llInsuranceNotice,
          llOriginContaienr, llOriginTripContainer, llRemindContainer, llSelectTraveler,
          llTipContainer, rvInsurance, slContainer, topBarContainer, tvBaseServicePrice,
          tvBookNoticeTitle, tvDifferentAirport, tvInsuranceNotice, tvInsuranceSecurity,
          tvInsuranceSecurityDesc, tvOtherTitle, tvWarn);
    }
    // getResourceName returns the full package:type/entry form of the id. The message therefore
    // shows a readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so every caller of bind or inflate either
    // gets a complete binding or stops here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
