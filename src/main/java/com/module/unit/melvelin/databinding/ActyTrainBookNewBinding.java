/*
 * Collects typed references to the root RelativeLayout and 58 child views of the
 * acty_train_book_new layout, so a screen can reach them without doing its own lookups. Creation
 * follows one path: the one-argument inflate calls the three-argument inflate, which inflates the
 * layout and passes its root to bind. bind looks up each id in a fixed order and hands all the
 * results to the constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id, so bind never returns an instance with a missing view.
 * Every field is final and set once in the constructor, and the class keeps no other state.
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
import com.module.unit.melvelin.components.train.TranAccountView;
import com.module.unit.melvelin.components.traveler.TravelerSelectNewView;

/**
 * 火车票-预订页布局, 与 XML_ID 一一对应
 *
 */
public final class ActyTrainBookNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * This field is filled by a lookup that casts the found view to BottomSheetNewView, as are the
     * other fields typed with this project's widget classes. The layout must therefore declare
     * bottom_price_details with this class or a subclass, or bind fails with a ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final BottomSheetNewView bottomPriceDetails;
    @NonNull
    public final BottomNextStepNewView bottomPriceNextStep;
    /**
     * cbAcceptNoSeat, cbBookNotice and cbQuietCoach are plain CheckBox widgets. bind reads and
     * writes no checked state, so whatever the layout XML sets is their starting state.
     */
    @NonNull
    public final CheckBox cbAcceptNoSeat;
    @NonNull
    public final CheckBox cbBookNotice;
    @NonNull
    public final CheckBox cbQuietCoach;
    /**
     * A ComposeView draws nothing until content is supplied through its setContent method. bind
     * only finds this view, so the screen must set that content itself.
     */
    @NonNull
    public final ComposeView composeBookingRewards;
    @NonNull
    public final HsApplyCodeBookView customApplyCode;
    @NonNull
    public final UploadAttachFileNewView customAttachFileSelect;
    @NonNull
    public final ContactSelectNewView customContactSelect;
    @NonNull
    public final BookOtherInfoView customOtherInfo;
    /**
     * Filled from the view with id custom_train_account, not from an id that matches this field
     * name, so searching the layout XML for the field name finds nothing.
     */
    @NonNull
    public final TranAccountView customEvnoFen;
    @NonNull
    public final TravelerSelectNewView customTravelerSelect;
    @NonNull
    public final VettingInfoView customVettingInfo;
    /**
     * Declared as plain View, so bind accepts any widget class the layout uses for iv_theme_bg,
     * with no cast check. Code that needs methods of a narrower class must cast it and carries the
     * ClassCastException risk itself.
     */
    @NonNull
    public final View ivThemeBg;
    @NonNull
    public final LinearLayout llAcceptNoSeat;
    @NonNull
    public final LinearLayout llAttachFileSelect;
    @NonNull
    public final LinearLayout llBookNoticeContainer;
    @NonNull
    public final LinearLayout llContactSelect;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llOtherInfoContainer;
    @NonNull
    public final LinearLayout llQuietCoach;
    @NonNull
    public final LinearLayout llSeatCheckboxContainer;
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
    @NonNull
    public final LinearLayout llVettingContainer;
    /**
     * The binding stores the scroll container but sets no scroll position. Like other scroll
     * views, a NestedScrollView accepts only one direct child, so anything added to it in the
     * layout must go inside that child.
     */
    @NonNull
    public final NestedScrollView nsvContainer;
    /**
     * The binding sets neither an adapter nor a layout manager on this RecyclerView or on
     * rvTrainSnatchDeadline. A RecyclerView lays out no items until the caller supplies both.
     */
    @NonNull
    public final RecyclerView rvSelectSeat;
    @NonNull
    public final RecyclerView rvTrainSnatchDeadline;
    /**
     * The lookup casts to XmlTitleBar, so top_bar_container must be that class or a subclass in
     * the layout.
     */
    @NonNull
    public final XmlTitleBar topBarContainer;
    @NonNull
    public final TextView tvBookNoticeTitle;
    @NonNull
    public final TextView tvChangeTag;
    @NonNull
    public final TextView tvHotelConfirmNumber;
    @NonNull
    public final TextView tvQuietCoach;
    @NonNull
    public final TextView tvSeatTicketExplain;
    @NonNull
    public final TextView tvTicketRestrictionsRule;
    @NonNull
    public final TextView tvTip;
    /**
     * Typed as MyTextView, unlike the TextView fields around it. tv_train_snatch_code,
     * tv_train_snatch_date and tv_train_snatch_seats must each be MyTextView or a subclass in the
     * layout; replacing one with a plain TextView makes bind throw a ClassCastException.
     */
    @NonNull
    public final MyTextView tvTrainSnatchCode;
    @NonNull
    public final MyTextView tvTrainSnatchDate;
    @NonNull
    public final MyTextView tvTrainSnatchSeats;
    @NonNull
    public final TextView tvWarn;
    /**
     * vContainer, vSeatCheckboxLine and vTicketRestrictions are plain View fields like ivThemeBg,
     * so any widget class used for them passes bind without a type check.
     */
    @NonNull
    public final View vContainer;
    @NonNull
    public final View vSeatCheckboxLine;
    @NonNull
    public final View vTicketRestrictions;

    public ActyTrainBookNewBinding(
            @NonNull RelativeLayout rootLayout, @NonNull BottomSheetNewView bottomPriceDetails,
            @NonNull BottomNextStepNewView bottomPriceNextStep, @NonNull CheckBox cbAcceptNoSeat,
            @NonNull CheckBox cbBookNotice, @NonNull CheckBox cbQuietCoach,
            @NonNull ComposeView composeBookingRewards, @NonNull HsApplyCodeBookView customApplyCode,
            @NonNull UploadAttachFileNewView customAttachFileSelect,
            @NonNull ContactSelectNewView customContactSelect, @NonNull BookOtherInfoView customOtherInfo,
            @NonNull TranAccountView customEvnoFen,
            @NonNull TravelerSelectNewView customTravelerSelect,
            @NonNull VettingInfoView customVettingInfo, @NonNull View ivThemeBg,
            @NonNull LinearLayout llAcceptNoSeat, @NonNull LinearLayout llAttachFileSelect,
            @NonNull LinearLayout llBookNoticeContainer, @NonNull LinearLayout llContactSelect,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llOtherInfoContainer,
            @NonNull LinearLayout llQuietCoach, @NonNull LinearLayout llSeatCheckboxContainer,
            @NonNull LinearLayout llSelectSeat, @NonNull LinearLayout llSelectSeatContainer,
            @NonNull LinearLayout llTicketRestrictionsRule, @NonNull LinearLayout llTipContainer,
            @NonNull LinearLayout llTrainContainer, @NonNull LinearLayout llTrainDetailsSkip,
            @NonNull LinearLayout llTrainDetailsView, @NonNull LinearLayout llTrainOriginContainer,
            @NonNull LinearLayout llTrainOriginView, @NonNull LinearLayout llTrainSnatchCode,
            @NonNull LinearLayout llTrainSnatchContainer, @NonNull LinearLayout llTrainSnatchDate,
            @NonNull LinearLayout llTrainSnatchDeadline, @NonNull LinearLayout llTrainSnatchSeats,
            @NonNull LinearLayout llTrainSnatchView, @NonNull LinearLayout llTrainTransferView,
            @NonNull LinearLayout llTravelerSelect, @NonNull LinearLayout llVettingContainer,
            @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvSelectSeat,
            @NonNull RecyclerView rvTrainSnatchDeadline, @NonNull XmlTitleBar topBarContainer,
            @NonNull TextView tvBookNoticeTitle, @NonNull TextView tvChangeTag,
            @NonNull TextView tvHotelConfirmNumber, @NonNull TextView tvQuietCoach,
            @NonNull TextView tvSeatTicketExplain, @NonNull TextView tvTicketRestrictionsRule,
            @NonNull TextView tvTip, @NonNull MyTextView tvTrainSnatchCode,
            @NonNull MyTextView tvTrainSnatchDate, @NonNull MyTextView tvTrainSnatchSeats,
            @NonNull TextView tvWarn, @NonNull View vContainer, @NonNull View vSeatCheckboxLine,
            @NonNull View vTicketRestrictions) {
        // Each assignment copies one parameter into the field of the same name, one per field.
        // Adding a view therefore means adding a field, a parameter, an assignment and a lookup in
        // bind, each in the matching position.
        this.rootLayout = rootLayout;
        this.bottomPriceDetails = bottomPriceDetails;
        this.bottomPriceNextStep = bottomPriceNextStep;
        this.cbAcceptNoSeat = cbAcceptNoSeat;
        this.cbBookNotice = cbBookNotice;
        this.cbQuietCoach = cbQuietCoach;
        this.composeBookingRewards = composeBookingRewards;
        this.customApplyCode = customApplyCode;
        this.customAttachFileSelect = customAttachFileSelect;
        this.customContactSelect = customContactSelect;
        this.customOtherInfo = customOtherInfo;
        this.customEvnoFen = customEvnoFen;
        this.customTravelerSelect = customTravelerSelect;
        this.customVettingInfo = customVettingInfo;
        this.ivThemeBg = ivThemeBg;
        this.llAcceptNoSeat = llAcceptNoSeat;
        this.llAttachFileSelect = llAttachFileSelect;
        this.llBookNoticeContainer = llBookNoticeContainer;
        this.llContactSelect = llContactSelect;
        this.llContainer = llContainer;
        this.llOtherInfoContainer = llOtherInfoContainer;
        this.llQuietCoach = llQuietCoach;
        this.llSeatCheckboxContainer = llSeatCheckboxContainer;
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
        this.llVettingContainer = llVettingContainer;
        this.nsvContainer = nsvContainer;
        this.rvSelectSeat = rvSelectSeat;
        this.rvTrainSnatchDeadline = rvTrainSnatchDeadline;
        this.topBarContainer = topBarContainer;
        this.tvBookNoticeTitle = tvBookNoticeTitle;
        this.tvChangeTag = tvChangeTag;
        this.tvHotelConfirmNumber = tvHotelConfirmNumber;
        this.tvQuietCoach = tvQuietCoach;
        this.tvSeatTicketExplain = tvSeatTicketExplain;
        this.tvTicketRestrictionsRule = tvTicketRestrictionsRule;
        this.tvTip = tvTip;
        this.tvTrainSnatchCode = tvTrainSnatchCode;
        this.tvTrainSnatchDate = tvTrainSnatchDate;
        this.tvTrainSnatchSeats = tvTrainSnatchSeats;
        this.tvWarn = tvWarn;
        this.vContainer = vContainer;
        this.vSeatCheckboxLine = vSeatCheckboxLine;
        this.vTicketRestrictions = vTicketRestrictions;
    }

    /**
     * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers get
     * the root without a cast. This is the view to hand to setContentView or to add to a
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored field rather than searching again, so repeated calls on one binding
        // give the same object.
        return rootLayout;
    }

    /**
     * Inflates a fresh view tree on each call, so two calls give two independent bindings over
     * separate views. When a parent is given, the inflater uses it to build layout params for the
     * root that suit the parent's type, even though the root is not attached during inflation.
     */
    @NonNull
    public static ActyTrainBookNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater returns the parent rather
        // than the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.acty_train_book_new, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException. addView appends the root as the parent's last child, after
        // inflation has finished.
        if (attachToParent) {
            parent.addView(root);
        }
        // Passing the new root straight to bind means a layout that lacks an expected id fails
        // here, at creation, with bind's NullPointerException, and not later when the view is
        // first used.
        return bind(root);
    }

    /**
     * Shortcut for inflating with no parent and no attachment. This is the usual form when the
     * result becomes an activity's content view.
     */
    @NonNull
    public static ActyTrainBookNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root. The layout_
        // attributes on the root element are dropped, and the root takes whatever layout params
        // the container it is later added to supplies.
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root of acty_train_book_new, or any RelativeLayout tree holding all 58 ids with
     * matching classes. It searches below rootView, checks each result in turn, and returns a
     * binding only if every view is found.
     */
    @NonNull
    public static ActyTrainBookNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // view whose lookup failed. The error message at the end reads it.
        int id;
        // A break out of missingId skips the rest of the block and lands on the error path after
        // it. The successful path never reaches that code, because it returns from inside the
        // block.
        missingId:
        {
            // The id is stored before each lookup, so whichever lookup comes back null leaves its
            // own id in this variable.
            id = R.id.bottom_price_details;
            // findChildViewById calls findViewById on each direct child of rootView. It returns
            // null when rootView is not a ViewGroup or no descendant has the id. The result is
            // cast to the declared type at this assignment.
            BottomSheetNewView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the search at once. The views found earlier are discarded and the
            // later ids are never checked.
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

            id = R.id.cb_quiet_coach;
            CheckBox cbQuietCoach = ViewBindings.findChildViewById(rootView, id);
            if (cbQuietCoach == null) {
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

            id = R.id.custom_contact_select;
            ContactSelectNewView customContactSelect = ViewBindings.findChildViewById(rootView, id);
            if (customContactSelect == null) {
                break missingId;
            }

            id = R.id.custom_other_info;
            BookOtherInfoView customOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (customOtherInfo == null) {
                break missingId;
            }

            // The local variable is named after the field customEvnoFen, not after the id
            // custom_train_account that it is looked up by.
            id = R.id.custom_train_account;
            TranAccountView customEvnoFen = ViewBindings.findChildViewById(rootView, id);
            if (customEvnoFen == null) {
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

            // Assigned to a plain View, so no cast check runs here and only the view's presence is
            // tested.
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

            id = R.id.ll_other_info_container;
            LinearLayout llOtherInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_quiet_coach;
            LinearLayout llQuietCoach = ViewBindings.findChildViewById(rootView, id);
            if (llQuietCoach == null) {
                break missingId;
            }

            id = R.id.ll_seat_checkbox_container;
            LinearLayout llSeatCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSeatCheckboxContainer == null) {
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

            id = R.id.ll_vetting_container;
            LinearLayout llVettingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llVettingContainer == null) {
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

            id = R.id.tv_quiet_coach;
            TextView tvQuietCoach = ViewBindings.findChildViewById(rootView, id);
            if (tvQuietCoach == null) {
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

            // This lookup and the next two assign to MyTextView. Each fails with a
            // ClassCastException, not a break, if the layout uses another TextView class for that
            // id.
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

            // tv_warn is looked up after the three MyTextView fields. If both tv_train_snatch_code
            // and tv_warn are missing, the error names tv_train_snatch_code, because its lookup
            // runs first and the break stops the search there.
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

            id = R.id.v_seat_checkbox_line;
            View vSeatCheckboxLine = ViewBindings.findChildViewById(rootView, id);
            if (vSeatCheckboxLine == null) {
                break missingId;
            }

            // Last of the 58 lookups. Getting past its null check means every required view was
            // found and is non-null.
            id = R.id.v_ticket_restrictions;
            View vTicketRestrictions = ViewBindings.findChildViewById(rootView, id);
            if (vTicketRestrictions == null) {
                break missingId;
            }

            // The root itself is never looked up; it is cast straight to RelativeLayout here. A
            // rootView of another class therefore throws a ClassCastException at this point
            // instead of the missing-view error. The arguments follow the constructor's parameter
            // order.
            return new ActyTrainBookNewBinding((RelativeLayout) rootView, bottomPriceDetails,
                    bottomPriceNextStep, cbAcceptNoSeat, cbBookNotice, cbQuietCoach,
                    composeBookingRewards, customApplyCode, customAttachFileSelect,
                    customContactSelect, customOtherInfo, customEvnoFen, customTravelerSelect,
                    customVettingInfo, ivThemeBg, llAcceptNoSeat, llAttachFileSelect,
                    llBookNoticeContainer, llContactSelect, llContainer, llOtherInfoContainer,
                    llQuietCoach, llSeatCheckboxContainer, llSelectSeat, llSelectSeatContainer,
                    llTicketRestrictionsRule, llTipContainer, llTrainContainer, llTrainDetailsSkip,
                    llTrainDetailsView, llTrainOriginContainer, llTrainOriginView,
                    llTrainSnatchCode, llTrainSnatchContainer, llTrainSnatchDate,
                    llTrainSnatchDeadline, llTrainSnatchSeats, llTrainSnatchView,
                    llTrainTransferView, llTravelerSelect, llVettingContainer, nsvContainer,
                    rvSelectSeat, rvTrainSnatchDeadline, topBarContainer, tvBookNoticeTitle,
                    tvChangeTag, tvHotelConfirmNumber, tvQuietCoach, tvSeatTicketExplain,
                    tvTicketRestrictionsRule, tvTip, tvTrainSnatchCode, tvTrainSnatchDate,
                    tvTrainSnatchSeats, tvWarn, vContainer, vSeatCheckboxLine, vTicketRestrictions);
        }
        // getResourceName returns the full "package:type/entry" name, for example
        // "com.module.unit.melvelin:id/tv_warn" when tv_warn is absent. This makes the thrown
        // message name the view to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means bind never returns null, so callers need no null check on its result.
        // Only the first missing id in lookup order is reported, so a layout missing several views
        // reports them one at a time, each only once the earlier ones exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
