/*
 * Binds the domestic flight-list item layout to typed view references. The inflate methods turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each of 26
 * required child views by id and passes them to the private constructor, which stores them in
 * final fields. Every instance is therefore created through bind, so every public field is
 * non-null once a binding exists. getRoot exposes the top LinearLayout, and the class keeps no
 * other state.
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
 * 机票列表-国内
 */
public final class UAdapterFlightItemDomesticBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot replace the top view. bind
     * casts the inflated root to LinearLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FlexboxLayout from the Google flexbox library. The element under flex_container in
     * the layout must be that class or a subclass, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final FlexboxLayout flexContainer;

    @NonNull
    public final ImageView ivAir;

    @NonNull
    public final ImageView ivTripArrow;

    @NonNull
    public final LinearLayout llItemDesc;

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

    /**
     * Typed as the custom MyTextView rather than TextView. Its own TextView-level methods are
     * still available, but the layout must declare this exact widget at tv_arrive_time.
     */
    @NonNull
    public final MyTextView tvArriveTime;

    @NonNull
    public final TextView tvCabinType;

    @NonNull
    public final TextView tvChildrenBobyPrice;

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
    public final TextView tvItemDesc;

    @NonNull
    public final TextView tvNearDepart;

    @NonNull
    public final TextView tvNearDepartRecommend;

    @NonNull
    public final TextView tvNegotiatedRate;

    @NonNull
    public final MyTextView tvPrice;

    @NonNull
    public final MyTextView tvRecommend;

    @NonNull
    public final TextView tvSpendTime;

    @NonNull
    public final TextView tvTicketCount;

    /**
     * Declared as a plain View, so any widget type under v_recommend satisfies the lookup, and
     * callers can only use View-level methods on it, such as visibility.
     */
    @NonNull
    public final View vRecommend;

    /**
     * Private, so the only way to obtain an instance is bind. It copies each reference into a
     * final field without checking it, and relies on bind having already rejected every missing
     * view.
     */
    private UAdapterFlightItemDomesticBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivAir,
            @NonNull ImageView ivTripArrow, @NonNull LinearLayout llItemDesc,
            @NonNull LinearLayout llRecommend, @NonNull LinearLayout llRecommendView,
            @NonNull LinearLayout llTransferContainer, @NonNull RelativeLayout rlMiddleContainer,
            @NonNull TextView tvArriveAirport, @NonNull MyTextView tvArriveTime,
            @NonNull TextView tvCabinType, @NonNull TextView tvChildrenBobyPrice,
            @NonNull MyTextView tvCurrency, @NonNull TextView tvDay,
            @NonNull TextView tvDepartAirport, @NonNull MyTextView tvDepartTime,
            @NonNull TextView tvFlightInfo, @NonNull TextView tvItemDesc,
            @NonNull TextView tvNearDepart, @NonNull TextView tvNearDepartRecommend,
            @NonNull TextView tvNegotiatedRate, @NonNull MyTextView tvPrice,
            @NonNull MyTextView tvRecommend, @NonNull TextView tvSpendTime,
            @NonNull TextView tvTicketCount, @NonNull View vRecommend) {
        this.rootView = rootView;
        this.flexContainer = flexContainer;
        this.ivAir = ivAir;
        this.ivTripArrow = ivTripArrow;
        this.llItemDesc = llItemDesc;
        this.llRecommend = llRecommend;
        this.llRecommendView = llRecommendView;
        this.llTransferContainer = llTransferContainer;
        this.rlMiddleContainer = rlMiddleContainer;
        this.tvArriveAirport = tvArriveAirport;
        this.tvArriveTime = tvArriveTime;
        this.tvCabinType = tvCabinType;
        this.tvChildrenBobyPrice = tvChildrenBobyPrice;
        this.tvCurrency = tvCurrency;
        this.tvDay = tvDay;
        this.tvDepartAirport = tvDepartAirport;
        this.tvDepartTime = tvDepartTime;
        this.tvFlightInfo = tvFlightInfo;
        this.tvItemDesc = tvItemDesc;
        this.tvNearDepart = tvNearDepart;
        this.tvNearDepartRecommend = tvNearDepartRecommend;
        this.tvNegotiatedRate = tvNegotiatedRate;
        this.tvPrice = tvPrice;
        this.tvRecommend = tvRecommend;
        this.tvSpendTime = tvSpendTime;
        this.tvTicketCount = tvTicketCount;
        this.vRecommend = vRecommend;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers get
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_width, layout_height and other layout params
     * from the XML are not resolved against a container. Use the three-argument form when the item
     * will sit in a list or another ViewGroup.
     */
    @NonNull
    public static UAdapterFlightItemDomesticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build correct layout params. The view is attached afterwards by
     * hand, and only if attachToParent is true.
     */
    @NonNull
    public static UAdapterFlightItemDomesticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attaching. LayoutInflater.inflate returns the parent
        // instead of the new view when it attaches, and bind needs the item's own root.
        View root = inflater.inflate(R.layout.u_adapter_flight_item_domestic, parent, false);
        // When attachToParent is true, parent must be non-null. A null parent with true throws a
        // NullPointerException at addView, after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, for example a recycled item view. The lookups
     * run in a fixed order, and the first id that is not found ends the search.
     */
    @NonNull
    public static UAdapterFlightItemDomesticBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because it is set before each search, the id is
        // still there when a break leaves the block, and it names exactly the view that failed.
        int id;
        // The labelled block lets every failed check jump to the single error path below instead
        // of repeating the throw 26 times. Finishing the block normally is impossible, because it
        // ends in a return.
        missingId:
        {
            id = R.id.flex_container;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself. It returns null when the id is absent, and the generic return is cast to the
            // declared type at this assignment.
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

            id = R.id.ll_item_desc;
            LinearLayout llItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (llItemDesc == null) {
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

            id = R.id.tv_cabin_type;
            TextView tvCabinType = ViewBindings.findChildViewById(rootView, id);
            if (tvCabinType == null) {
                break missingId;
            }

            // Lookups continue in the same pattern. For example, if only tv_children_boby_price
            // were absent from the layout, the ten earlier lookups would succeed, id would hold
            // R.id.tv_children_boby_price at this break, and nothing after it would be searched.
            id = R.id.tv_children_boby_price;
            TextView tvChildrenBobyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvChildrenBobyPrice == null) {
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

            id = R.id.tv_item_desc;
            TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_near_depart;
            TextView tvNearDepart = ViewBindings.findChildViewById(rootView, id);
            if (tvNearDepart == null) {
                break missingId;
            }

            id = R.id.tv_near_depart_recommend;
            TextView tvNearDepartRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvNearDepartRecommend == null) {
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

            id = R.id.tv_ticket_count;
            TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketCount == null) {
                break missingId;
            }

            // Last required view. When this check passes, every local above is non-null and the
            // constructor can run.
            id = R.id.v_recommend;
            View vRecommend = ViewBindings.findChildViewById(rootView, id);
            if (vRecommend == null) {
                break missingId;
            }

            // The cast to LinearLayout is reached only after all 26 lookups succeed. A root of
            // another type throws a ClassCastException here instead of the missing-view error.
            return new UAdapterFlightItemDomesticBinding((LinearLayout) rootView, flexContainer,
                    ivAir, ivTripArrow, llItemDesc, llRecommend, llRecommendView,
                    llTransferContainer, rlMiddleContainer, tvArriveAirport, tvArriveTime,
                    tvCabinType, tvChildrenBobyPrice, tvCurrency, tvDay, tvDepartAirport,
                    tvDepartTime, tvFlightInfo, tvItemDesc, tvNearDepart, tvNearDepartRecommend,
                    tvNegotiatedRate, tvPrice, tvRecommend, tvSpendTime, tvTicketCount, vRecommend);
        }
        // getResourceName returns the full package:type/entry form, such as a name ending in
        // id/tv_day. The local variable reuses the label's name, which Java allows because labels
        // and variables are kept apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast with the id name makes a mismatch between the layout and this binding show
        // up on first bind, not later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
