/*
 * Binds the u_view_flight_rule layout, a LinearLayout root, to an object holding a nested
 * LinearLayout, two TextViews and two plain Views as final fields. Callers create it either
 * through inflate, which inflates the layout and optionally attaches it to a parent, or through
 * bind on an existing tree. Both paths end in bind's ordered id lookups. The constructor is
 * private, so a binding exists only when all five children were found.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewFlightRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRuleItem;

    @NonNull
    public final TextView tvRuleKey;

    @NonNull
    public final TextView tvRuleValue;

    /**
     * vCurrent and vLine are typed only as View, so bind accepts any widget under those ids.
     */
    @NonNull
    public final View vCurrent;

    @NonNull
    public final View vLine;

    private UViewFlightRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRuleItem,
            @NonNull TextView tvRuleKey, @NonNull TextView tvRuleValue, @NonNull View vCurrent,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.llRuleItem = llRuleItem;
        this.tvRuleKey = tvRuleKey;
        this.tvRuleValue = tvRuleValue;
        this.vCurrent = vCurrent;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewFlightRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root, not the parent.
        // Attaching, if requested, is done by the addView below.
        View root = inflater.inflate(R.layout.u_view_flight_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightRuleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.ll_rule_item;
            LinearLayout llRuleItem = ViewBindings.findChildViewById(rootView, id);
            if (llRuleItem == null) {
                break missingId;
            }

            id = R.id.tv_rule_key;
            TextView tvRuleKey = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleKey == null) {
                break missingId;
            }

            id = R.id.tv_rule_value;
            TextView tvRuleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleValue == null) {
                break missingId;
            }

            // Views fetched as plain View still go through the same null check, so a layout
            // lacking v_current or v_line fails here just like one missing a TextView.
            id = R.id.v_current;
            View vCurrent = ViewBindings.findChildViewById(rootView, id);
            if (vCurrent == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new UViewFlightRuleBinding((LinearLayout) rootView, llRuleItem, tvRuleKey, tvRuleValue,
                    vCurrent, vLine);
        }
        // Only reached through a break, where id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
