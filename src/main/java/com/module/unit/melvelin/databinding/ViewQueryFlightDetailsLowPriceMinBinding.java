/*
 * Wraps the view_query_flight_details_low_price_min layout, whose root must be a LinearLayout, and
 * keeps direct references to nine TextViews found in it by id. Both inflate methods end in bind,
 * and bind can also be called on a view tree that already exists. bind looks up every required
 * view before it creates the object, so an instance exists only when all nine are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewQueryFlightDetailsLowPriceMinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArriveAirport;

    @NonNull
    public final TextView tvArriveTime;

    @NonNull
    public final TextView tvBookLowPrice;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDepartAirport;

    @NonNull
    public final TextView tvDepartTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only way to build an instance, and no field can be null once the
     * lookups succeed.
     */
    private ViewQueryFlightDetailsLowPriceMinBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvArriveAirport, @NonNull TextView tvArriveTime,
            @NonNull TextView tvBookLowPrice, @NonNull TextView tvCurrency, @NonNull TextView tvDay,
            @NonNull TextView tvDepartAirport, @NonNull TextView tvDepartTime,
            @NonNull TextView tvPrice, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvArriveAirport = tvArriveAirport;
        this.tvArriveTime = tvArriveTime;
        this.tvBookLowPrice = tvBookLowPrice;
        this.tvCurrency = tvCurrency;
        this.tvDay = tvDay;
        this.tvDepartAirport = tvDepartAirport;
        this.tvDepartTime = tvDepartTime;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQueryFlightDetailsLowPriceMinBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no ViewGroup to build LayoutParams from and
        // ignores the root's layout attributes until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQueryFlightDetailsLowPriceMinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a non-null parent is passed only so the inflater can
        // create matching LayoutParams, and attaching is done separately below.
        View root = inflater.inflate(R.layout.view_query_flight_details_low_price_min, parent, false);
        // When attachToParent is true the parent must be non-null, or addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQueryFlightDetailsLowPriceMinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup jumps out of the labeled block to the single error path. id then
        // holds the last id tried, so the message names the first missing view: a layout lacking
        // only tv_currency fails on tv_currency.
        missingId: {
            id = R.id.tv_arrive_airport;
            TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveAirport == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_book_low_price;
            TextView tvBookLowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBookLowPrice == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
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
            TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here, not the missing-id error.
            return new ViewQueryFlightDetailsLowPriceMinBinding((LinearLayout) rootView,
                    tvArriveAirport, tvArriveTime, tvBookLowPrice, tvCurrency, tvDay, tvDepartAirport,
                    tvDepartTime, tvPrice, tvTip);
        }
        // getResourceName gives the package:type/entry form, such as
        // com.module.unit.melvelin:id/tv_tip, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
