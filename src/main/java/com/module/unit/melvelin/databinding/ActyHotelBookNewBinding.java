/*
 * Gives typed access to the views of layout R.layout.acty_hotel_book_new. Both inflate overloads
 * build the tree and hand its root to bind. bind looks up 38 required children by ID, wraps the
 * included arrival-guarantee section in its own binding, and passes everything positionally to the
 * constructor. The fields, the constructor parameters and bind's lookups and final call all share
 * one member order. If any child is absent, bind throws a NullPointerException naming that
 * resource and no instance is made. The class sets no text, listeners or content on any view.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.business.vetting.view.VettingInfoView;
import com.module.unit.melvelin.components.RoomNumberView;
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;
import com.module.unit.melvelin.components.contact.ContactSelectNewView;
import com.module.unit.melvelin.components.hotelspecial.BookHotelSpecialInfoView;
import com.module.unit.melvelin.components.memberCard.MemberCardInfoView;
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView;
import com.module.unit.melvelin.components.traveler.GuestSelectNewView;

public final class ActyHotelBookNewBinding implements ViewBinding {
  /**
   * Filled by bind's cast of rootView to RelativeLayout and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  @NonNull
  public final CheckBox cbBookNotice;

  /**
   * bind only locates this ComposeView and sets no content on it, so whatever it shows is supplied
   * elsewhere; composeHotelInfo is handled the same way.
   */
  @NonNull
  public final ComposeView composeBookingRewards;

  @NonNull
  public final ComposeView composeHotelInfo;

  /**
   * This and the following custom fields hold the module's component views by reference only; the
   * binding calls none of their methods.
   */
  @NonNull
  public final HsApplyCodeBookView customApplyCode;

  @NonNull
  public final UploadAttachFileNewView customAttachFileSelect;

  @NonNull
  public final ContactSelectNewView customContactSelect;

  @NonNull
  public final GuestSelectNewView customGuestSelect;

  @NonNull
  public final MemberCardInfoView customHotelMemberCard;

  @NonNull
  public final BookOtherInfoView customOtherInfo;

  @NonNull
  public final BookHotelSpecialInfoView customSpecialNeeds;

  @NonNull
  public final VettingInfoView customVettingInfo;

  @NonNull
  public final RoomNumberView cvRoomCount;

  /**
   * A binding object, not a view: bind wraps the include_arrival_guarantee child with that
   * layout's binding class, and its inner views are reached through this field.
   */
  @NonNull
  public final UViewHotelBookArrivalGuaranteeBinding includeArrivalGuarantee;

  @NonNull
  public final ImageView ivHotelShare;

  /**
   * Typed as plain View, so the caller must cast to use anything beyond View methods; vContainer
   * is kept the same way.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llAttachFileSelect;

  @NonNull
  public final LinearLayout llBookNoticeContainer;

  @NonNull
  public final LinearLayout llContactSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHotelDetails;

  @NonNull
  public final LinearLayout llHotelInfo;

  @NonNull
  public final LinearLayout llIntlNotice;

  /**
   * Comes right after llIntlNotice in the field list, the constructor parameters, bind's lookups
   * and bind's constructor call. A new member must go in at one matching position in all four.
   */
  @NonNull
  public final TextView tvIntlNotice;

  @NonNull
  public final LinearLayout llHotelPeopleNumber;

  @NonNull
  public final LinearLayout llHotelRoomNumber;

  @NonNull
  public final LinearLayout llOtherInfoContainer;

  @NonNull
  public final LinearLayout llVettingContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvBookNoticeTitle;

  @NonNull
  public final MyTextView tvHotelCheckDate;

  @NonNull
  public final TextView tvHotelNight;

  @NonNull
  public final MyTextView tvHotelRoomNumber;

  @NonNull
  public final MyTextView tvHotelRoomPeople;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View vContainer;

  /**
   * Arguments are positional, with eleven LinearLayouts, four TextViews, three MyTextViews, two
   * ComposeViews and two plain Views among them. A swapped pair of the same type compiles but
   * wires the wrong views, so keep the order in step with bind's call.
   */
  public ActyHotelBookNewBinding(@NonNull RelativeLayout root,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbBookNotice,
      @NonNull ComposeView composeBookingRewards, @NonNull ComposeView composeHotelInfo,
      @NonNull HsApplyCodeBookView customApplyCode,
      @NonNull UploadAttachFileNewView customAttachFileSelect,
      @NonNull ContactSelectNewView customContactSelect,
      @NonNull GuestSelectNewView customGuestSelect,
      @NonNull MemberCardInfoView customHotelMemberCard, @NonNull BookOtherInfoView customOtherInfo,
      @NonNull BookHotelSpecialInfoView customSpecialNeeds,
      @NonNull VettingInfoView customVettingInfo, @NonNull RoomNumberView cvRoomCount,
      @NonNull UViewHotelBookArrivalGuaranteeBinding includeArrivalGuarantee,
      @NonNull ImageView ivHotelShare, @NonNull View ivThemeBg,
      @NonNull LinearLayout llAttachFileSelect, @NonNull LinearLayout llBookNoticeContainer,
      @NonNull LinearLayout llContactSelect, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llHotelDetails, @NonNull LinearLayout llHotelInfo,
      @NonNull LinearLayout llIntlNotice, @NonNull TextView tvIntlNotice,
      @NonNull LinearLayout llHotelPeopleNumber,
      @NonNull LinearLayout llHotelRoomNumber, @NonNull LinearLayout llOtherInfoContainer,
      @NonNull LinearLayout llVettingContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvBookNoticeTitle,
      @NonNull MyTextView tvHotelCheckDate, @NonNull TextView tvHotelNight,
      @NonNull MyTextView tvHotelRoomNumber, @NonNull MyTextView tvHotelRoomPeople,
      @NonNull TextView tvWarn, @NonNull View vContainer) {
    // Stores each argument as given, with no null checks. The @NonNull promise on the fields holds
    // because bind calls this only after every lookup has succeeded. A direct caller of this
    // public constructor gets no such check.
    this.root = root;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
    this.composeBookingRewards = composeBookingRewards;
    this.composeHotelInfo = composeHotelInfo;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.customGuestSelect = customGuestSelect;
    this.customHotelMemberCard = customHotelMemberCard;
    this.customOtherInfo = customOtherInfo;
    this.customSpecialNeeds = customSpecialNeeds;
    this.customVettingInfo = customVettingInfo;
    this.cvRoomCount = cvRoomCount;
    this.includeArrivalGuarantee = includeArrivalGuarantee;
    this.ivHotelShare = ivHotelShare;
    this.ivThemeBg = ivThemeBg;
    this.llAttachFileSelect = llAttachFileSelect;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llContactSelect = llContactSelect;
    this.llContainer = llContainer;
    this.llHotelDetails = llHotelDetails;
    this.llHotelInfo = llHotelInfo;
    this.llIntlNotice = llIntlNotice;
    this.tvIntlNotice = tvIntlNotice;
    this.llHotelPeopleNumber = llHotelPeopleNumber;
    this.llHotelRoomNumber = llHotelRoomNumber;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.llVettingContainer = llVettingContainer;
    this.nsvContainer = nsvContainer;
    this.topBarContainer = topBarContainer;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvHotelCheckDate = tvHotelCheckDate;
    this.tvHotelNight = tvHotelNight;
    this.tvHotelRoomNumber = tvHotelRoomNumber;
    this.tvHotelRoomPeople = tvHotelRoomPeople;
    this.tvWarn = tvWarn;
    this.vContainer = vContainer;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActyHotelBookNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the view is attached
    // nowhere until the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelBookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs, while
    // a given parent still supplies layout params; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.acty_hotel_book_new, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate, as long as every ID
   * below exists beneath rootView.
   */
  @NonNull
  public static ActyHotelBookNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks past the return, and id still holds the ID that failed. Example: if
    // every view up to ll_intl_notice is present but tv_intl_notice is absent, the message names
    // tv_intl_notice, even if tv_warn is missing too.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      // R.id.bottom_price_next_step and R.id.top_bar_container are also looked up by the
      // round-trip flight binding. Each search runs only beneath the rootView passed in, so the
      // same IDs in other layouts do not collide.
      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_book_notice;
      // Assigning the generic result to CheckBox casts it, so a view of an unrelated type with
      // this ID throws ClassCastException here rather than reaching the null check.
      CheckBox cbBookNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBookNotice == null) {
        break missingId;
      }

      id = R.id.compose_booking_rewards;
      ComposeView composeBookingRewards = ViewBindings.findChildViewById(rootView, id);
      if (composeBookingRewards == null) {
        break missingId;
      }

      id = R.id.compose_hotel_info;
      ComposeView composeHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeHotelInfo == null) {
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

      id = R.id.custom_contact_select;
      ContactSelectNewView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_guest_select;
      GuestSelectNewView customGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (customGuestSelect == null) {
        break missingId;
      }

      id = R.id.custom_hotel_member_card;
      MemberCardInfoView customHotelMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (customHotelMemberCard == null) {
        break missingId;
      }

      id = R.id.custom_other_info;
      BookOtherInfoView customOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (customOtherInfo == null) {
        break missingId;
      }

      id = R.id.custom_special_needs;
      BookHotelSpecialInfoView customSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (customSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.custom_vetting_info;
      VettingInfoView customVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (customVettingInfo == null) {
        break missingId;
      }

      id = R.id.cv_room_count;
      RoomNumberView cvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomCount == null) {
        break missingId;
      }

      id = R.id.include_arrival_guarantee;
      // Found as a plain View, because only the included layout's binding class knows its concrete
      // type.
      View includeArrivalGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (includeArrivalGuarantee == null) {
        break missingId;
      }
      // The included section's own bind runs here, before the remaining lookups, and its result
      // replaces the raw view in the constructor call.
      UViewHotelBookArrivalGuaranteeBinding binding_includeArrivalGuarantee = UViewHotelBookArrivalGuaranteeBinding.bind(includeArrivalGuarantee);

      id = R.id.iv_hotel_share;
      ImageView ivHotelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelShare == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      // Assigned to View, so a view of any type with this ID passes the lookup.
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

      id = R.id.ll_contact_select;
      LinearLayout llContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (llContactSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_details;
      LinearLayout llHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDetails == null) {
        break missingId;
      }

      id = R.id.ll_hotel_info;
      LinearLayout llHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHotelInfo == null) {
        break missingId;
      }

      id = R.id.ll_intl_notice;
      LinearLayout llIntlNotice = ViewBindings.findChildViewById(rootView, id);
      if (llIntlNotice == null) {
        break missingId;
      }

      id = R.id.tv_intl_notice;
      TextView tvIntlNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvIntlNotice == null) {
        break missingId;
      }

      id = R.id.ll_hotel_people_number;
      LinearLayout llHotelPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (llHotelPeopleNumber == null) {
        break missingId;
      }

      id = R.id.ll_hotel_room_number;
      LinearLayout llHotelRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (llHotelRoomNumber == null) {
        break missingId;
      }

      id = R.id.ll_other_info_container;
      LinearLayout llOtherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_vetting_container;
      LinearLayout llVettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVettingContainer == null) {
        break missingId;
      }

      // Assigning to NestedScrollView casts the found view, so a view of another type with this ID
      // fails the cast rather than the null check.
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

      id = R.id.tv_hotel_check_date;
      MyTextView tvHotelCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_hotel_night;
      TextView tvHotelNight = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNight == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_number;
      MyTextView tvHotelRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_people;
      MyTextView tvHotelRoomPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomPeople == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Any other type fails this cast only after all 38
      // children were found.
      return new ActyHotelBookNewBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, composeBookingRewards, composeHotelInfo,
          customApplyCode, customAttachFileSelect, customContactSelect, customGuestSelect,
          customHotelMemberCard, customOtherInfo, customSpecialNeeds, customVettingInfo, cvRoomCount,
          binding_includeArrivalGuarantee, ivHotelShare, ivThemeBg, llAttachFileSelect,
          llBookNoticeContainer, llContactSelect, llContainer, llHotelDetails, llHotelInfo, llIntlNotice, tvIntlNotice,
          llHotelPeopleNumber,
          llHotelRoomNumber, llOtherInfoContainer, llVettingContainer, nsvContainer,
          topBarContainer, tvBookNoticeTitle, tvHotelCheckDate, tvHotelNight, tvHotelRoomNumber,
          tvHotelRoomPeople, tvWarn, vContainer);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the message ends in
    // e.g. :id/tv_warn. This local missingId does not clash with the label of the same name,
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
