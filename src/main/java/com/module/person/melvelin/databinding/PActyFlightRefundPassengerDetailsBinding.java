/*
 * Exposes the views of the refund passenger details layout as final fields. Ten child views, among
 * them two Switch toggles and six TextViews, are found by id under a LinearLayout root. Either
 * inflate overload inflates the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind resolves the ids in a fixed order, throws naming the first one it
 * cannot find, and casts the root to LinearLayout only after all are found.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyFlightRefundPassengerDetailsBinding implements ViewBinding {

    /**
     * The root handed to bind; the layout's root element must be a LinearLayout, or the cast in
     * bind fails.
     */
    public final LinearLayout rootLayout;

    public final LinearLayout llSendContainer;

    public final Switch swRefundEmail;

    public final Switch swRefundSms;

    public final XmlTitleBar topBarContainer;

    public final TextView tvCredentialName;

    public final TextView tvCredentialNo;

    public final TextView tvEmail;

    public final TextView tvName;

    public final TextView tvOriginTicketNo;

    public final TextView tvPhone;

    /**
     * Keeps the references exactly as given; only bind checks that each view is present.
     */
    public PActyFlightRefundPassengerDetailsBinding(
        LinearLayout rootLayout, 
        LinearLayout llSendContainer, 
        Switch swRefundEmail, 
        Switch swRefundSms, 
        XmlTitleBar topBarContainer, 
        TextView tvCredentialName, 
        TextView tvCredentialNo, 
        TextView tvEmail, 
        TextView tvName, 
        TextView tvOriginTicketNo, 
        TextView tvPhone
    ) {
         this.rootLayout = rootLayout;
         this.llSendContainer = llSendContainer;
         this.swRefundEmail = swRefundEmail;
         this.swRefundSms = swRefundSms;
         this.topBarContainer = topBarContainer;
         this.tvCredentialName = tvCredentialName;
         this.tvCredentialNo = tvCredentialNo;
         this.tvEmail = tvEmail;
         this.tvName = tvName;
         this.tvOriginTicketNo = tvOriginTicketNo;
         this.tvPhone = tvPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static PActyFlightRefundPassengerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PActyFlightRefundPassengerDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, so bind
        // searches the right subtree, while a non-null parent still supplies layout params. With
        // attachToParent true, a null parent makes addView throw.
        final View view = inflater.inflate(R.layout.p_acty_flight_refund_passenger_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PActyFlightRefundPassengerDetailsBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        missingId: {
            // The first lookup that returns null ends the block; for example, if both switches are
            // missing, the message names sw_IsRefundEmail, because it is checked before
            // sw_IsRefundSms.
            id = R.id.ll_send_comtainer;
            LinearLayout llSendContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSendContainer == null) {
                break missingId;
            }

            id = R.id.sw_IsRefundEmail;
            // A view with this id that is not a Switch fails with ClassCastException on
            // assignment, not with the missing-view message.
            Switch swRefundEmail = ViewBindings.findChildViewById(rootView, id);
            if (swRefundEmail == null) {
                break missingId;
            }

            id = R.id.sw_IsRefundSms;
            Switch swRefundSms = ViewBindings.findChildViewById(rootView, id);
            if (swRefundSms == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_credential_name;
            TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialName == null) {
                break missingId;
            }

            id = R.id.tv_credential_no;
            TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialNo == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_origin_ticket_no;
            TextView tvOriginTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginTicketNo == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order; the six TextView parameters share
            // a type, so swapping two of them would compile and bind the wrong views.
            return new PActyFlightRefundPassengerDetailsBinding((LinearLayout) rootView, llSendContainer,
                    swRefundEmail, swRefundSms, topBarContainer, tvCredentialName, tvCredentialNo,
                    tvEmail, tvName, tvOriginTicketNo, tvPhone);
        }
        // Reached only through a break; id still holds the failed lookup, which is turned into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
