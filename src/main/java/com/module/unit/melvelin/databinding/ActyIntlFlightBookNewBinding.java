/*
 * Connects the international flight booking screen's layout to Java code. The code inflates that
 * layout and finds each required child view by its resource id. `inflate` builds the view tree
 * from the layout resource and may attach it to a parent. It then hands the root to `bind`. `bind`
 * looks up each child view in a fixed order, casts it to its expected type and passes them all to
 * the constructor, which keeps final references for the screen code. If any lookup returns null,
 * `bind` stops at that view and throws an exception that names the missing resource id, so no
 * binding is ever built with absent views.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.business.vetting.view.VettingInfoView;
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView;
import com.module.unit.melvelin.components.contact.ContactSelectNewView;
import com.module.unit.melvelin.components.insurance.InsuranceSelectView;
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView;
import com.module.unit.melvelin.components.traveler.TravelerSelectNewView;

/**
 * 国际航班订单预定页面
 */
public final class ActyIntlFlightBookNewBinding implements ViewBinding {

    /**
     * Holds the view passed to `bind`, cast to `RelativeLayout`, and is what `getRoot` returns.
     * This root is not looked up by id, so if the layout's root element is some other type, the
     * cast in `bind` throws `ClassCastException`.
     */
    public final RelativeLayout rootLayout;//根节点

    /**
     * Each field from here down is assigned once in the constructor. When the binding comes from
     * `bind`, every one is non-null, because `bind` throws before construction if any lookup
     * fails.
     */
    public final BottomSheetNewView bottomPriceDetails;//底部价格详情
    public final BottomNextStepNewView bottomPriceNextStep;//底部价格及下一步
    public final CheckBox cbBookNotice;//CheckBox 预定须知
    /**
     * A `ComposeView` placed inside this view-based layout. It is required like the others, so
     * `bind` fails if the layout lacks this id.
     */
    public final ComposeView composeBookingRewards;
    public final HsApplyCodeBookView customApplyCode;
    public final UploadAttachFileNewView customAttachFileSelect;//附件添加
    public final BookOtherInfoView customChangeInfo;//航班更改信息
    public final ContactSelectNewView customContactSelect;//联系人选择
    public final InsuranceSelectView customInsurancerSelect;//保险选择
    public final BookOtherInfoView customOtherInfo;//其他信息录入
    public final TravelerSelectNewView customTravelerSelect;//出行人选择
    public final VettingInfoView customVettingInfo;//审核信息
    /**
     * Typed as plain `View`, so `bind` applies no cast here. Whatever view type the layout
     * declares under this id is accepted.
     */
    public final View ivThemeBg;
    public final LinearLayout llAttachFileSelect;//附件添加布局
    public final LinearLayout llBookNoticeContainer;//预定须知
    public final LinearLayout llChangeInfoContainer;//航班更改信息布局
    public final LinearLayout llContactSelect;//联系人选择布局
    public final LinearLayout llContainer;
    public final LinearLayout llFlightContainer;//机票航程布局
    public final LinearLayout llFlightDetailsSkip;//航班详情跳转
    public final LinearLayout llFlightOriginContainer;//机票行程布局
    public final LinearLayout llFlightOriginView;
    public final LinearLayout llInsuranceSelect;//保险选择布局
    public final LinearLayout llIntlFlightDetailsView;//国际航班详情
    public final LinearLayout llOtherInfoContainer;//其他信息录入布局
    public final LinearLayout llTicketRestrictionsRule;//机票限制条件
    public final LinearLayout llTipContainer;//提示布局
    public final LinearLayout llTravelerSelect;//出行人选择布局
    public final LinearLayout llVettingContainer;//审核信息布局
    public final NestedScrollView nsvContainer;
    public final XmlTitleBar topBarContainer;//顶部导航栏
    public final TextView tvBookNoticeTitle;
    public final TextView tvChangeTag;//更改标签
    public final TextView tvHotelConfirmNumber;
    public final TextView tvTip;
    public final TextView tvWarn;//提示
    /**
     * Also typed as plain `View`, so `bind` accepts any view type under this id without casting.
     */
    public final View vContainer;

    /**
     * Stores the references only and does no null checks of its own; `bind` supplies that
     * guarantee. Arguments are positional. Two are `BookOtherInfoView` (change info and other
     * info), and many are `LinearLayout`, so passing them in a different order still compiles but
     * silently wires the wrong views to the fields.
     */
    public ActyIntlFlightBookNewBinding(RelativeLayout rootView, BottomSheetNewView bottomPriceDetails,
                                        BottomNextStepNewView bottomPriceNextStep, CheckBox cbBookNotice,
                                        ComposeView composeBookingRewards, HsApplyCodeBookView customApplyCode,
                                        UploadAttachFileNewView customAttachFileSelect, BookOtherInfoView customChangeInfo,
                                        ContactSelectNewView customContactSelect, InsuranceSelectView customInsurancerSelect,
                                        BookOtherInfoView customOtherInfo, TravelerSelectNewView customTravelerSelect,
                                        VettingInfoView customVettingInfo, View ivThemeBg,
                                        LinearLayout llAttachFileSelect, LinearLayout llBookNoticeContainer,
                                        LinearLayout llChangeInfoContainer, LinearLayout llContactSelect,
                                        LinearLayout llContainer, LinearLayout llFlightContainer,
                                        LinearLayout llFlightDetailsSkip, LinearLayout llFlightOriginContainer,
                                        LinearLayout llFlightOriginView, LinearLayout llInsuranceSelect,
                                        LinearLayout llIntlFlightDetailsView, LinearLayout llOtherInfoContainer,
                                        LinearLayout llTicketRestrictionsRule, LinearLayout llTipContainer,
                                        LinearLayout llTravelerSelect, LinearLayout llVettingContainer,
                                        NestedScrollView nsvContainer, XmlTitleBar topBarContainer,
                                        TextView tvBookNoticeTitle, TextView tvChangeTag,
                                        TextView tvHotelConfirmNumber, TextView tvTip,
                                        TextView tvWarn, View vContainer) {
        // The parameter is named `rootView` but lands in `rootLayout`, the field `getRoot` reads.
        this.rootLayout = rootView;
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
        this.llFlightOriginContainer = llFlightOriginContainer;
        this.llFlightOriginView = llFlightOriginView;
        this.llInsuranceSelect = llInsuranceSelect;
        this.llIntlFlightDetailsView = llIntlFlightDetailsView;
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
        this.tvTip = tvTip;
        this.tvWarn = tvWarn;
        this.vContainer = vContainer;
    }

    public static ActyIntlFlightBookNewBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach. The inflated root therefore gets no layout params
        // from a parent, and the caller must put `getRoot()` on screen itself, for example as the
        // activity's content view.
        return inflate(inflater, null, false);
    }

    public static ActyIntlFlightBookNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates with attach set to false, even when `attachToParent` is true. Passing
        // `parent` still lets the inflater build layout params from it; the attach itself is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.acty_intl_flight_book_new, parent, false);
        if (attachToParent) {
            // Runs only when asked to attach. With `attachToParent` true and a null `parent`, this
            // call throws `NullPointerException`, so that combination is not allowed.
            parent.addView(root);
        }
        // Binding runs after any attach, on the root just inflated. The lookups search this
        // subtree regardless of whether it is attached yet.
        return ActyIntlFlightBookNewBinding.bind(root);
    }

    public static ActyIntlFlightBookNewBinding bind(View rootView) {
        // Tracks the id of the lookup in progress. When a lookup fails, this value names the
        // missing view in the error message. The initial 0 is never used for the message, because
        // the first statement in the block overwrites it.
        int id = 0;
        // A labeled block used as an early exit. Any `break missingId` jumps past the `return` to
        // the error code after the block, and the only normal way out is that `return`. Every
        // lookup below repeats the same three steps: set `id`, search, break on null.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first failure. For example, if the
            // layout has no `custom_apply_code`, the five lookups before it succeed. `id` then
            // holds `R.id.custom_apply_code` when the break happens, the later lookups never run,
            // and the exception names that resource.
            id = R.id.bottom_price_details;
            // `ViewBindings.findChildViewById` searches the descendants of `rootView` for the id
            // and returns null if nothing matches. A view that exists but has a different type is
            // not caught here: the cast throws `ClassCastException` instead of taking the
            // missing-id path.
            BottomSheetNewView bottomPriceDetails = (BottomSheetNewView) ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceDetails == null) {
                break missingId;
            }

            id = R.id.bottom_price_next_step;
            BottomNextStepNewView bottomPriceNextStep = (BottomNextStepNewView) ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceNextStep == null) {
                break missingId;
            }

            id = R.id.cb_book_notice;
            CheckBox cbBookNotice = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbBookNotice == null) {
                break missingId;
            }

            id = R.id.compose_booking_rewards;
            ComposeView composeBookingRewards = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeBookingRewards == null) {
                break missingId;
            }

            id = R.id.custom_apply_code;
            HsApplyCodeBookView customApplyCode = (HsApplyCodeBookView) ViewBindings.findChildViewById(rootView, id);
            if (customApplyCode == null) {
                break missingId;
            }

            id = R.id.custom_attach_file_select;
            UploadAttachFileNewView customAttachFileSelect = (UploadAttachFileNewView) ViewBindings.findChildViewById(rootView, id);
            if (customAttachFileSelect == null) {
                break missingId;
            }

            id = R.id.custom_change_info;
            BookOtherInfoView customChangeInfo = (BookOtherInfoView) ViewBindings.findChildViewById(rootView, id);
            if (customChangeInfo == null) {
                break missingId;
            }

            id = R.id.custom_contact_select;
            ContactSelectNewView customContactSelect = (ContactSelectNewView) ViewBindings.findChildViewById(rootView, id);
            if (customContactSelect == null) {
                break missingId;
            }

            id = R.id.custom_insurancer_select;
            InsuranceSelectView customInsurancerSelect = (InsuranceSelectView) ViewBindings.findChildViewById(rootView, id);
            if (customInsurancerSelect == null) {
                break missingId;
            }

            id = R.id.custom_other_info;
            BookOtherInfoView customOtherInfo = (BookOtherInfoView) ViewBindings.findChildViewById(rootView, id);
            if (customOtherInfo == null) {
                break missingId;
            }

            id = R.id.custom_traveler_select;
            TravelerSelectNewView customTravelerSelect = (TravelerSelectNewView) ViewBindings.findChildViewById(rootView, id);
            if (customTravelerSelect == null) {
                break missingId;
            }

            id = R.id.custom_vetting_info;
            VettingInfoView customVettingInfo = (VettingInfoView) ViewBindings.findChildViewById(rootView, id);
            if (customVettingInfo == null) {
                break missingId;
            }

            id = R.id.iv_theme_bg;
            // No cast is needed because the field type is `View`, so only a missing id can fail
            // this step.
            View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBg == null) {
                break missingId;
            }

            id = R.id.ll_attach_file_select;
            LinearLayout llAttachFileSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAttachFileSelect == null) {
                break missingId;
            }

            id = R.id.ll_book_notice_container;
            LinearLayout llBookNoticeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBookNoticeContainer == null) {
                break missingId;
            }

            id = R.id.ll_change_info_container;
            LinearLayout llChangeInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChangeInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_contact_select;
            LinearLayout llContactSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContactSelect == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_container;
            LinearLayout llFlightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFlightContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_details_skip;
            LinearLayout llFlightDetailsSkip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFlightDetailsSkip == null) {
                break missingId;
            }

            id = R.id.ll_flight_origin_container;
            LinearLayout llFlightOriginContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFlightOriginContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_origin_view;
            LinearLayout llFlightOriginView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFlightOriginView == null) {
                break missingId;
            }

            id = R.id.ll_insurance_select;
            LinearLayout llInsuranceSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInsuranceSelect == null) {
                break missingId;
            }

            id = R.id.ll_intl_flight_details_view;
            LinearLayout llIntlFlightDetailsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIntlFlightDetailsView == null) {
                break missingId;
            }

            id = R.id.ll_other_info_container;
            LinearLayout llOtherInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_ticket_restrictions_rule;
            LinearLayout llTicketRestrictionsRule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTicketRestrictionsRule == null) {
                break missingId;
            }

            id = R.id.ll_tip_container;
            LinearLayout llTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTipContainer == null) {
                break missingId;
            }

            id = R.id.ll_traveler_select;
            LinearLayout llTravelerSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTravelerSelect == null) {
                break missingId;
            }

            id = R.id.ll_vetting_container;
            LinearLayout llVettingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVettingContainer == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            // The title bar is found by id like any other child, so it must sit inside the
            // inflated layout rather than being supplied by the activity.
            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = (XmlTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_book_notice_title;
            TextView tvBookNoticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tv_change_tag;
            TextView tvChangeTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTag == null) {
                break missingId;
            }

            id = R.id.tv_hotel_confirm_number;
            TextView tvHotelConfirmNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHotelConfirmNumber == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_warn;
            TextView tvWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWarn == null) {
                break missingId;
            }

            id = R.id.v_container;
            // As with `ivThemeBg`, this lookup is uncast and can fail only by returning null.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                // This is the last lookup. Reaching the `return` below means every required view
                // was found.
                break missingId;
            }

            // Every lookup succeeded at this point. The arguments must follow the constructor's
            // parameter order exactly, and the root is cast here rather than looked up, as noted
            // on `rootLayout`.
            return new ActyIntlFlightBookNewBinding((RelativeLayout) rootView, bottomPriceDetails,
                    bottomPriceNextStep, cbBookNotice, composeBookingRewards, customApplyCode, customAttachFileSelect,
                    customChangeInfo, customContactSelect, customInsurancerSelect, customOtherInfo, customTravelerSelect,
                    customVettingInfo, ivThemeBg, llAttachFileSelect, llBookNoticeContainer,
                    llChangeInfoContainer, llContactSelect, llContainer, llFlightContainer, llFlightDetailsSkip,
                    llFlightOriginContainer, llFlightOriginView, llInsuranceSelect, llIntlFlightDetailsView,
                    llOtherInfoContainer, llTicketRestrictionsRule, llTipContainer, llTravelerSelect,
                    llVettingContainer, nsvContainer, topBarContainer, tvBookNoticeTitle, tvChangeTag,
                    tvHotelConfirmNumber, tvTip, tvWarn, vContainer);
        }
        // Reached only through a `break`, with `id` set to the failed lookup. `getResourceName`
        // turns the numeric id into the standard "package:type/entry" name, which makes the
        // message readable. It throws `Resources.NotFoundException` if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means callers never receive a binding with a null field. A layout
        // change that removes or renames one of these ids shows up as this exception the first
        // time the screen binds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Implements `ViewBinding`. It returns the same stored root on every call, with no lookup or
     * allocation.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
