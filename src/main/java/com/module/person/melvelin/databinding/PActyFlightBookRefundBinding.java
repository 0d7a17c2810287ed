/*
 * Holds typed references to the views of the p_acty_flight_book_refund layout, following the same
 * flow as the booking binding. inflate builds the tree and may attach it to a parent. bind checks
 * each required id under the root and either builds the instance or throws, naming the first
 * missing id. Unlike the booking layout, this one binds a RecyclerView, a MyTextView and views for
 * an origin order number. It has no CheckBox, ComposeView, InsuranceSelectPView or
 * TravelerSelectPView.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.contact.ContactSelectPView;
import com.module.person.melvelin.components.otherInfo.BookOtherInfoPView;

/**
 * All fields are final and set once; after a successful bind every one of them refers to a view in
 * the same tree.
 */
public final class PActyFlightBookRefundBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so the top of the layout must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  @NonNull
  public final ContactSelectPView customContactSelect;

  @NonNull
  public final BookOtherInfoPView customRefundInfo;

  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContactSelect;

  @NonNull
  public final LinearLayout llFlightDetailsSkip;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightDetailsView;

  @NonNull
  public final LinearLayout llOriginOrderSkip;

  @NonNull
  public final LinearLayout llRefundInfoContainer;

  @NonNull
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTravelerSelect;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here, so it shows
   * no rows until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvHotelConfirmNumber;

  @NonNull
  public final TextView tvOriginOrderNo;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as MyTextView, so the view at tv_tips must be that class or a subclass. It is separate
   * from tvTip, a plain TextView under a different id.
   */
  @NonNull
  public final MyTextView tvTips;

  /**
   * Stores the views without checks. Only bind's lookups ensure they are non-null and come from
   * one tree, so direct callers take on that duty.
   */
  public PActyFlightBookRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep,
      @NonNull ContactSelectPView customContactSelect,
      @NonNull BookOtherInfoPView customRefundInfo, @NonNull View ivThemeBg,
      @NonNull LinearLayout llContactSelect, @NonNull LinearLayout llFlightDetailsSkip,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llFlightDetailsView,
      @NonNull LinearLayout llOriginOrderSkip, @NonNull LinearLayout llRefundInfoContainer,
      @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTravelerSelect, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvTraveler, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvHotelConfirmNumber, @NonNull TextView tvOriginOrderNo,
      @NonNull TextView tvTip, @NonNull MyTextView tvTips) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.customContactSelect = customContactSelect;
    this.customRefundInfo = customRefundInfo;
    this.ivThemeBg = ivThemeBg;
    this.llContactSelect = llContactSelect;
    this.llFlightDetailsSkip = llFlightDetailsSkip;
    this.llFlightContainer = llFlightContainer;
    this.llFlightDetailsView = llFlightDetailsView;
    this.llOriginOrderSkip = llOriginOrderSkip;
    this.llRefundInfoContainer = llRefundInfoContainer;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTravelerSelect = llTravelerSelect;
    this.nsvContainer = nsvContainer;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvHotelConfirmNumber = tvHotelConfirmNumber;
    this.tvOriginOrderNo = tvOriginOrderNo;
    this.tvTip = tvTip;
    this.tvTips = tvTips;
  }

  /**
   * Returns the RelativeLayout given to the constructor, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-based layout params and stays detached.
   */
  @NonNull
  public static PActyFlightBookRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; true with null makes the addView
   * call below throw.
   */
  @NonNull
  public static PActyFlightBookRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.p_acty_flight_book_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing id is thrown after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and returns a binding only when all are found. A
   * view of the wrong class at an id throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static PActyFlightBookRefundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id holding that lookup's id, which skips the return.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectPView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_refund_info;
      BookOtherInfoPView customRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (customRefundInfo == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_contact_select;
      LinearLayout llContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (llContactSelect == null) {
        break missingId;
      }

      // The field llFlightDetailsSkip is found under the id ll_filght_details_skip. Renaming that
      // id in the layout needs a matching change here, while the booking binding looks up its
      // field of the same name under ll_flight_details_skip.
      id = R.id.ll_filght_details_skip;
      LinearLayout llFlightDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetailsSkip == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_details_view;
      LinearLayout llFlightDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout llOriginOrderSkip = ViewBindings.findChildViewById(rootView, id);
      if (llOriginOrderSkip == null) {
        break missingId;
      }

      id = R.id.ll_refund_info_container;
      LinearLayout llRefundInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefundInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_ticket_restrictions_rule;
      LinearLayout llTicketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (llTicketRestrictionsRule == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_traveler_select;
      LinearLayout llTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerSelect == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      // If both rv_traveler and tv_tips are missing, the break happens here, and only rv_traveler
      // is named.
      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_hotel_confirm_number;
      TextView tvHotelConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_no;
      TextView tvOriginOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MyTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeeded, and the root cast here
      // requires a RelativeLayout.
      return new PActyFlightBookRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, customContactSelect, customRefundInfo, ivThemeBg, llContactSelect,
          llFlightDetailsSkip, llFlightContainer, llFlightDetailsView, llOriginOrderSkip,
          llRefundInfoContainer, llTicketRestrictionsRule, llTipContainer, llTravelerSelect,
          nsvContainer, rvTraveler, topBarContainer, tvHotelConfirmNumber, tvOriginOrderNo, tvTip,
          tvTips);
    }
    // getResourceName gives the full package:id/entry name of the first id that failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every field is set or this exception leaves the method, so no partly filled binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
