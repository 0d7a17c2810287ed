/*
 * Turns the layout R.layout.acty_hotel_order_refund into one object that holds typed references to
 * its root RelativeLayout and eighteen child views found by id. Control runs from inflate to bind
 * to the private constructor. inflate builds the view tree, bind looks up each required id under
 * the root and stops at the first one that is absent, and the constructor only stores what bind
 * found. The fields are final, so a binding stays tied to the one view tree it was built from, and
 * callers reach the views only through the public fields and getRoot.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.module.unit.melvelin.R;

/**
 * 类          名    : ActyHotelOrderRefundBinding
 * 功          能    : 酒店订单退款详情
 */
public final class ActyHotelOrderRefundBinding implements ViewBinding {
    /**
     * The view handed to bind, kept so getRoot can return it with its concrete RelativeLayout
     * type; bind casts it, so the top element of the layout must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field below is set once, from a lookup in bind that was already checked
     * against null, so callers can use it without a null test for as long as they hold the
     * binding.
     */
    @NonNull
    public final BottomSheetView bottomPriceDetails;

    @NonNull
    public final BottomNextStepView bottomPriceNextStep;

    /**
     * The three CellSmallInput fields share a type and differ only by id (cell_small_reason,
     * cell_small_room, cell_small_time), so swapping those ids in the layout raises no error; a
     * view whose type differs from the declared field type instead makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final CellSmallInput cellSmallReason;

    @NonNull
    public final CellSmallInput cellSmallRoom;

    @NonNull
    public final CellSmallInput cellSmallTime;

    @NonNull
    public final ImageView ivThemeBg;

    @NonNull
    public final LinearLayout llBaseInfoContainer;

    @NonNull
    public final LinearLayout llHotelCancelRule;

    @NonNull
    public final LinearLayout llHotelInfoContainer;

    @NonNull
    public final RecyclerView rvQuickTraveler;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvHotelCancelRule;

    @NonNull
    public final TextView tvHotelDate;

    @NonNull
    public final TextView tvHotelName;

    @NonNull
    public final TextView tvHotelRoomInfo;

    @NonNull
    public final TextView tvHotelType;

    @NonNull
    public final TextView tvOtherTitle;

    /**
     * Declared as plain View, so any widget that carries R.id.v_container in the layout satisfies
     * it without a cast failure.
     */
    @NonNull
    public final View vContainer;

    /**
     * Private, so an instance can only come from bind, which calls this only once every lookup has
     * succeeded; the argument order must match the order in which bind passes the views.
     */
    private ActyHotelOrderRefundBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomSheetView bottomPriceDetails,
            @NonNull BottomNextStepView bottomPriceNextStep,
            @NonNull CellSmallInput cellSmallReason, @NonNull CellSmallInput cellSmallRoom,
            @NonNull CellSmallInput cellSmallTime, @NonNull ImageView ivThemeBg,
            @NonNull LinearLayout llBaseInfoContainer,
            @NonNull LinearLayout llHotelCancelRule,
            @NonNull LinearLayout llHotelInfoContainer, @NonNull RecyclerView rvQuickTraveler,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvHotelCancelRule,
            @NonNull TextView tvHotelDate,
            @NonNull TextView tvHotelName,
            @NonNull TextView tvHotelRoomInfo,
            @NonNull TextView tvHotelType,
            @NonNull TextView tvOtherTitle,
            @NonNull View vContainer) {
        this.rootView = rootView;
        this.bottomPriceDetails = bottomPriceDetails;
        this.bottomPriceNextStep = bottomPriceNextStep;
        this.cellSmallReason = cellSmallReason;
        this.cellSmallRoom = cellSmallRoom;
        this.cellSmallTime = cellSmallTime;
        this.ivThemeBg = ivThemeBg;
        this.llBaseInfoContainer = llBaseInfoContainer;
        this.llHotelCancelRule = llHotelCancelRule;
        this.llHotelInfoContainer = llHotelInfoContainer;
        this.rvQuickTraveler = rvQuickTraveler;
        this.topBarContainer = topBarContainer;
        this.tvHotelCancelRule = tvHotelCancelRule;
        this.tvHotelDate = tvHotelDate;
        this.tvHotelName = tvHotelName;
        this.tvHotelRoomInfo = tvHotelRoomInfo;
        this.tvHotelType = tvHotelType;
        this.tvOtherTitle = tvOtherTitle;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, not a new lookup.
        return rootView;
    }

    @NonNull
    public static ActyHotelOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the inflated root gets no layout params from a parent and is
        // attached to nothing, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyHotelOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot so that inflate returns the layout's own root rather
        // than parent; parent, when non-null, still supplies the layout params the root is given.
        View root = inflater.inflate(R.layout.acty_hotel_order_refund, parent, false);
        // Attaching happens here instead; parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so an inflated layout missing a required id fails here
        // rather than later at a field access.
        return bind(root);
    }

    /**
     * Can also be called on a view tree inflated elsewhere; it searches under rootView for each
     * required id in a fixed order and either returns a fully populated binding or throws.
     */
    @NonNull
    public static ActyHotelOrderRefundBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Labeled block: a break jumps straight past the return to the error code after the block,
        // and that code is otherwise unreachable because the block ends in a return.
        missingId:
        {
            // Lookups run in field order and the first absent id wins, so if both
            // bottom_price_details and tv_hotel_name were missing, only bottom_price_details would
            // be reported.
            id = R.id.bottom_price_details;
            BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceDetails == null) {
                break missingId;
            }

            id = R.id.bottom_price_next_step;
            BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceNextStep == null) {
                break missingId;
            }

            id = R.id.cell_small_reason;
            CellSmallInput cellSmallReason = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallReason == null) {
                break missingId;
            }

            id = R.id.cell_small_room;
            CellSmallInput cellSmallRoom = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallRoom == null) {
                break missingId;
            }

            id = R.id.cell_small_time;
            CellSmallInput cellSmallTime = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallTime == null) {
                break missingId;
            }

            id = R.id.iv_theme_bg;
            ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBg == null) {
                break missingId;
            }

            id = R.id.ll_base_info_container;
            LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_hotel_cancel_rule;
            LinearLayout llHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
            if (llHotelCancelRule == null) {
                break missingId;
            }

            id = R.id.ll_hotel_info_container;
            LinearLayout llHotelInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHotelInfoContainer == null) {
                break missingId;
            }

            id = R.id.rv_quick_traveler;
            RecyclerView rvQuickTraveler = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickTraveler == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_hotel_cancel_rule;
            TextView tvHotelCancelRule = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelCancelRule == null) {
                break missingId;
            }

            id = R.id.tv_hotel_date;
            TextView tvHotelDate = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelDate == null) {
                break missingId;
            }

            id = R.id.tv_hotel_name;
            TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelName == null) {
                break missingId;
            }

            id = R.id.tv_hotel_room_info;
            TextView tvHotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelRoomInfo == null) {
                break missingId;
            }

            id = R.id.tv_hotel_type;
            TextView tvHotelType = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelType == null) {
                break missingId;
            }

            id = R.id.tv_other_title;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all eighteen children were found.
            return new ActyHotelOrderRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
                    bottomPriceNextStep, cellSmallReason, cellSmallRoom, cellSmallTime, ivThemeBg,
                    llBaseInfoContainer, llHotelCancelRule, llHotelInfoContainer, rvQuickTraveler,
                    topBarContainer, tvHotelCancelRule, tvHotelDate, tvHotelName, tvHotelRoomInfo,
                    tvHotelType, tvOtherTitle, vContainer);
        }
        // id still holds the value set just before the failed lookup; for a missing tv_hotel_date,
        // getResourceName yields the package:id/tv_hotel_date form and the message ends with that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it propagates out of bind and through either
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
