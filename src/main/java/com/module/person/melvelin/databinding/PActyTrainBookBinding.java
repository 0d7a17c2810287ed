/*
 * Wraps the view tree of the R.layout.p_acty_train_book layout in one object whose final fields
 * point at its named child views, so callers never call findViewById themselves. Both inflate
 * overloads inflate the layout and then pass its root to bind. bind looks up every required child
 * by resource id, in a fixed order, and either builds the binding through the private constructor
 * or throws on the first id it cannot find. The object holds nothing but view references, fixed at
 * construction. Its lifetime and the views' state belong to whoever inflates it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.bottom.BottomSheetNewView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.contact.ContactSelectPView;
import com.module.person.melvelin.components.train.TranAccountView;
import com.module.person.melvelin.components.traveler.TravelerSelectPView;

/**
 * Implements ViewBinding, so getRoot is the single entry point for attaching this screen's tree,
 * for example as an activity's content view. Instances come only from inflate or bind, because the
 * constructor is private. That means every field is set from one successful lookup pass.
 */
public final class PActyTrainBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * its type fixes the type the layout's root element must have.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null once bind has returned. A layout that lacks the
   * matching id makes bind throw instead of leaving a field unset.
   */
  @NonNull
  public final BottomSheetNewView bottomPriceDetails;

  @NonNull
  public final BottomNextStepNewView bottomPriceNextStep;

  /**
   * Looked up from R.id.cb_accept_no_seat. Only the reference is held here, so its checked state
   * and listeners are left to the caller.
   */
  @NonNull
  public final CheckBox cbAcceptNoSeat;

  /**
   * Looked up from R.id.cb_book_notice. Like the other check box, it starts with whatever state
   * the layout gives it.
   */
  @NonNull
  public final CheckBox cbBookNotice;

  @NonNull
  public final ContactSelectPView customContactSelect;

  /**
   * Filled from R.id.custom_train_account, not from an id spelled after this field's name.
   * Searching the layout for the field name will not find the view.
   */
  @NonNull
  public final TranAccountView customEvnoFen;

  @NonNull
  public final TravelerSelectPView customTravelerSelect;

  /**
   * Held as a plain View, not an image type. Any image-specific call needs a cast by the caller.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llAcceptNoSeat;

  @NonNull
  public final LinearLayout llBookNoticeContainer;

  @NonNull
  public final LinearLayout llContactSelect;

  @NonNull
  public final LinearLayout llSelectSeat;

  @NonNull
  public final LinearLayout llSelectSeatContainer;

  @NonNull
  public final LinearLayout llTicketRestrictionsRule;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final LinearLayout llTrainDetailsSkip;

  @NonNull
  public final LinearLayout llTrainDetailsView;

  @NonNull
  public final LinearLayout llTrainOriginContainer;

  @NonNull
  public final LinearLayout llTrainOriginView;

  @NonNull
  public final LinearLayout llTrainSnatchCode;

  @NonNull
  public final LinearLayout llTrainSnatchContainer;

  @NonNull
  public final LinearLayout llTrainSnatchDate;

  @NonNull
  public final LinearLayout llTrainSnatchDeadline;

  @NonNull
  public final LinearLayout llTrainSnatchSeats;

  @NonNull
  public final LinearLayout llTrainSnatchView;

  @NonNull
  public final LinearLayout llTrainTransferView;

  @NonNull
  public final LinearLayout llTravelerSelect;

  /**
   * The scroll container from R.id.nsv_container. Its children are looked up from the root like
   * every other view, not through this field.
   */
  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Only the RecyclerView from R.id.rv_select_seat is bound here. No layout manager or adapter is
   * set, so it shows nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvSelectSeat;

  /**
   * Same as rvSelectSeat: bound from R.id.rv_train_snatch_deadline, with no adapter or layout
   * manager attached.
   */
  @NonNull
  public final RecyclerView rvTrainSnatchDeadline;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvBookNoticeTitle;

  @NonNull
  public final TextView tvChangeTag;

  @NonNull
  public final TextView tvHotelConfirmNumber;

  @NonNull
  public final TextView tvSeatTicketExplain;

  @NonNull
  public final TextView tvTicketRestrictionsRule;

  @NonNull
  public final TextView tvTip;

  /**
   * These three fields are typed as the custom MyTextView, unlike the other text fields, which are
   * plain TextView. The layout's element types must match, or the assignment in bind fails at
   * runtime.
   */
  @NonNull
  public final MyTextView tvTrainSnatchCode;

  @NonNull
  public final MyTextView tvTrainSnatchDate;

  @NonNull
  public final MyTextView tvTrainSnatchSeats;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View vAcceptNoSeatLine;

  @NonNull
  public final View vTicketRestrictions;

  /**
   * Private, and called only from bind once every lookup has succeeded. Its parameters follow the
   * same order as the arguments in bind's return statement. That order must change in both places
   * together, since several neighbouring parameters share a type and a swap would still compile.
   */
  private PActyTrainBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewView bottomPriceDetails,
      @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbAcceptNoSeat,
      @NonNull CheckBox cbBookNotice, @NonNull ContactSelectPView customContactSelect,
      @NonNull TranAccountView customEvnoFen,
      @NonNull TravelerSelectPView customTravelerSelect, @NonNull View ivThemeBg,
      @NonNull LinearLayout llAcceptNoSeat, @NonNull LinearLayout llBookNoticeContainer,
      @NonNull LinearLayout llContactSelect, @NonNull LinearLayout llSelectSeat,
      @NonNull LinearLayout llSelectSeatContainer,
      @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
      @NonNull LinearLayout llTrainContainer, @NonNull LinearLayout llTrainDetailsSkip,
      @NonNull LinearLayout llTrainDetailsView, @NonNull LinearLayout llTrainOriginContainer,
      @NonNull LinearLayout llTrainOriginView, @NonNull LinearLayout llTrainSnatchCode,
      @NonNull LinearLayout llTrainSnatchContainer, @NonNull LinearLayout llTrainSnatchDate,
      @NonNull LinearLayout llTrainSnatchDeadline, @NonNull LinearLayout llTrainSnatchSeats,
      @NonNull LinearLayout llTrainSnatchView, @NonNull LinearLayout llTrainTransferView,
      @NonNull LinearLayout llTravelerSelect, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvSelectSeat, @NonNull RecyclerView rvTrainSnatchDeadline,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvBookNoticeTitle,
      @NonNull TextView tvChangeTag, @NonNull TextView tvHotelConfirmNumber,
      @NonNull TextView tvSeatTicketExplain, @NonNull TextView tvTicketRestrictionsRule,
      @NonNull TextView tvTip, @NonNull MyTextView tvTrainSnatchCode,
      @NonNull MyTextView tvTrainSnatchDate, @NonNull MyTextView tvTrainSnatchSeats,
      @NonNull TextView tvWarn, @NonNull View vAcceptNoSeatLine,
      @NonNull View vTicketRestrictions) {
    // Only copies references. No view is changed, measured or given a listener while the binding
    // is built.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbAcceptNoSeat = cbAcceptNoSeat;
    this.cbBookNotice = cbBookNotice;
    this.customContactSelect = customContactSelect;
    this.customEvnoFen = customEvnoFen;
    this.customTravelerSelect = customTravelerSelect;
    this.ivThemeBg = ivThemeBg;
    this.llAcceptNoSeat = llAcceptNoSeat;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llContactSelect = llContactSelect;
    this.llSelectSeat = llSelectSeat;
    this.llSelectSeatContainer = llSelectSeatContainer;
    this.llTicketRestrictionsRule = llTicketRestrictionsRule;
    this.llTipContainer = llTipContainer;
    this.llTrainContainer = llTrainContainer;
    this.llTrainDetailsSkip = llTrainDetailsSkip;
    this.llTrainDetailsView = llTrainDetailsView;
    this.llTrainOriginContainer = llTrainOriginContainer;
    this.llTrainOriginView = llTrainOriginView;
    this.llTrainSnatchCode = llTrainSnatchCode;
    this.llTrainSnatchContainer = llTrainSnatchContainer;
    this.llTrainSnatchDate = llTrainSnatchDate;
    this.llTrainSnatchDeadline = llTrainSnatchDeadline;
    this.llTrainSnatchSeats = llTrainSnatchSeats;
    this.llTrainSnatchView = llTrainSnatchView;
    this.llTrainTransferView = llTrainTransferView;
    this.llTravelerSelect = llTravelerSelect;
    this.nsvContainer = nsvContainer;
    this.rvSelectSeat = rvSelectSeat;
    this.rvTrainSnatchDeadline = rvTrainSnatchDeadline;
    this.topBarContainer = topBarContainer;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvChangeTag = tvChangeTag;
    this.tvHotelConfirmNumber = tvHotelConfirmNumber;
    this.tvSeatTicketExplain = tvSeatTicketExplain;
    this.tvTicketRestrictionsRule = tvTicketRestrictionsRule;
    this.tvTip = tvTip;
    this.tvTrainSnatchCode = tvTrainSnatchCode;
    this.tvTrainSnatchDate = tvTrainSnatchDate;
    this.tvTrainSnatchSeats = tvTrainSnatchSeats;
    this.tvWarn = tvWarn;
    this.vAcceptNoSeatLine = vAcceptNoSeatLine;
    this.vTicketRestrictions = vTicketRestrictions;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type. Callers can use
   * layout-specific calls on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind. After inflate with attachToParent true, this is the layout
    // root that was added to the parent, not the parent itself.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root gets no layout params from a parent,
   * so the caller must add it somewhere, for example as an activity's content view.
   */
  @NonNull
  public static PActyTrainBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. This satisfies the precondition of the
    // three-argument overload, which needs a parent only when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static PActyTrainBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then cast
    // and search the wrong view. Passing parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.p_acty_train_book, parent, false);
    // Attaching by hand after inflation keeps the result the same whether or not the caller
    // attaches. In both cases bind receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id found by bind surfaces here as the same NullPointerException, after the root
    // has already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout, for example a view inflated
   * elsewhere from the same layout. Each lookup is required. The first one that returns null ends
   * the pass, and no partial binding is ever returned.
   */
  @NonNull
  public static PActyTrainBookBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed. The error
    // message below relies on this.
    int id;
    // The labeled block lets every failed lookup jump straight to the single error path after it.
    // Code inside the block can only leave it through the final return or one of these breaks.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first in this order is
      // named in the exception. Example: without both bottom_price_details and tv_warn, the
      // message names bottom_price_details.
      id = R.id.bottom_price_details;
      BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under rootView. The typed assignment above
      // also fails at runtime if the found view is of an incompatible class.
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_accept_no_seat;
      CheckBox cbAcceptNoSeat = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptNoSeat == null) {
        break missingId;
      }

      id = R.id.cb_book_notice;
      CheckBox cbBookNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBookNotice == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectPView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      // The lookup id custom_train_account feeds the field customEvnoFen. Renaming either side
      // alone breaks the link between layout and field.
      id = R.id.custom_train_account;
      TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
      if (customEvnoFen == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectPView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      // Typed as View, so any element type carrying iv_theme_bg passes this lookup.
      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_accept_no_seat;
      LinearLayout llAcceptNoSeat = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptNoSeat == null) {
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

      id = R.id.ll_select_seat;
      LinearLayout llSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeat == null) {
        break missingId;
      }

      id = R.id.ll_select_seat_container;
      LinearLayout llSelectSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeatContainer == null) {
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

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_details_skip;
      LinearLayout llTrainDetailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetailsSkip == null) {
        break missingId;
      }

      id = R.id.ll_train_details_view;
      LinearLayout llTrainDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_train_origin_container;
      LinearLayout llTrainOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainOriginContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_origin_view;
      LinearLayout llTrainOriginView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainOriginView == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_code;
      LinearLayout llTrainSnatchCode = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchCode == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_container;
      LinearLayout llTrainSnatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_date;
      LinearLayout llTrainSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchDate == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_deadline;
      LinearLayout llTrainSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_seats;
      LinearLayout llTrainSnatchSeats = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchSeats == null) {
        break missingId;
      }

      id = R.id.ll_train_snatch_view;
      LinearLayout llTrainSnatchView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainSnatchView == null) {
        break missingId;
      }

      id = R.id.ll_train_transfer_view;
      LinearLayout llTrainTransferView = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTransferView == null) {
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

      id = R.id.rv_select_seat;
      RecyclerView rvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSeat == null) {
        break missingId;
      }

      id = R.id.rv_train_snatch_deadline;
      RecyclerView rvTrainSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_seat_ticket_explain;
      TextView tvSeatTicketExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTicketExplain == null) {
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

      id = R.id.tv_train_snatch_code;
      MyTextView tvTrainSnatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSnatchCode == null) {
        break missingId;
      }

      id = R.id.tv_train_snatch_date;
      MyTextView tvTrainSnatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSnatchDate == null) {
        break missingId;
      }

      id = R.id.tv_train_snatch_seats;
      MyTextView tvTrainSnatchSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSnatchSeats == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.v_accept_no_seat_line;
      View vAcceptNoSeatLine = ViewBindings.findChildViewById(rootView, id);
      if (vAcceptNoSeatLine == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below proves all listed views were found.
      id = R.id.v_ticket_restrictions;
      View vTicketRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (vTicketRestrictions == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A root of any other class
      // throws ClassCastException here, after all child lookups have already succeeded.
      return new PActyTrainBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbAcceptNoSeat, cbBookNotice, customContactSelect, customEvnoFen,
          customTravelerSelect, ivThemeBg, llAcceptNoSeat, llBookNoticeContainer, llContactSelect,
          llSelectSeat, llSelectSeatContainer, llTicketRestrictionsRule, llTipContainer,
          llTrainContainer, llTrainDetailsSkip, llTrainDetailsView, llTrainOriginContainer,
          llTrainOriginView, llTrainSnatchCode, llTrainSnatchContainer, llTrainSnatchDate,
          llTrainSnatchDeadline, llTrainSnatchSeats, llTrainSnatchView, llTrainTransferView,
          llTravelerSelect, nsvContainer, rvSelectSeat, rvTrainSnatchDeadline, topBarContainer,
          tvBookNoticeTitle, tvChangeTag, tvHotelConfirmNumber, tvSeatTicketExplain,
          tvTicketRestrictionsRule, tvTip, tvTrainSnatchCode, tvTrainSnatchDate, tvTrainSnatchSeats,
          tvWarn, vAcceptNoSeatLine, vTicketRestrictions);
    }
    // Reached only through a break, with id holding the failing resource id. Turning it into its
    // full resource name makes the message name the exact missing view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never have to null-check the binding. Example:
    // a layout lacking tv_tip fails here with a message ending in the resource name of tv_tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
