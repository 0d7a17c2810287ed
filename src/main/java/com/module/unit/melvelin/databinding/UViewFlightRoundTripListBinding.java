/*
 * Inflates or binds u_view_flight_round_trip_list and resolves sixteen descendants by ID into
 * final fields, some typed as the project's MyTextView. bind looks up each ID in a fixed order,
 * breaks out at the first miss and throws with that ID's resource name. Otherwise it constructs
 * the binding, with the root also serving as rootContainer. The inflate overloads only create the
 * tree and pass its root to bind, so a missing required view is reported when the binding is
 * created rather than on first use.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UViewFlightRoundTripListBinding implements ViewBinding {

    /**
     * rootLayout and rootContainer come from casts of the same root view, so both fields hold one
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivSelectAir;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llMoreDate;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout llSelectInfo;

    @NonNull
    public final LinearLayout llSmallNullView;

    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    public final RecyclerView rvFlights;

    @NonNull
    public final TextView tvFilterCount;

    @NonNull
    public final MyTextView tvSelectFlightInfo;

    @NonNull
    public final MyTextView tvSelectPrice;

    @NonNull
    public final MyTextView tvSmallNullTitle;

    @NonNull
    public final TextView tvSmallNullValue;

    @NonNull
    public final MyTextView tvSortPrice;

    @NonNull
    public final MyTextView tvSortTime;

    @NonNull
    public final TextView tvTripType;

    /**
     * Arguments are matched by position, so bind must pass them in exactly this order. The seven
     * LinearLayout parameters and the several TextView and MyTextView parameters could be swapped
     * without a compile error, which would bind the wrong views.
     */
    public UViewFlightRoundTripListBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView ivSelectAir, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llLoading, @NonNull LinearLayout llMoreDate,
            @NonNull LinearLayout rootContainer, @NonNull LinearLayout llSelectInfo,
            @NonNull LinearLayout llSmallNullView, @NonNull RecyclerView rvDate,
            @NonNull RecyclerView rvFlights, @NonNull TextView tvFilterCount,
            @NonNull MyTextView tvSelectFlightInfo, @NonNull MyTextView tvSelectPrice,
            @NonNull MyTextView tvSmallNullTitle, @NonNull TextView tvSmallNullValue,
            @NonNull MyTextView tvSortPrice, @NonNull MyTextView tvSortTime,
            @NonNull TextView tvTripType) {
        this.rootLayout = rootLayout;
        this.ivSelectAir = ivSelectAir;
        this.llFilter = llFilter;
        this.llLoading = llLoading;
        this.llMoreDate = llMoreDate;
        this.rootContainer = rootContainer;
        this.llSelectInfo = llSelectInfo;
        this.llSmallNullView = llSmallNullView;
        this.rvDate = rvDate;
        this.rvFlights = rvFlights;
        this.tvFilterCount = tvFilterCount;
        this.tvSelectFlightInfo = tvSelectFlightInfo;
        this.tvSelectPrice = tvSelectPrice;
        this.tvSmallNullTitle = tvSmallNullTitle;
        this.tvSmallNullValue = tvSmallNullValue;
        this.tvSortPrice = tvSortPrice;
        this.tvSortTime = tvSortTime;
        this.tvTripType = tvTripType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewFlightRoundTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightRoundTripListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_flight_round_trip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightRoundTripListBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, after a break, it identifies the view that
        // was missing.
        int id;
        // Every break jumps to the throw after this block, so the return inside the block is the
        // only successful exit.
        missingId:
        {
            id = R.id.iv_select_air;
            // A null result from findChildViewById means the layout has no view with this ID under
            // rootView.
            ImageView ivSelectAir = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAir == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_more_date;
            LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
            if (llMoreDate == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, and id is left unchanged. A root that
            // is not a LinearLayout throws ClassCastException at this point, before the later
            // lookups run.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.ll_select_info;
            LinearLayout llSelectInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSelectInfo == null) {
                break missingId;
            }

            id = R.id.ll_small_null_view;
            LinearLayout llSmallNullView = ViewBindings.findChildViewById(rootView, id);
            if (llSmallNullView == null) {
                break missingId;
            }

            id = R.id.rv_date;
            RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
            if (rvDate == null) {
                break missingId;
            }

            id = R.id.rv_flights;
            RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
            if (rvFlights == null) {
                break missingId;
            }

            id = R.id.tv_filter_count;
            TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCount == null) {
                break missingId;
            }

            id = R.id.tv_select_flight_info;
            // Because findChildViewById is generic, a view with this ID that is not a MyTextView
            // fails with ClassCastException at this assignment instead of breaking to the
            // missing-ID path.
            MyTextView tvSelectFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFlightInfo == null) {
                break missingId;
            }

            id = R.id.tv_select_price;
            MyTextView tvSelectPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPrice == null) {
                break missingId;
            }

            id = R.id.tv_small_null_title;
            MyTextView tvSmallNullTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallNullTitle == null) {
                break missingId;
            }

            id = R.id.tv_small_null_value;
            TextView tvSmallNullValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallNullValue == null) {
                break missingId;
            }

            id = R.id.tv_sort_price;
            MyTextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSortPrice == null) {
                break missingId;
            }

            id = R.id.tv_sort_time;
            MyTextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTime == null) {
                break missingId;
            }

            id = R.id.tv_trip_type;
            TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
            if (tvTripType == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The root cast repeats the earlier one
            // on the same object, so it cannot fail here.
            return new UViewFlightRoundTripListBinding((LinearLayout) rootView, ivSelectAir,
                    llFilter, llLoading, llMoreDate, rootContainer, llSelectInfo, llSmallNullView,
                    rvDate, rvFlights, tvFilterCount, tvSelectFlightInfo, tvSelectPrice,
                    tvSmallNullTitle, tvSmallNullValue, tvSortPrice, tvSortTime, tvTripType);
        }
        // For example, if ll_more_date is found but ll_select_info is absent, id holds
        // R.id.ll_select_info, because the rootContainer step in between does not touch id. Its
        // name is then resolved in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing guarantees that a returned binding never carries a null NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
