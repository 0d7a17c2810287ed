/*
 * Binds the view_query_flight_info layout: a LinearLayout root holding a DashedLine, an ImageView,
 * a RelativeLayout and eleven TextViews, each found by id. inflate builds the tree without
 * attaching it, adds it to the given parent if asked, and hands it to bind; bind can also be
 * called on an existing tree. bind resolves all fourteen ids in a fixed order before the private
 * constructor runs, so a returned binding never has a null field. A missing view instead ends in a
 * NullPointerException that carries that view's resource name.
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

import com.custom.widget.view.DashedLine;
import com.module.unit.melvelin.R;

public final class ViewQueryFlightInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under dl_line must be a DashedLine, because the generic lookup result is cast to
     * the variable's type when it is assigned in bind.
     */
    @NonNull
    public final DashedLine dlLine;

    @NonNull
    public final ImageView ivAir;

    /**
     * Held as RelativeLayout; a view of another class under rl_middle makes bind fail with
     * ClassCastException, not the missing-id error.
     */
    @NonNull
    public final RelativeLayout rlMiddle;

    @NonNull
    public final TextView tvArriveAddress;

    @NonNull
    public final TextView tvArriveTime;

    @NonNull
    public final TextView tvDateInfo;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDepartAddress;

    @NonNull
    public final TextView tvDepartTime;

    @NonNull
    public final TextView tvFlightInfo;

    @NonNull
    public final TextView tvMiddleAir;

    @NonNull
    public final TextView tvSpendTime;

    @NonNull
    public final TextView tvStopCity;

    @NonNull
    public final TextView tvTrip;

    /**
     * Parameter order matches the field list and the call in bind, so adding a view means changing
     * all three places.
     */
    private ViewQueryFlightInfoBinding(@NonNull LinearLayout rootView, @NonNull DashedLine dlLine,
            @NonNull ImageView ivAir, @NonNull RelativeLayout rlMiddle,
            @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveTime,
            @NonNull TextView tvDateInfo, @NonNull TextView tvDay,
            @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTime,
            @NonNull TextView tvFlightInfo, @NonNull TextView tvMiddleAir,
            @NonNull TextView tvSpendTime, @NonNull TextView tvStopCity,
            @NonNull TextView tvTrip) {
        this.rootView = rootView;
        this.dlLine = dlLine;
        this.ivAir = ivAir;
        this.rlMiddle = rlMiddle;
        this.tvArriveAddress = tvArriveAddress;
        this.tvArriveTime = tvArriveTime;
        this.tvDateInfo = tvDateInfo;
        this.tvDay = tvDay;
        this.tvDepartAddress = tvDepartAddress;
        this.tvDepartTime = tvDepartTime;
        this.tvFlightInfo = tvFlightInfo;
        this.tvMiddleAir = tvMiddleAir;
        this.tvSpendTime = tvSpendTime;
        this.tvStopCity = tvStopCity;
        this.tvTrip = tvTrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind, typed as LinearLayout through this override of
        // ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static ViewQueryFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQueryFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_query_flight_info, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQueryFlightInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The fourteen lookups run in declaration order. The first null breaks out with id still
        // set to that lookup, skipping the rest and the constructor.
        missingId: {
            id = R.id.dl_line;
            DashedLine dlLine = ViewBindings.findChildViewById(rootView, id);
            if (dlLine == null) {
                break missingId;
            }

            id = R.id.iv_air;
            ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
            if (ivAir == null) {
                break missingId;
            }

            id = R.id.rl_middle;
            RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rlMiddle == null) {
                break missingId;
            }

            id = R.id.tv_arrive_address;
            TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveAddress == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_date_info;
            TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDateInfo == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_depart_address;
            TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartAddress == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_flight_info;
            TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightInfo == null) {
                break missingId;
            }

            id = R.id.tv_middle_air;
            TextView tvMiddleAir = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleAir == null) {
                break missingId;
            }

            id = R.id.tv_spend_time;
            TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendTime == null) {
                break missingId;
            }

            id = R.id.tv_stop_city;
            TextView tvStopCity = ViewBindings.findChildViewById(rootView, id);
            if (tvStopCity == null) {
                break missingId;
            }

            id = R.id.tv_trip;
            TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
            if (tvTrip == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after every child has been found.
            return new ViewQueryFlightInfoBinding((LinearLayout) rootView, dlLine, ivAir, rlMiddle,
                    tvArriveAddress, tvArriveTime, tvDateInfo, tvDay, tvDepartAddress, tvDepartTime,
                    tvFlightInfo, tvMiddleAir, tvSpendTime, tvStopCity, tvTrip);
        }
        // Turns the numeric id into its package:type/entry name, e.g.
        // com.module.unit.melvelin:id/tv_trip when the last lookup fails, so the message ends with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
