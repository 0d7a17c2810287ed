/*
 * Gives typed, non-null references to the children of the p_acty_intl_flight_book layout, so
 * callers can reach each one without looking it up again. Callers either inflate the layout
 * through one of the inflate overloads, which hand the new root to bind, or pass an inflated root
 * to bind directly. bind resolves twenty-eight child ids in a fixed order and builds an instance
 * only when every one of them is found. Otherwise it throws with the resource name of the id that
 * failed. An instance holds nothing but these final references and the root that getRoot returns.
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
 * Instances are built only by bind or by the constructor. The constructor checks nothing, so the
 * non-null guarantee on every field holds only for instances that came through bind.
 */
public final class PActyIntlFlightBookBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout. A root of any other type makes the
   * cast in bind throw ClassCastException before any instance exists.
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
   * A Compose host placed inside the view layout. Nothing here sets its content, so it shows
   * nothing until a caller does.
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
   * Declared as a plain View, so the layout may use any view class for this id without breaking
   * the lookup or the cast.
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
  public final LinearLayout llFlightOriginContainer;

  @NonNull
  public final LinearLayout llFlightOriginView;

  @NonNull
  public final LinearLayout llInsuranceSelect;

  @NonNull
  public final LinearLayout llIntlFlightDetailsView;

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
   * Stores each argument in the field of the same name, in declaration order. Callers must supply
   * views that belong to the same inflated hierarchy as rootView, because nothing here checks
   * that.
   */
  public PActyIntlFlightBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbBookNotice,
      @NonNull ComposeView composeBookingRewards, @NonNull BookOtherInfoPView customChangeInfo,
      @NonNull ContactSelectPView customContactSelect,
      @NonNull InsuranceSelectPView customInsurancerSelect,
      @NonNull TravelerSelectPView customTravelerSelect, @NonNull View ivThemeBg,
      @NonNull LinearLayout llBookNoticeContainer, @NonNull LinearLayout llChangeInfoContainer,
      @NonNull LinearLayout llContactSelect, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightDetailsSkip, @NonNull LinearLayout llFlightOriginContainer,
      @NonNull LinearLayout llFlightOriginView, @NonNull LinearLayout llInsuranceSelect,
      @NonNull LinearLayout llIntlFlightDetailsView,
      @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTravelerSelect, @NonNull NestedScrollView nsvContainer,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvBookNoticeTitle,
      @NonNull TextView tvChangeTag, @NonNull TextView tvHotelConfirmNumber,
      @NonNull TextView tvTip, @NonNull TextView tvWarn) {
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
    this.llFlightOriginContainer = llFlightOriginContainer;
    this.llFlightOriginView = llFlightOriginView;
    this.llInsuranceSelect = llInsuranceSelect;
    this.llIntlFlightDetailsView = llIntlFlightDetailsView;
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
   * Returns the same RelativeLayout on every call. This is the view an activity or fragment should
   * install as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root-level layout parameters have no parent to resolve
   * against. Use the three-argument form when those parameters matter.
   */
  @NonNull
  public static PActyIntlFlightBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. With a null parent, parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static PActyIntlFlightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. With attach set to
    // true, LayoutInflater returns the parent instead of the layout root, and bind would then
    // search and cast the wrong view. Passing the parent still lets the root's layout parameters
    // be generated from it.
    View root = inflater.inflate(R.layout.p_acty_intl_flight_book, parent, false);
    if (attachToParent) {
      // The root is added to the parent only after inflation succeeds and before bind runs. As a
      // result, a missing child still throws from bind while the partly built tree stays attached
      // to the parent.
      parent.addView(root);
    }
    // bind gets the layout root itself, not the parent, so its RelativeLayout cast applies to the
    // element this layout file declares.
    return bind(root);
  }

  @NonNull
  public static PActyIntlFlightBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below. The only normal exit from the block is the return.
    missingId: {
      // id is reassigned just before each lookup, so after a break it still holds the id that
      // returned null. For example, if cb_book_notice is absent, the first two lookups succeed and
      // the break happens with id equal to R.id.cb_book_notice.
      id = R.id.bottom_price_details;
      // The search runs below rootView through ViewBindings, so rootView's own id is never
      // matched. The first view found with the id is returned.
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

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
      // Because the local is a plain View, any view class with this id is accepted here.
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

      // Each step follows the same pattern: reassign id, look the view up, and break when it is
      // null. The order of these steps sets which id is reported when several views are missing.
      id = R.id.ll_intl_flight_details_view;
      LinearLayout llIntlFlightDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llIntlFlightDetailsView == null) {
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

      // This lookup is not limited to views outside the scroll container. A child inside
      // nsvContainer is found as well, as long as it sits somewhere below rootView.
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

      // This is the final lookup. Once it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException, not as a missing-id error. The arguments must
      // follow the constructor's parameter order exactly, since many of them share a type and a
      // swap would still compile.
      return new PActyIntlFlightBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, composeBookingRewards, customChangeInfo,
          customContactSelect, customInsurancerSelect, customTravelerSelect, ivThemeBg,
          llBookNoticeContainer, llChangeInfoContainer, llContactSelect, llFlightContainer,
          llFlightDetailsSkip, llFlightOriginContainer, llFlightOriginView, llInsuranceSelect,
          llIntlFlightDetailsView, llTicketRestrictionsRule, llTipContainer, llTravelerSelect,
          nsvContainer, topBarContainer, tvBookNoticeTitle, tvChangeTag, tvHotelConfirmNumber,
          tvTip, tvWarn);
    }
    // getResourceName returns the full package:type/entry form of the failing id, so the message
    // names the exact layout id that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a layout that lacks a required child. Callers that
    // inflate this layout can therefore expect an unchecked exception whenever the XML and these
    // ids drift apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
