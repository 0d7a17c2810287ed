/*
 * Binds the u_view_flight_segment_item layout, a LinearLayout root, to an object exposing an
 * ImageView, three LinearLayouts and eight TextViews as final fields. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves the twelve children one by
 * one in field order and constructs the binding only after all are found. A failed lookup stops
 * the sequence at once, so the exception names that single id and the views after it are never
 * checked.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewFlightSegmentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAir;

    @NonNull
    public final LinearLayout llDepartTime;

    @NonNull
    public final LinearLayout llMiddleLine;

    @NonNull
    public final LinearLayout llTotalPrice;

    @NonNull
    public final TextView tvArriveCity;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDepartCity;

    @NonNull
    public final TextView tvDepartTimeTitle;

    @NonNull
    public final TextView tvDepartTimeValue;

    @NonNull
    public final TextView tvFlightInfo;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Takes the root plus twelve children in the same order bind finds them. It only stores
     * references, and it is private so that bind is its sole caller.
     */
    private UViewFlightSegmentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
            @NonNull LinearLayout llDepartTime, @NonNull LinearLayout llMiddleLine,
            @NonNull LinearLayout llTotalPrice, @NonNull TextView tvArriveCity,
            @NonNull TextView tvCurrency, @NonNull TextView tvDepartCity,
            @NonNull TextView tvDepartTimeTitle, @NonNull TextView tvDepartTimeValue,
            @NonNull TextView tvFlightInfo, @NonNull TextView tvState,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.ivAir = ivAir;
        this.llDepartTime = llDepartTime;
        this.llMiddleLine = llMiddleLine;
        this.llTotalPrice = llTotalPrice;
        this.tvArriveCity = tvArriveCity;
        this.tvCurrency = tvCurrency;
        this.tvDepartCity = tvDepartCity;
        this.tvDepartTimeTitle = tvDepartTimeTitle;
        this.tvDepartTimeValue = tvDepartTimeValue;
        this.tvFlightInfo = tvFlightInfo;
        this.tvState = tvState;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewFlightSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is this layout's root even when a parent is passed.
        // The parent then only supplies layout params for the root.
        View root = inflater.inflate(R.layout.u_view_flight_segment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightSegmentItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // The labeled block lets twelve checks share one failure path: each null result breaks out
        // with id already set to the missing view's id.
        missingId: {
            // ivAir is the only ImageView here. The variable's type sets what findChildViewById
            // returns, so a view of another type under this id fails with ClassCastException here
            // rather than with the NullPointerException below.
            id = R.id.iv_air;
            ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
            if (ivAir == null) {
                break missingId;
            }

            id = R.id.ll_depart_time;
            LinearLayout llDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (llDepartTime == null) {
                break missingId;
            }

            id = R.id.ll_middle_line;
            LinearLayout llMiddleLine = ViewBindings.findChildViewById(rootView, id);
            if (llMiddleLine == null) {
                break missingId;
            }

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (llTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_arrive_city;
            TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveCity == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_depart_city;
            TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartCity == null) {
                break missingId;
            }

            id = R.id.tv_depart_time_title;
            TextView tvDepartTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTimeTitle == null) {
                break missingId;
            }

            // Worked case: if tv_depart_time_value is absent, the eight earlier lookups succeed
            // and id becomes R.id.tv_depart_time_value. The break then fires, and tv_flight_info,
            // tv_state and tv_total_price are skipped.
            id = R.id.tv_depart_time_value;
            TextView tvDepartTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_flight_info;
            TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightInfo == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Several neighbours share
            // the type TextView, so a swap would compile but wire fields to the wrong views.
            return new UViewFlightSegmentItemBinding((LinearLayout) rootView, ivAir, llDepartTime,
                    llMiddleLine, llTotalPrice, tvArriveCity, tvCurrency, tvDepartCity,
                    tvDepartTimeTitle, tvDepartTimeValue, tvFlightInfo, tvState, tvTotalPrice);
        }
        // getResourceName maps the stored int back to its full resource name, which makes the
        // message readable in logs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
