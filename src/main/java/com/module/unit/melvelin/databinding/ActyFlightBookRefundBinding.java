/*
 * Gives typed, final references to the views of the acty_flight_book_refund layout, so callers
 * reach each one as a field instead of looking it up by ID. Both inflate methods end in bind, and
 * bind can also be called on a root that was inflated elsewhere. bind resolves twenty-eight child
 * views beneath a RelativeLayout root and passes them to the constructor, so a returned binding
 * has every field set; if any ID is absent it throws instead. getRoot hands back that root for the
 * caller to show or attach.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.business.vetting.view.VettingInfoView;
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;
import com.module.unit.melvelin.components.contact.ContactSelectNewView;
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView;

public final class ActyFlightBookRefundBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it receives to RelativeLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.bottom_price_details, not from an ID matching the field name.
   */
  @NonNull
  public final BottomSheetNewView bottomSheet;

  /**
   * Filled from R.id.bottom_price_next_step.
   */
  @NonNull
  public final BottomNextStepNewView bottomNextStep;

  @NonNull
  public final HsApplyCodeBookView applyCode;

  @NonNull
  public final UploadAttachFileNewView attachFile;

  @NonNull
  public final ContactSelectNewView contactSelect;

  @NonNull
  public final BookOtherInfoView otherInfo;

  /**
   * otherInfo and refundInfo share the BookOtherInfoView type and differ only by ID,
   * custom_other_info versus custom_refund_info, so swapping those IDs in the layout would swap
   * the two fields without any error.
   */
  @NonNull
  public final BookOtherInfoView refundInfo;

  @NonNull
  public final VettingInfoView vettingInfo;

  /**
   * Typed as plain View although found under R.id.iv_theme_bg, so ImageView methods are not
   * reachable through it without a cast.
   */
  @NonNull
  public final View themeBg;

  @NonNull
  public final LinearLayout attachFileSelect;

  @NonNull
  public final LinearLayout contactSelectLayout;

  /**
   * Filled from R.id.ll_filght_details_skip; the layout ID must carry exactly this spelling for
   * bind to find it.
   */
  @NonNull
  public final LinearLayout flightDetailsSkip;

  @NonNull
  public final LinearLayout flightContainer;

  @NonNull
  public final LinearLayout flightDetailsView;

  @NonNull
  public final LinearLayout originOrderSkip;

  @NonNull
  public final LinearLayout otherInfoContainer;

  @NonNull
  public final LinearLayout refundInfoContainer;

  @NonNull
  public final LinearLayout ticketRestrictionsRule;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final LinearLayout travelerSelect;

  @NonNull
  public final LinearLayout vettingContainer;

  /**
   * container is the NestedScrollView from R.id.nsv_container; the other fields ending in
   * Container are LinearLayouts with ll_ IDs.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final RecyclerView traveler;

  /**
   * Filled from R.id.top_bar_container.
   */
  @NonNull
  public final XmlTitleBar topBar;

  /**
   * Filled from R.id.tv_hotel_confirm_number.
   */
  @NonNull
  public final TextView hotelConfirmNumber;

  @NonNull
  public final TextView originOrderNo;

  @NonNull
  public final TextView tip;

  /**
   * tip is a TextView from R.id.tv_tip and tips is a MyTextView from R.id.tv_tips; they are two
   * separate views.
   */
  @NonNull
  public final MyTextView tips;

  public ActyFlightBookRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomSheet, @NonNull BottomNextStepNewView bottomNextStep,
      @NonNull HsApplyCodeBookView applyCode, @NonNull UploadAttachFileNewView attachFile,
      @NonNull ContactSelectNewView contactSelect, @NonNull BookOtherInfoView otherInfo,
      @NonNull BookOtherInfoView refundInfo, @NonNull VettingInfoView vettingInfo,
      @NonNull View themeBg, @NonNull LinearLayout attachFileSelect,
      @NonNull LinearLayout contactSelectLayout, @NonNull LinearLayout flightDetailsSkip,
      @NonNull LinearLayout flightContainer, @NonNull LinearLayout flightDetailsView,
      @NonNull LinearLayout originOrderSkip, @NonNull LinearLayout otherInfoContainer,
      @NonNull LinearLayout refundInfoContainer, @NonNull LinearLayout ticketRestrictionsRule,
      @NonNull LinearLayout tipContainer, @NonNull LinearLayout travelerSelect,
      @NonNull LinearLayout vettingContainer, @NonNull NestedScrollView container,
      @NonNull RecyclerView traveler, @NonNull XmlTitleBar topBar,
      @NonNull TextView hotelConfirmNumber, @NonNull TextView originOrderNo, @NonNull TextView tip,
      @NonNull MyTextView tips) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomNextStep = bottomNextStep;
    this.applyCode = applyCode;
    this.attachFile = attachFile;
    this.contactSelect = contactSelect;
    this.otherInfo = otherInfo;
    this.refundInfo = refundInfo;
    this.vettingInfo = vettingInfo;
    this.themeBg = themeBg;
    this.attachFileSelect = attachFileSelect;
    this.contactSelectLayout = contactSelectLayout;
    this.flightDetailsSkip = flightDetailsSkip;
    this.flightContainer = flightContainer;
    this.flightDetailsView = flightDetailsView;
    this.originOrderSkip = originOrderSkip;
    this.otherInfoContainer = otherInfoContainer;
    this.refundInfoContainer = refundInfoContainer;
    this.ticketRestrictionsRule = ticketRestrictionsRule;
    this.tipContainer = tipContainer;
    this.travelerSelect = travelerSelect;
    this.vettingContainer = vettingContainer;
    this.container = container;
    this.traveler = traveler;
    this.topBar = topBar;
    this.hotelConfirmNumber = hotelConfirmNumber;
    this.originOrderNo = originOrderNo;
    this.tip = tip;
    this.tips = tips;
  }

  /**
   * Returns the root stored by the constructor, which after inflate is the layout's own root even
   * when it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it.
   */
  @NonNull
  public static ActyFlightBookRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightBookRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the layout root and bind would search the wrong view. Passing parent still lets the root
    // take layout params from it.
    View root = inflater.inflate(R.layout.acty_flight_book_refund, parent, false);
    // Attaching by hand after inflation keeps the returned root the same in both cases; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns null when rootView has no matching descendant, and each
   * null check below turns that into a break.
   */
  @NonNull
  public static ActyFlightBookRefundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this labeled block, skipping the constructor call, and lands on the
    // throw below with id still holding the ID that failed.
    missingId: {
      // Lookup order decides which ID is reported when several are missing: if custom_apply_code
      // and tv_tips are both absent, the block exits at custom_apply_code and tv_tips is never
      // searched.
      id = R.id.bottom_price_details;
      BottomSheetNewView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomNextStep == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      HsApplyCodeBookView applyCode = ViewBindings.findChildViewById(rootView, id);
      if (applyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileNewView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectNewView contactSelect = ViewBindings.findChildViewById(rootView, id);
      if (contactSelect == null) {
        break missingId;
      }

      id = R.id.custom_other_info;
      BookOtherInfoView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.custom_refund_info;
      BookOtherInfoView refundInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo == null) {
        break missingId;
      }

      id = R.id.custom_vetting_info;
      VettingInfoView vettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (vettingInfo == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View themeBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_select;
      LinearLayout attachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (attachFileSelect == null) {
        break missingId;
      }

      id = R.id.ll_contact_select;
      LinearLayout contactSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectLayout == null) {
        break missingId;
      }

      id = R.id.ll_filght_details_skip;
      LinearLayout flightDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsSkip == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout flightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_details_view;
      LinearLayout flightDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout originOrderSkip = ViewBindings.findChildViewById(rootView, id);
      if (originOrderSkip == null) {
        break missingId;
      }

      id = R.id.ll_other_info_container;
      LinearLayout otherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_refund_info_container;
      LinearLayout refundInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_ticket_restrictions_rule;
      LinearLayout ticketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (ticketRestrictionsRule == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.ll_traveler_select;
      LinearLayout travelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (travelerSelect == null) {
        break missingId;
      }

      id = R.id.ll_vetting_container;
      LinearLayout vettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (vettingContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView traveler = ViewBindings.findChildViewById(rootView, id);
      if (traveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_hotel_confirm_number;
      TextView hotelConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_no;
      TextView originOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (originOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MyTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed.
      return new ActyFlightBookRefundBinding((RelativeLayout) rootView, bottomSheet,
          bottomNextStep, applyCode, attachFile, contactSelect, otherInfo, refundInfo, vettingInfo,
          themeBg, attachFileSelect, contactSelectLayout, flightDetailsSkip, flightContainer,
          flightDetailsView, originOrderSkip, otherInfoContainer, refundInfoContainer,
          ticketRestrictionsRule, tipContainer, travelerSelect, vettingContainer, container,
          traveler, topBar, hotelConfirmNumber, originOrderNo, tip, tips);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows the ID as
    // written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails here, at bind time, instead of producing
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
