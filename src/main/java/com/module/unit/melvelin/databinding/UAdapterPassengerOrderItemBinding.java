/*
 * Binds the u_adapter_passenger_order_item layout: inflate builds the tree from that layout, and
 * bind resolves thirteen required descendants plus the LinearLayout root into final fields of one
 * instance. bind checks the ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it, so a partial binding is never returned. A view
 * found under an id but of the wrong class is not reported that way and surfaces as a
 * ClassCastException instead.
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

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class UAdapterPassengerOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FlexboxLayout from the flexbox library; the view under flex_passenger_status must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final FlexboxLayout flexPassengerStatus;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llCopyTicketNo;

    @NonNull
    public final LinearLayout llInsurers;

    @NonNull
    public final LinearLayout llTicketNo;

    @NonNull
    public final TextView tvBaby;

    @NonNull
    public final TextView tvChildren;

    @NonNull
    public final TextView tvElectronicPolicy;

    @NonNull
    public final TextView tvInsurers;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTicketNo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any view class under v_line is accepted.
     */
    @NonNull
    public final View vLine;

    /**
     * Parameters are positional and several share a type; swapping two LinearLayout or TextView
     * arguments still compiles but binds fields to the wrong views, so the call in bind must keep
     * this exact order.
     */
    private UAdapterPassengerOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexPassengerStatus, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llCopyTicketNo, @NonNull LinearLayout llInsurers, @NonNull LinearLayout llTicketNo,
            @NonNull TextView tvBaby, @NonNull TextView tvChildren, @NonNull TextView tvElectronicPolicy,
            @NonNull TextView tvInsurers, @NonNull TextView tvName, @NonNull TextView tvTicketNo,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.flexPassengerStatus = flexPassengerStatus;
        this.llContainer = llContainer;
        this.llCopyTicketNo = llCopyTicketNo;
        this.llInsurers = llInsurers;
        this.llTicketNo = llTicketNo;
        this.tvBaby = tvBaby;
        this.tvChildren = tvChildren;
        this.tvElectronicPolicy = tvElectronicPolicy;
        this.tvInsurers = tvInsurers;
        this.tvName = tvName;
        this.tvTicketNo = tvTicketNo;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UAdapterPassengerOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
        // attributes; they are used only when a parent is supplied through the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterPassengerOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_adapter_passenger_order_item, parent, false);
        // The root is added to parent only on request and is passed to bind in both cases, so the
        // returned binding is the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UAdapterPassengerOrderItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup breaks out of this block on null; the block itself ends in a return, so the
        // code after it runs only for a missing view.
        missingId: {
            id = R.id.flex_passenger_status;
            // The result is cast to FlexboxLayout on assignment; a view of another class under
            // this id throws ClassCastException rather than breaking to the missing-id error.
            FlexboxLayout flexPassengerStatus = ViewBindings.findChildViewById(rootView, id);
            if (flexPassengerStatus == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_copy_ticket_no;
            LinearLayout llCopyTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (llCopyTicketNo == null) {
                break missingId;
            }

            id = R.id.ll_insurers;
            LinearLayout llInsurers = ViewBindings.findChildViewById(rootView, id);
            if (llInsurers == null) {
                break missingId;
            }

            id = R.id.ll_ticket_no;
            LinearLayout llTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (llTicketNo == null) {
                break missingId;
            }

            id = R.id.tv_baby;
            TextView tvBaby = ViewBindings.findChildViewById(rootView, id);
            if (tvBaby == null) {
                break missingId;
            }

            id = R.id.tv_children;
            TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
            if (tvChildren == null) {
                break missingId;
            }

            id = R.id.tv_electronic_policy;
            TextView tvElectronicPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvElectronicPolicy == null) {
                break missingId;
            }

            id = R.id.tv_insurers;
            TextView tvInsurers = ViewBindings.findChildViewById(rootView, id);
            if (tvInsurers == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ticket_no;
            TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketNo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is cast unchecked here, so a root that is not a LinearLayout throws
            // ClassCastException only after all thirteen lookups have succeeded.
            return new UAdapterPassengerOrderItemBinding((LinearLayout) rootView, flexPassengerStatus, llContainer,
                    llCopyTicketNo, llInsurers, llTicketNo, tvBaby, tvChildren, tvElectronicPolicy, tvInsurers, tvName,
                    tvTicketNo, tvTitle, vLine);
        }
        // id still holds the failed lookup; for example, if tv_insurers is absent the message
        // names it, and tv_name, tv_ticket_no, tv_title and v_line are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
