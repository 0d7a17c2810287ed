/*
 * Binds the hotel booking layout to typed fields: price and next-step bottom bars, contact and
 * guest pickers, member card, special needs, room count, the guarantee and arrival-time rows, the
 * booking-notice checkbox, and a Compose host. The inflate overloads inflate the layout and pass
 * its root to bind, or a caller can call bind on an existing root. bind resolves thirty-two child
 * views in a fixed order and passes them positionally to the constructor, which stores them with
 * the root in final fields. If any view is missing, the binding is abandoned with an exception
 * naming that view's id, so no instance with absent views is returned from bind.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.RoomNumberPView;
import com.module.person.melvelin.components.contact.ContactSelectPView;
import com.module.person.melvelin.components.hotelspecial.BookHotelSpecialInfoView;
import com.module.person.melvelin.components.memberCard.MemberCardInfoView;
import com.module.person.melvelin.components.traveler.GuestSelectPView;

public final class PActyHotelBookBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout, so a layout whose root element is another
   * class fails there with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final BottomSheetNewView bottomPriceDetails;

  public final BottomNextStepNewView bottomPriceNextStep;

  public final CheckBox cbBookNotice;

  /**
   * The host for Compose content. The binding only locates this view and sets no content on it.
   */
  public final ComposeView composeBookingRewards;

  public final ContactSelectPView customContactSelect;

  public final GuestSelectPView customGuestSelect;

  public final MemberCardInfoView customHotelMemberCard;

  public final BookHotelSpecialInfoView customSpecialNeeds;

  public final RoomNumberPView cvRoomCount;

  public final ImageView ivHotelShare;

  /**
   * Held as a plain View despite its prefix, so only View methods are available on it without a
   * cast.
   */
  public final View ivThemeBg;

  public final LinearLayout llBookNoticeContainer;

  public final LinearLayout llContactSelect;

  public final LinearLayout llPlatformGuarantee;

  public final LinearLayout llHotelArrivalTime;

  public final LinearLayout llHotelDetails;

  public final LinearLayout llHotelGuarantee;

  public final LinearLayout llHotelPeopleNumber;

  public final LinearLayout llHotelRoomNumber;

  /**
   * The scroll container. Views inside it are still found by bind, because the lookups search the
   * whole tree under the root.
   */
  public final NestedScrollView nsvContainer;

  public final XmlTitleBar topBarContainer;

  public final TextView tvBookNoticeTitle;

  public final TextView tvErrorHotelGuarantee;

  public final MyTextView tvPlatformGuarantee;

  public final MyTextView tvHotelArrivalTime;

  public final MyTextView tvHotelCheckDate;

  public final MyTextView tvHotelGuarantee;

  public final TextView tvHotelNight;

  public final MyTextView tvHotelRoomNumber;

  public final MyTextView tvHotelRoomPeople;

  public final TextView tvWarn;

  /**
   * Also held as a plain View, so any View subclass at this id satisfies the lookup.
   */
  public final View vGuaranteeBottomLine;

  /**
   * Takes thirty-three positional arguments, the root first and then the views in field order.
   * Several neighbours share a type, such as the eight LinearLayouts, so a misordered call can
   * compile yet put views in the wrong fields. It stores them without null checks.
   */
  public PActyHotelBookBinding(RelativeLayout rootView,
      BottomSheetNewView bottomPriceDetails,
      BottomNextStepNewView bottomPriceNextStep, CheckBox cbBookNotice,
      ComposeView composeBookingRewards, ContactSelectPView customContactSelect,
      GuestSelectPView customGuestSelect,
      MemberCardInfoView customHotelMemberCard,
      BookHotelSpecialInfoView customSpecialNeeds, RoomNumberPView cvRoomCount,
      ImageView ivHotelShare, View ivThemeBg,
      LinearLayout llBookNoticeContainer, LinearLayout llContactSelect,
      LinearLayout llPlatformGuarantee, LinearLayout llHotelArrivalTime,
      LinearLayout llHotelDetails, LinearLayout llHotelGuarantee,
      LinearLayout llHotelPeopleNumber, LinearLayout llHotelRoomNumber,
      NestedScrollView nsvContainer, XmlTitleBar topBarContainer,
      TextView tvBookNoticeTitle, TextView tvErrorHotelGuarantee,
      MyTextView tvPlatformGuarantee, MyTextView tvHotelArrivalTime,
      MyTextView tvHotelCheckDate, MyTextView tvHotelGuarantee,
      TextView tvHotelNight, MyTextView tvHotelRoomNumber,
      MyTextView tvHotelRoomPeople, TextView tvWarn,
      View vGuaranteeBottomLine) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
    this.composeBookingRewards = composeBookingRewards;
    this.customContactSelect = customContactSelect;
    this.customGuestSelect = customGuestSelect;
    this.customHotelMemberCard = customHotelMemberCard;
    this.customSpecialNeeds = customSpecialNeeds;
    this.cvRoomCount = cvRoomCount;
    this.ivHotelShare = ivHotelShare;
    this.ivThemeBg = ivThemeBg;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llContactSelect = llContactSelect;
    this.llPlatformGuarantee = llPlatformGuarantee;
    this.llHotelArrivalTime = llHotelArrivalTime;
    this.llHotelDetails = llHotelDetails;
    this.llHotelGuarantee = llHotelGuarantee;
    this.llHotelPeopleNumber = llHotelPeopleNumber;
    this.llHotelRoomNumber = llHotelRoomNumber;
    this.nsvContainer = nsvContainer;
    this.topBarContainer = topBarContainer;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvErrorHotelGuarantee = tvErrorHotelGuarantee;
    this.tvPlatformGuarantee = tvPlatformGuarantee;
    this.tvHotelArrivalTime = tvHotelArrivalTime;
    this.tvHotelCheckDate = tvHotelCheckDate;
    this.tvHotelGuarantee = tvHotelGuarantee;
    this.tvHotelNight = tvHotelNight;
    this.tvHotelRoomNumber = tvHotelRoomNumber;
    this.tvHotelRoomPeople = tvHotelRoomPeople;
    this.tvWarn = tvWarn;
    this.vGuaranteeBottomLine = vGuaranteeBottomLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PActyHotelBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PActyHotelBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so a non-null parent
    // only supplies layout params, and the addView below attaches the root. Passing attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.p_acty_hotel_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated outside this class. The lookups search only the views
   * beneath rootView.
   */
  public static PActyHotelBookBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labelled block jumps over the return to the throw after it, with id still
    // holding the identifier that was not found.
    missingId: {
      id = R.id.bottom_price_details;
      // The lookup's result type is taken from the assignment. If the view at this id is a
      // different class, the assignment throws ClassCastException rather than breaking out.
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
      // The host only has to exist in the layout. Whether anything is composed into it does not
      // affect binding.
      ComposeView composeBookingRewards = ViewBindings.findChildViewById(rootView, id);
      if (composeBookingRewards == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectPView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_guest_select;
      GuestSelectPView customGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (customGuestSelect == null) {
        break missingId;
      }

      id = R.id.custom_hotel_member_card;
      MemberCardInfoView customHotelMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (customHotelMemberCard == null) {
        break missingId;
      }

      id = R.id.custom_special_needs;
      BookHotelSpecialInfoView customSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
      if (customSpecialNeeds == null) {
        break missingId;
      }

      id = R.id.cv_room_count;
      RoomNumberPView cvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomCount == null) {
        break missingId;
      }

      id = R.id.iv_hotel_share;
      ImageView ivHotelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelShare == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      // Any view with this id passes, because the variable is typed View.
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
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

      // The field llPlatformGuarantee binds to id ll_melvelin_guarantee. Renaming either the field
      // or the id must keep that pairing.
      id = R.id.ll_melvelin_guarantee;
      LinearLayout llPlatformGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformGuarantee == null) {
        break missingId;
      }

      id = R.id.ll_hotel_arrival_time;
      LinearLayout llHotelArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (llHotelArrivalTime == null) {
        break missingId;
      }

      id = R.id.ll_hotel_details;
      LinearLayout llHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDetails == null) {
        break missingId;
      }

      id = R.id.ll_hotel_guarantee;
      LinearLayout llHotelGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (llHotelGuarantee == null) {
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

      id = R.id.nsv_container;
      // Found like any other view, even though many of the views bound here may sit inside it.
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // Uses the same id name as the flight query binding's title bar. Within this layout the id
      // resolves independently.
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_notice_title;
      TextView tvBookNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_hotel_guarantee;
      TextView tvErrorHotelGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHotelGuarantee == null) {
        break missingId;
      }

      // The field tvPlatformGuarantee binds to id tv_melvelin_guarantee, the same split as the
      // guarantee container above.
      id = R.id.tv_melvelin_guarantee;
      MyTextView tvPlatformGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_hotel_arrival_time;
      MyTextView tvHotelArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_hotel_check_date;
      MyTextView tvHotelCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_hotel_guarantee;
      MyTextView tvHotelGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelGuarantee == null) {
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

      id = R.id.v_guarantee_bottom_line;
      // The last lookup, so it is reported as missing only when every view before it was found.
      View vGuaranteeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuaranteeBottomLine == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed, which is why every argument passed here
      // is non-null.
      return new PActyHotelBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, composeBookingRewards, customContactSelect,
          customGuestSelect, customHotelMemberCard, customSpecialNeeds, cvRoomCount, ivHotelShare,
          ivThemeBg, llBookNoticeContainer, llContactSelect, llPlatformGuarantee, llHotelArrivalTime,
          llHotelDetails, llHotelGuarantee, llHotelPeopleNumber, llHotelRoomNumber, nsvContainer,
          topBarContainer, tvBookNoticeTitle, tvErrorHotelGuarantee, tvPlatformGuarantee,
          tvHotelArrivalTime, tvHotelCheckDate, tvHotelGuarantee, tvHotelNight, tvHotelRoomNumber,
          tvHotelRoomPeople, tvWarn, vGuaranteeBottomLine);
    }
    // Looks up the resource name of the failing id so the message names the view rather than a
    // number. For example, a missing tv_warn gives a name ending in id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
