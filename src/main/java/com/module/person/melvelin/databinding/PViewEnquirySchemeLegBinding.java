/*
 * Holds typed references to the views of the p_view_enquiry_scheme_leg layout: one RelativeLayout
 * and nine TextViews under a LinearLayout root. Both inflate overloads build the view tree and
 * hand it to bind. bind checks each required id in turn and constructs the object only when all
 * ten are found. When one is missing it throws a NullPointerException naming that id. The fields
 * are final, so a caller that needs the views refreshed binds or inflates again.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PViewEnquirySchemeLegBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only container field here; the other nine fields are TextViews, so the view found at
     * rl_middle must really be a RelativeLayout or bind fails on assignment.
     */
    @NonNull
    public final RelativeLayout rlMiddle;

    @NonNull
    public final TextView tvArriveAirport;

    @NonNull
    public final TextView tvArriveDate;

    @NonNull
    public final TextView tvArriveTime;

    @NonNull
    public final TextView tvFlightNo;

    @NonNull
    public final TextView tvGoAirport;

    @NonNull
    public final TextView tvGoDate;

    @NonNull
    public final TextView tvGoTime;

    @NonNull
    public final TextView tvMiddleAir;

    @NonNull
    public final TextView tvStopCity;

    private PViewEnquirySchemeLegBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlMiddle, @NonNull TextView tvArriveAirport,
            @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime,
            @NonNull TextView tvFlightNo, @NonNull TextView tvGoAirport,
            @NonNull TextView tvGoDate, @NonNull TextView tvGoTime,
            @NonNull TextView tvMiddleAir, @NonNull TextView tvStopCity) {
        this.rootView = rootView;
        this.rlMiddle = rlMiddle;
        this.tvArriveAirport = tvArriveAirport;
        this.tvArriveDate = tvArriveDate;
        this.tvArriveTime = tvArriveTime;
        this.tvFlightNo = tvFlightNo;
        this.tvGoAirport = tvGoAirport;
        this.tvGoDate = tvGoDate;
        this.tvGoTime = tvGoTime;
        this.tvMiddleAir = tvMiddleAir;
        this.tvStopCity = tvStopCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PViewEnquirySchemeLegBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PViewEnquirySchemeLegBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, whatever attachToParent says; the parent, if given, only
        // shapes the root's layout params, and addView below is the one place the root is added.
        View root = inflater.inflate(R.layout.p_view_enquiry_scheme_leg, parent, false);
        // With attachToParent true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PViewEnquirySchemeLegBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it holds exactly the id that came back null.
        int id;
        // Checks run in alphabetical order of id name and stop at the first null; e.g. if
        // tv_go_date is absent, the six ids before it are found, id becomes R.id.tv_go_date, and
        // tv_go_time, tv_middle_air and tv_stop_city are never looked up.
        missingId: {
            id = R.id.rl_middle;
            // The search covers only views under rootView, so an id with the same name in another
            // layout cannot satisfy it.
            RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rlMiddle == null) {
                break missingId;
            }

            id = R.id.tv_arrive_airport;
            TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveAirport == null) {
                break missingId;
            }

            id = R.id.tv_arrive_date;
            TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveDate == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_flight_no;
            TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightNo == null) {
                break missingId;
            }

            id = R.id.tv_go_airport;
            TextView tvGoAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvGoAirport == null) {
                break missingId;
            }

            id = R.id.tv_go_date;
            TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDate == null) {
                break missingId;
            }

            id = R.id.tv_go_time;
            TextView tvGoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTime == null) {
                break missingId;
            }

            id = R.id.tv_middle_air;
            TextView tvMiddleAir = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleAir == null) {
                break missingId;
            }

            id = R.id.tv_stop_city;
            TextView tvStopCity = ViewBindings.findChildViewById(rootView, id);
            if (tvStopCity == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the cast assumes the layout's root
            // is a LinearLayout.
            return new PViewEnquirySchemeLegBinding((LinearLayout) rootView, rlMiddle, tvArriveAirport,
                    tvArriveDate, tvArriveTime, tvFlightNo, tvGoAirport, tvGoDate, tvGoTime,
                    tvMiddleAir, tvStopCity);
        }
        // Converts the failing id to its package:type/entry name for the exception message, e.g.
        // one ending in id/tv_go_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
