/*
 * Gives typed access to the child views of the acty_flight_book_new layout, whose root must be a
 * RelativeLayout. Control runs from either inflate overload into bind, which looks up 38
 * descendants of the root by ID, one after another, and then passes them all to the constructor.
 * Each reference is a public final field set once, so a binding always holds the same view
 * objects. If any lookup fails, bind throws instead of returning, so callers never receive a
 * binding with null fields. getRoot returns the root, which is what callers hand to a window or
 * parent.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.business.vetting.view.VettingInfoView;
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;
import com.module.unit.melvelin.components.contact.ContactSelectNewView;
import com.module.unit.melvelin.components.insurance.InsuranceSelectView;
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView;
import com.module.unit.melvelin.components.traveler.TravelerSelectNewView;

/**
 * Immutable holder: the only state is the 39 final view references, and nothing here changes them
 * after construction.
 */
public final class ActyFlightBookNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it was given to
   * RelativeLayout to fill this field.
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
   * Host view for Jetpack Compose content inside this view-based layout; bind checks only that it
   * exists, not what content it shows.
   */
  @NonNull
  public final ComposeView composeBookingRewards;

  @NonNull
  public final HsApplyCodeBookView customApplyCode;

  @NonNull
  public final UploadAttachFileNewView customAttachFileSelect;

  /**
   * Same type as customOtherInfo but a different view, found under the custom_change_info ID, so
   * the two fields must not be swapped.
   */
  @NonNull
  public final BookOtherInfoView customChangeInfo;

  @NonNull
  public final ContactSelectNewView customContactSelect;

  @NonNull
  public final InsuranceSelectView customInsurancerSelect;

  @NonNull
  public final BookOtherInfoView customOtherInfo;

  @NonNull
  public final TravelerSelectNewView customTravelerSelect;

  @NonNull
  public final VettingInfoView customVettingInfo;

  /**
   * Typed as plain View, so any view class at iv_theme_bg passes bind, and callers must cast
   * before using subclass methods.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llAttachFileSelect;

  @NonNull
  public final LinearLayout llBookNoticeContainer;

  @NonNull
  public final LinearLayout llChangeInfoContainer;

  @NonNull
  public final LinearLayout llContactSelect;

  @NonNull
  public final LinearLayout llContainer;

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
  public final LinearLayout llOtherInfoContainer;

  @NonNull
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTravelerSelect;

  @NonNull
  public final LinearLayout llVettingContainer;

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
  public final TextView tvTicketRestrictionsRule;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWarn;

  /**
   * Also typed as plain View, like ivThemeBg, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Stores each reference with no lookup, null check or cast, so a caller that bypasses bind must
   * supply views it has already checked itself. Many parameters share a type (sixteen
   * LinearLayouts, six TextViews, two BookOtherInfoViews), so arguments passed in the wrong order
   * still compile and silently give fields the wrong views; the order here must match the call in
   * bind.
   */
  public ActyFlightBookNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbBookNotice,
      @NonNull ComposeView composeBookingRewards, @NonNull HsApplyCodeBookView customApplyCode,
      @NonNull UploadAttachFileNewView customAttachFileSelect,
      @NonNull BookOtherInfoView customChangeInfo, @NonNull ContactSelectNewView customContactSelect,
      @NonNull InsuranceSelectView customInsurancerSelect,
      @NonNull BookOtherInfoView customOtherInfo,
      @NonNull TravelerSelectNewView customTravelerSelect,
      @NonNull VettingInfoView customVettingInfo, @NonNull View ivThemeBg,
      @NonNull LinearLayout llAttachFileSelect, @NonNull LinearLayout llBookNoticeContainer,
      @NonNull LinearLayout llChangeInfoContainer, @NonNull LinearLayout llContactSelect,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightDetailsSkip, @NonNull LinearLayout llFlightDetailsView,
      @NonNull LinearLayout llFlightOriginContainer, @NonNull LinearLayout llFlightOriginView,
      @NonNull LinearLayout llInsuranceSelect, @NonNull LinearLayout llOtherInfoContainer,
      @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTravelerSelect, @NonNull LinearLayout llVettingContainer,
      @NonNull NestedScrollView nsvContainer, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvBookNoticeTitle, @NonNull TextView tvChangeTag,
      @NonNull TextView tvHotelConfirmNumber, @NonNull TextView tvTicketRestrictionsRule,
      @NonNull TextView tvTip, @NonNull TextView tvWarn, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
    this.composeBookingRewards = composeBookingRewards;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customChangeInfo = customChangeInfo;
    this.customContactSelect = customContactSelect;
    this.customInsurancerSelect = customInsurancerSelect;
    this.customOtherInfo = customOtherInfo;
    this.customTravelerSelect = customTravelerSelect;
    this.customVettingInfo = customVettingInfo;
    this.ivThemeBg = ivThemeBg;
    this.llAttachFileSelect = llAttachFileSelect;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llChangeInfoContainer = llChangeInfoContainer;
    this.llContactSelect = llContactSelect;
    this.llContainer = llContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightDetailsSkip = llFlightDetailsSkip;
    this.llFlightDetailsView = llFlightDetailsView;
    this.llFlightOriginContainer = llFlightOriginContainer;
    this.llFlightOriginView = llFlightOriginView;
    this.llInsuranceSelect = llInsuranceSelect;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTravelerSelect = llTravelerSelect;
    this.llVettingContainer = llVettingContainer;
    this.nsvContainer = nsvContainer;
    this.topBarContainer = topBarContainer;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvChangeTag = tvChangeTag;
    this.tvHotelConfirmNumber = tvHotelConfirmNumber;
    this.tvTicketRestrictionsRule = tvTicketRestrictionsRule;
    this.tvTip = tvTip;
    this.tvWarn = tvWarn;
    this.vContainer = vContainer;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_* attributes are dropped until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActyFlightBookNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView below is then
   * called on it directly.
   */
  @NonNull
  public static ActyFlightBookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, because LayoutInflater returns the parent rather than
    // the inflated root when it attaches; bind needs the root itself to find children and to cast.
    // The parent is still passed so the root gets LayoutParams built from it.
    View root = inflater.inflate(R.layout.acty_flight_book_new, parent, false);
    if (attachToParent) {
      // Adds the view by hand after inflation, giving the same result as letting the inflater
      // attach it while keeping root as the layout's own root view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or of a layout with the same IDs and a
   * RelativeLayout root. A missing child gives a NullPointerException naming its ID. A child of
   * the wrong class gives a ClassCastException where the generic lookup result is assigned to its
   * typed local. A root that is not a RelativeLayout fails only at the final cast, after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActyFlightBookNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: every failed check breaks out to the code after the block with id still
    // holding the failed ID. The success path returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      // id is assigned before each lookup rather than after, so when a check fails, the error
      // message names exactly the view that was missing.
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // so the root's own ID can never satisfy one of these lookups.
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

      id = R.id.custom_apply_code;
      HsApplyCodeBookView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileNewView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.custom_change_info;
      BookOtherInfoView customChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (customChangeInfo == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectNewView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_insurancer_select;
      InsuranceSelectView customInsurancerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customInsurancerSelect == null) {
        break missingId;
      }

      id = R.id.custom_other_info;
      BookOtherInfoView customOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (customOtherInfo == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectNewView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.custom_vetting_info;
      VettingInfoView customVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (customVettingInfo == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      // Looked up as a plain View, so this check fails only when no view has the ID; any view
      // class at iv_theme_bg is accepted.
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_select;
      LinearLayout llAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFileSelect == null) {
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

      id = R.id.ll_container;
      // ll_container is looked up like every other ID; a container being required here does not
      // make the views inside it optional, since each has its own lookup.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.ll_other_info_container;
      LinearLayout llOtherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfoContainer == null) {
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

      id = R.id.ll_vetting_container;
      LinearLayout llVettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVettingContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      // A NestedScrollView holds a single direct child, but that does not affect these lookups,
      // which reach any depth below the root.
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

      id = R.id.tv_ticket_restrictions_rule;
      TextView tvTicketRestrictionsRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketRestrictionsRule == null) {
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

      // Last lookup; reaching the return below means all 38 IDs resolved to views of the declared
      // classes.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Casting here, after every lookup, means a non-RelativeLayout root reports a
      // ClassCastException only when all children were found; a missing child is reported first.
      return new ActyFlightBookNewBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, composeBookingRewards, customApplyCode,
          customAttachFileSelect, customChangeInfo, customContactSelect, customInsurancerSelect,
          customOtherInfo, customTravelerSelect, customVettingInfo, ivThemeBg, llAttachFileSelect,
          llBookNoticeContainer, llChangeInfoContainer, llContactSelect, llContainer,
          llFlightContainer, llFlightDetailsSkip, llFlightDetailsView, llFlightOriginContainer,
          llFlightOriginView, llInsuranceSelect, llOtherInfoContainer, llTicketRestrictionsRule,
          llTipContainer, llTravelerSelect, llVettingContainer, nsvContainer, topBarContainer,
          tvBookNoticeTitle, tvChangeTag, tvHotelConfirmNumber, tvTicketRestrictionsRule, tvTip,
          tvWarn, vContainer);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form. Example:
    // if cb_book_notice is absent, the first two lookups succeed, the third breaks out with id
    // equal to R.id.cb_book_notice, and the message ends with ":id/cb_book_notice".
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks any required view fails at bind
    // time instead of later at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
