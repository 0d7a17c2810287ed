/*
 * Binds the passenger item layout to typed fields so callers can reach its seventeen child views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every child by id, in a fixed order, and fails on the first one it cannot find. The binding
 * holds only final view references and keeps no other state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * The constructor is private, so instances come only from bind, and every field points at a view
 * found under the same root.
 */
public final class UAdapterPassengerItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the given view to LinearLayout, so the layout's
     * top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBaby;

    @NonNull
    public final FrameLayout flChildren;

    @NonNull
    public final FlexboxLayout flexCredentialInfo;

    @NonNull
    public final FlexboxLayout flexInsurances;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llElectronicPolicy;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llTicketNo;

    @NonNull
    public final LinearLayout llTicketStatus;

    @NonNull
    public final TextView tvCredentialName;

    @NonNull
    public final TextView tvCredentialNo;

    @NonNull
    public final TextView tvDriverContact;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTicketNo;

    @NonNull
    public final TextView tvTicketStatus;

    /**
     * Typed as plain View, so this id only has to be present; any view class found there is
     * accepted.
     */
    @NonNull
    public final View vLine;

    private UAdapterPassengerItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBaby,
            @NonNull FrameLayout flChildren, @NonNull FlexboxLayout flexCredentialInfo,
            @NonNull FlexboxLayout flexInsurances, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llElectronicPolicy, @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llTicketNo, @NonNull LinearLayout llTicketStatus,
            @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo,
            @NonNull TextView tvDriverContact, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvTicketNo, @NonNull TextView tvTicketStatus, @NonNull View vLine) {
        this.rootView = rootView;
        this.flBaby = flBaby;
        this.flChildren = flChildren;
        this.flexCredentialInfo = flexCredentialInfo;
        this.flexInsurances = flexInsurances;
        this.llContainer = llContainer;
        this.llElectronicPolicy = llElectronicPolicy;
        this.llPhone = llPhone;
        this.llTicketNo = llTicketNo;
        this.llTicketStatus = llTicketStatus;
        this.tvCredentialName = tvCredentialName;
        this.tvCredentialNo = tvCredentialNo;
        this.tvDriverContact = tvDriverContact;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTicketNo = tvTicketNo;
        this.tvTicketStatus = tvTicketStatus;
        this.vLine = vLine;
    }

    /**
     * Returns the same view that was passed to bind, which is the one to add to a container or
     * hand to a list holder.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and the caller must
     * add it to a container itself.
     */
    @NonNull
    public static UAdapterPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that fit it, but attach is
        // false so the returned view is the item root and not the parent.
        View root = inflater.inflate(R.layout.u_adapter_passenger_item, parent, false);
        // A true attachToParent needs a non-null parent, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any id missing from the freshly inflated layout makes bind throw here, before a binding
        // is returned.
        return bind(root);
    }

    @NonNull
    public static UAdapterPassengerItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first, so a break leaves id holding the view that was not found.
        // Success returns from inside the block, so the code after it runs only on failure.
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if fl_baby is
            // found but fl_children is not, id stays R.id.fl_children, the break fires, and the
            // later ids are never searched.
            id = R.id.fl_baby;
            // Returns null when no descendant of rootView has this id. The result is assigned as
            // FrameLayout, so a view of another class under this id fails with a
            // ClassCastException rather than a null.
            FrameLayout flBaby = ViewBindings.findChildViewById(rootView, id);
            if (flBaby == null) {
                break missingId;
            }

            id = R.id.fl_children;
            FrameLayout flChildren = ViewBindings.findChildViewById(rootView, id);
            if (flChildren == null) {
                break missingId;
            }

            id = R.id.flex_credential_info;
            FlexboxLayout flexCredentialInfo = ViewBindings.findChildViewById(rootView, id);
            if (flexCredentialInfo == null) {
                break missingId;
            }

            id = R.id.flex_insurances;
            FlexboxLayout flexInsurances = ViewBindings.findChildViewById(rootView, id);
            if (flexInsurances == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_electronic_policy;
            LinearLayout llElectronicPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llElectronicPolicy == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_ticket_no;
            LinearLayout llTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (llTicketNo == null) {
                break missingId;
            }

            id = R.id.ll_ticket_status;
            LinearLayout llTicketStatus = ViewBindings.findChildViewById(rootView, id);
            if (llTicketStatus == null) {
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

            id = R.id.tv_driver_contact;
            TextView tvDriverContact = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverContact == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_ticket_no;
            TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketNo == null) {
                break missingId;
            }

            id = R.id.tv_ticket_status;
            TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketStatus == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Throws a ClassCastException if rootView is not a LinearLayout, even after all
            // seventeen children were found.
            return new UAdapterPassengerItemBinding((LinearLayout) rootView, flBaby, flChildren,
                    flexCredentialInfo, flexInsurances, llContainer, llElectronicPolicy, llPhone,
                    llTicketNo, llTicketStatus, tvCredentialName, tvCredentialNo, tvDriverContact,
                    tvName, tvPhone, tvTicketNo, tvTicketStatus, vLine);
        }
        // Turns the numeric id into its resource name so the message names the layout id that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, because the lookups stop at the first
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
