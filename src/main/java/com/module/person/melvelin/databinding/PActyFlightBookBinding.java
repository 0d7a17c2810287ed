/*
 * Holds typed references to the views of the flight booking layout p_acty_flight_book, so callers
 * can reach each view without repeated id lookups. A caller gets an instance in one of two ways:
 * inflate builds the view tree from the layout and can attach it to a parent, while bind works on
 * a tree that already exists. Both ways end in bind. bind looks up every required child id under
 * the root and, if one is absent, throws a NullPointerException that names the first missing id.
 * Otherwise it hands all the views to the constructor. The instance keeps no state beyond these
 * final references, and all of them point into the one tree that getRoot returns.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.contact.ContactSelectPView;
import com.module.person.melvelin.components.insurance.InsuranceSelectPView;
import com.module.person.melvelin.components.otherInfo.BookOtherInfoPView;
import com.module.person.melvelin.components.traveler.TravelerSelectPView;

/**
 * The constructor fills every field once, and bind checks each view for null before calling it,
 * which is what makes the NonNull annotations hold for callers.
 */
public final class PActyFlightBookBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts whatever root it is given to
   * RelativeLayout, so the layout must have a RelativeLayout at its top.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  @NonNull
  public final CheckBox cbBookNotice;

  /**
   * A ComposeView lets Compose UI sit inside this classic view hierarchy; it is found by id like
   * every other view here.
   */
  @NonNull
  public final ComposeView composeBookingRewards;

  @NonNull
  public final BookOtherInfoPView customChangeInfo;

  @NonNull
  public final ContactSelectPView customContactSelect;

  @NonNull
  public final InsuranceSelectPView customInsurancerSelect;

  @NonNull
  public final TravelerSelectPView customTravelerSelect;

  /**
   * Declared as a plain View, so any view class at iv_theme_bg is accepted, but no widget-specific
   * methods are reachable without a cast.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llBookNoticeContainer;

  @NonNull
  public final LinearLayout llChangeInfoContainer;

  @NonNull
  public final LinearLayout llContactSelect;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightDetailsSkip;

  @NonNull
  public final LinearLayout llFlightDetailsView;

  @NonNull
  public final LinearLayout llFlightOriginContainer;

  @NonNull
  public final LinearLayout llFlightOriginView;

  @NonNull
  public final LinearLayout llInsuranceSelect;

  @NonNull
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTravelerSelect;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvBookNoticeTitle;

  @NonNull
  public final TextView tvChangeTag;

  @NonNull
  public final TextView tvHotelConfirmNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWarn;

  /**
   * Stores the given views without checking them. A caller other than bind must itself make sure
   * that none is null and that all come from the same tree, or the NonNull contract on the fields
   * no longer holds.
   */
  public PActyFlightBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbBookNotice,
      @NonNull ComposeView composeBookingRewards, @NonNull BookOtherInfoPView customChangeInfo,
      @NonNull ContactSelectPView customContactSelect,
      @NonNull InsuranceSelectPView customInsurancerSelect,
      @NonNull TravelerSelectPView customTravelerSelect, @NonNull View ivThemeBg,
      @NonNull LinearLayout llBookNoticeContainer, @NonNull LinearLayout llChangeInfoContainer,
      @NonNull LinearLayout llContactSelect, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightDetailsSkip, @NonNull LinearLayout llFlightDetailsView,
      @NonNull LinearLayout llFlightOriginContainer, @NonNull LinearLayout llFlightOriginView,
      @NonNull LinearLayout llInsuranceSelect, @NonNull LinearLayout llTicketRestrictionsRule,
      @NonNull LinearLayout llTipContainer, @NonNull LinearLayout llTravelerSelect,
      @NonNull NestedScrollView nsvContainer, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvBookNoticeTitle, @NonNull TextView tvChangeTag,
      @NonNull TextView tvHotelConfirmNumber, @NonNull TextView tvTip, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
    this.composeBookingRewards = composeBookingRewards;
    this.customChangeInfo = customChangeInfo;
    this.customContactSelect = customContactSelect;
    this.customInsurancerSelect = customInsurancerSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivThemeBg = ivThemeBg;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llChangeInfoContainer = llChangeInfoContainer;
    this.llContactSelect = llContactSelect;
    this.llFlightContainer = llFlightContainer;
    this.llFlightDetailsSkip = llFlightDetailsSkip;
    this.llFlightDetailsView = llFlightDetailsView;
    this.llFlightOriginContainer = llFlightOriginContainer;
    this.llFlightOriginView = llFlightOriginView;
    this.llInsuranceSelect = llInsuranceSelect;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTravelerSelect = llTravelerSelect;
    this.nsvContainer = nsvContainer;
    this.topBarContainer = topBarContainer;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvChangeTag = tvChangeTag;
    this.tvHotelConfirmNumber = tvHotelConfirmNumber;
    this.tvTip = tvTip;
    this.tvWarn = tvWarn;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor. It is typed narrower than View, so
   * callers can use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches it, for example through setContentView.
   */
  @NonNull
  public static PActyFlightBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws.
   */
  @NonNull
  public static PActyFlightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to create fitting layout params for
    // the root, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.p_acty_flight_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is present under rootView. rootView must be a
   * RelativeLayout; otherwise the cast at the end throws ClassCastException, and a missing id
   * causes the NullPointerException below.
   */
  @NonNull
  public static PActyFlightBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the return and reaches the error code with id still
    // holding the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches under rootView and gives null when nothing matches. Its result
      // is cast to the declared type, so a view of another class at this id fails with a
      // ClassCastException rather than being reported as missing.
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are missing only the first is
      // named. For example, with both cb_book_notice and tv_warn absent, id still holds
      // cb_book_notice at the break.
      id = R.id.cb_book_notice;
      CheckBox cbBookNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBookNotice == null) {
        break missingId;
      }

      id = R.id.compose_booking_rewards;
      ComposeView composeBookingRewards = ViewBindings.findChildViewById(rootView, id);
      if (composeBookingRewards == null) {
        break missingId;
      }

      id = R.id.custom_change_info;
      BookOtherInfoPView customChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (customChangeInfo == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectPView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_insurancer_select;
      InsuranceSelectPView customInsurancerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customInsurancerSelect == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectPView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_book_notice_container;
      LinearLayout llBookNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookNoticeContainer == null) {
        break missingId;
      }

      id = R.id.ll_change_info_container;
      LinearLayout llChangeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_select;
      LinearLayout llContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (llContactSelect == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_details_skip;
      LinearLayout llFlightDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetailsSkip == null) {
        break missingId;
      }

      id = R.id.ll_flight_details_view;
      LinearLayout llFlightDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_flight_origin_container;
      LinearLayout llFlightOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightOriginContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_origin_view;
      LinearLayout llFlightOriginView = ViewBindings.findChildViewById(rootView, id);
      if (llFlightOriginView == null) {
        break missingId;
      }

      id = R.id.ll_insurance_select;
      LinearLayout llInsuranceSelect = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceSelect == null) {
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

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_notice_title;
      TextView tvBookNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_tag;
      TextView tvChangeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTag == null) {
        break missingId;
      }

      id = R.id.tv_hotel_confirm_number;
      TextView tvHotelConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelConfirmNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // This is the block's only success exit, and it is reached only after all twenty-eight
      // lookups have returned non-null.
      return new PActyFlightBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, composeBookingRewards, customChangeInfo,
          customContactSelect, customInsurancerSelect, customTravelerSelect, ivThemeBg,
          llBookNoticeContainer, llChangeInfoContainer, llContactSelect, llFlightContainer,
          llFlightDetailsSkip, llFlightDetailsView, llFlightOriginContainer, llFlightOriginView,
          llInsuranceSelect, llTicketRestrictionsRule, llTipContainer, llTravelerSelect,
          nsvContainer, topBarContainer, tvBookNoticeTitle, tvChangeTag, tvHotelConfirmNumber,
          tvTip, tvWarn);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form. For
    // example, the message ends in id/tv_warn when that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is set, or this exception leaves the
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
