/*
 * Binds the international flight-list item layout to typed view references, in the same way as the
 * domestic binding. inflate creates the view tree and always calls bind, and bind checks that each
 * of 21 required child views exists before the private constructor stores them. This layout
 * requires a tv_tax view. It does not require the item-description, cabin, child price and
 * near-departure views that the domestic layout needs. Every instance comes from bind, so every
 * field is non-null, and getRoot returns the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * 机票列表-国际
 */
public final class UAdapterFlightItemIntlBinding implements ViewBinding {
    /**
     * Private, with getRoot as the only accessor. bind casts the root to LinearLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from the Google flexbox library. The element under flex_container in this layout must
     * be a FlexboxLayout, or bind throws a ClassCastException at the assignment.
     */
    @NonNull
    public final FlexboxLayout flexContainer;

    @NonNull
    public final ImageView ivAir;

    @NonNull
    public final ImageView ivTripArrow;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llRecommendView;

    @NonNull
    public final LinearLayout llTransferContainer;

    @NonNull
    public final RelativeLayout rlMiddleContainer;

    @NonNull
    public final TextView tvArriveAirport;

    @NonNull
    public final MyTextView tvArriveTime;

    /**
     * One of several fields typed as the custom MyTextView. The lookup result is cast to that
     * class, so changing the widget in the layout requires changing this type too.
     */
    @NonNull
    public final MyTextView tvCurrency;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDepartAirport;

    @NonNull
    public final MyTextView tvDepartTime;

    @NonNull
    public final TextView tvFlightInfo;

    @NonNull
    public final TextView tvNegotiatedRate;

    @NonNull
    public final MyTextView tvPrice;

    @NonNull
    public final MyTextView tvRecommend;

    @NonNull
    public final TextView tvSpendTime;

    /**
     * Required only by this international layout. Removing tv_tax from the XML makes bind throw
     * the missing-view error.
     */
    @NonNull
    public final TextView tvTax;

    @NonNull
    public final TextView tvTicketCount;

    /**
     * A plain View, so any widget under v_recommend is accepted.
     */
    @NonNull
    public final View vRecommend;

    /**
     * Reachable only through bind, which has already null-checked every argument. The constructor
     * itself stores the references as given.
     */
    private UAdapterFlightItemIntlBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
            @NonNull ImageView ivTripArrow, @NonNull LinearLayout llRecommend,
            @NonNull LinearLayout llRecommendView, @NonNull LinearLayout llTransferContainer,
            @NonNull RelativeLayout rlMiddleContainer, @NonNull TextView tvArriveAirport,
            @NonNull MyTextView tvArriveTime, @NonNull MyTextView tvCurrency,
            @NonNull TextView tvDay, @NonNull TextView tvDepartAirport,
            @NonNull MyTextView tvDepartTime, @NonNull TextView tvFlightInfo,
            @NonNull TextView tvNegotiatedRate, @NonNull MyTextView tvPrice,
            @NonNull MyTextView tvRecommend, @NonNull TextView tvSpendTime,
            @NonNull TextView tvTax, @NonNull TextView tvTicketCount, @NonNull View vRecommend) {
        this.rootView = rootView;
        this.flexContainer = flexContainer;
        this.ivAir = ivAir;
        this.ivTripArrow = ivTripArrow;
        this.llRecommend = llRecommend;
        this.llRecommendView = llRecommendView;
        this.llTransferContainer = llTransferContainer;
        this.rlMiddleContainer = rlMiddleContainer;
        this.tvArriveAirport = tvArriveAirport;
        this.tvArriveTime = tvArriveTime;
        this.tvCurrency = tvCurrency;
        this.tvDay = tvDay;
        this.tvDepartAirport = tvDepartAirport;
        this.tvDepartTime = tvDepartTime;
        this.tvFlightInfo = tvFlightInfo;
        this.tvNegotiatedRate = tvNegotiatedRate;
        this.tvPrice = tvPrice;
        this.tvRecommend = tvRecommend;
        this.tvSpendTime = tvSpendTime;
        this.tvTax = tvTax;
        this.tvTicketCount = tvTicketCount;
        this.vRecommend = vRecommend;
    }

    /**
     * Covariant return of ViewBinding.getRoot, so callers get the LinearLayout type directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so layout params declared on the root element are not applied. Prefer the
     * three-argument overload when the result goes into a container.
     */
    @NonNull
    public static UAdapterFlightItemIntlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterFlightItemIntlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the call returns the item's root rather than the parent.
        // The parent still supplies layout params.
        View root = inflater.inflate(R.layout.u_adapter_flight_item_intl, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root built from u_adapter_flight_item_intl. The lookups run in a fixed order and
     * stop at the first id that is not found.
     */
    @NonNull
    public static UAdapterFlightItemIntlBinding bind(@NonNull View rootView) {
        int id;
        // A failing check breaks out of this block to the single throw below, with id still
        // holding the id that failed. The block itself always ends in a return when every view is
        // present.
        missingId:
        {
            id = R.id.flex_container;
            // findChildViewById searches beneath rootView and returns null when nothing has this
            // id. The cast to the declared type happens at this assignment.
            FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
            if (flexContainer == null) {
                break missingId;
            }

            id = R.id.iv_air;
            ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
            if (ivAir == null) {
                break missingId;
            }

            id = R.id.iv_trip_arrow;
            ImageView ivTripArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTripArrow == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.ll_recommend_view;
            LinearLayout llRecommendView = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendView == null) {
                break missingId;
            }

            id = R.id.ll_transfer_container;
            LinearLayout llTransferContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTransferContainer == null) {
                break missingId;
            }

            id = R.id.rl_middle_container;
            RelativeLayout rlMiddleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlMiddleContainer == null) {
                break missingId;
            }

            id = R.id.tv_arrive_airport;
            TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveAirport == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            MyTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_depart_airport;
            TextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartAirport == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_flight_info;
            TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightInfo == null) {
                break missingId;
            }

            id = R.id.tv_negotiated_rate;
            TextView tvNegotiatedRate = ViewBindings.findChildViewById(rootView, id);
            if (tvNegotiatedRate == null) {
                break missingId;
            }

            id = R.id.tv_price;
            MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            MyTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_spend_time;
            TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendTime == null) {
                break missingId;
            }

            // For example, if the layout lacked tv_tax, the eighteen earlier lookups would
            // succeed, id would be R.id.tv_tax at this break, and the message would end with
            // id/tv_tax.
            id = R.id.tv_tax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            id = R.id.tv_ticket_count;
            TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketCount == null) {
                break missingId;
            }

            id = R.id.v_recommend;
            View vRecommend = ViewBindings.findChildViewById(rootView, id);
            if (vRecommend == null) {
                break missingId;
            }

            // Reached only after all 21 checks pass. A root that is not a LinearLayout throws a
            // ClassCastException here.
            return new UAdapterFlightItemIntlBinding((LinearLayout) rootView, flexContainer, ivAir,
                    ivTripArrow, llRecommend, llRecommendView, llTransferContainer,
                    rlMiddleContainer, tvArriveAirport, tvArriveTime, tvCurrency, tvDay,
                    tvDepartAirport, tvDepartTime, tvFlightInfo, tvNegotiatedRate, tvPrice,
                    tvRecommend, tvSpendTime, tvTax, tvTicketCount, vRecommend);
        }
        // Turns the numeric id into its package:type/entry name so the exception names the view.
        // The local variable may share the label's name because Java keeps the two apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
