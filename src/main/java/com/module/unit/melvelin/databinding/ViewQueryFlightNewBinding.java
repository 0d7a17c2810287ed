/*
 * Binds the view_query_flight_new layout, keeping references to its LinearLayout root, an
 * ImageView, three date container LinearLayouts and a set of MyTextView and TextView labels. The
 * inflate methods create the tree unattached, add it to a parent only on request, and then call
 * bind. bind looks up eleven ids in order and constructs the binding once all are present. One
 * field, llQuerySegmentContainer, is not looked up: it is the root itself, so it and getRoot()
 * refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewQueryFlightNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChangeFlight;

    @NonNull
    public final LinearLayout llBackDateContainer;

    @NonNull
    public final LinearLayout llDateContainer;

    @NonNull
    public final LinearLayout llGoDateContainer;

    /**
     * Assigned from rootView in bind, so it is the same instance that getRoot() returns, and a
     * change made through either reference shows on both.
     */
    @NonNull
    public final LinearLayout llQuerySegmentContainer;

    /**
     * MyTextView is a custom class. The views under tv_arrive_city, tv_back_date, tv_depart_city
     * and tv_go_date must be of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyTextView tvArriveCity;

    @NonNull
    public final MyTextView tvBackDate;

    @NonNull
    public final TextView tvBackDateWeek;

    @NonNull
    public final MyTextView tvDepartCity;

    @NonNull
    public final MyTextView tvGoDate;

    @NonNull
    public final TextView tvGoDateWeek;

    @NonNull
    public final TextView tvTotalDay;

    /**
     * Private and reached only from bind, which passes rootView twice: once as the root and once
     * as llQuerySegmentContainer.
     */
    private ViewQueryFlightNewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llBackDateContainer,
            @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
            @NonNull LinearLayout llQuerySegmentContainer, @NonNull MyTextView tvArriveCity,
            @NonNull MyTextView tvBackDate, @NonNull TextView tvBackDateWeek,
            @NonNull MyTextView tvDepartCity, @NonNull MyTextView tvGoDate,
            @NonNull TextView tvGoDateWeek, @NonNull TextView tvTotalDay) {
        this.rootView = rootView;
        this.ivChangeFlight = ivChangeFlight;
        this.llBackDateContainer = llBackDateContainer;
        this.llDateContainer = llDateContainer;
        this.llGoDateContainer = llGoDateContainer;
        this.llQuerySegmentContainer = llQuerySegmentContainer;
        this.tvArriveCity = tvArriveCity;
        this.tvBackDate = tvBackDate;
        this.tvBackDateWeek = tvBackDateWeek;
        this.tvDepartCity = tvDepartCity;
        this.tvGoDate = tvGoDate;
        this.tvGoDateWeek = tvGoDateWeek;
        this.tvTotalDay = tvTotalDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQueryFlightNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQueryFlightNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams for that
        // parent while the add is left to the code below.
        View root = inflater.inflate(R.layout.view_query_flight_new, parent, false);
        // Needs a non-null parent when true; addView appends the inflated root as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQueryFlightNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup jumps past the constructor call to the error path, and id keeps the
        // last id assigned before the jump.
        missingId: {
            id = R.id.iv_change_flight;
            ImageView ivChangeFlight = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeFlight == null) {
                break missingId;
            }

            id = R.id.ll_back_date_container;
            LinearLayout llBackDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBackDateContainer == null) {
                break missingId;
            }

            id = R.id.ll_date_container;
            LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDateContainer == null) {
                break missingId;
            }

            id = R.id.ll_go_date_container;
            LinearLayout llGoDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llGoDateContainer == null) {
                break missingId;
            }

            // The root is reused, not searched for, so no id is set and no null check is needed.
            // This cast runs after the first four lookups, so if any of those ids is missing the
            // error names it; otherwise a non-LinearLayout root throws ClassCastException here.
            LinearLayout llQuerySegmentContainer = (LinearLayout) rootView;

            id = R.id.tv_arrive_city;
            MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveCity == null) {
                break missingId;
            }

            id = R.id.tv_back_date;
            MyTextView tvBackDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBackDate == null) {
                break missingId;
            }

            id = R.id.tv_back_date_week;
            TextView tvBackDateWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvBackDateWeek == null) {
                break missingId;
            }

            id = R.id.tv_depart_city;
            MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartCity == null) {
                break missingId;
            }

            id = R.id.tv_go_date;
            MyTextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDate == null) {
                break missingId;
            }

            id = R.id.tv_go_date_week;
            TextView tvGoDateWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDateWeek == null) {
                break missingId;
            }

            // This is the last lookup, so if only tv_total_day is absent the message names
            // com.module.unit.melvelin:id/tv_total_day.
            id = R.id.tv_total_day;
            TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDay == null) {
                break missingId;
            }

            return new ViewQueryFlightNewBinding((LinearLayout) rootView, ivChangeFlight,
                    llBackDateContainer, llDateContainer, llGoDateContainer, llQuerySegmentContainer,
                    tvArriveCity, tvBackDate, tvBackDateWeek, tvDepartCity, tvGoDate, tvGoDateWeek,
                    tvTotalDay);
        }
        // Resolves the id kept from the failed lookup into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
