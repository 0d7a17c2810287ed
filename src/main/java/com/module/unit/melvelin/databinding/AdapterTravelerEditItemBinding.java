/*
 * Holds typed references to the views of the traveler edit row layout, so callers reach them
 * without repeated id lookups. Both inflate methods build the view tree from
 * R.layout.adapter_traveler_edit_item and pass its root to bind. bind can also be called directly
 * on a root inflated elsewhere. It looks up each required child id in a fixed order. It either
 * returns a holder whose sixteen fields are all non-null, or throws and names the first id it
 * could not find. Every field is final, so a holder never changes after bind builds it.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterTravelerEditItemBinding implements ViewBinding {
    /**
     * Root of the row. bind casts the view it receives to LinearLayout, so the layout's top
     * element must be a LinearLayout.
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
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llOtherInfo;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llTravelerInfo;

    @NonNull
    public final TextView tvCredentialName;

    @NonNull
    public final TextView tvCredentialNo;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDriverContact;

    @NonNull
    public final TextView tvIncompleteInformation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSelf;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * found before construction.
     */
    private AdapterTravelerEditItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBaby,
            @NonNull FrameLayout flChildren, @NonNull FlexboxLayout flexCredentialInfo,
            @NonNull ImageView ivArrow, @NonNull LinearLayout llDelete, @NonNull LinearLayout llOtherInfo,
            @NonNull LinearLayout llPhone, @NonNull LinearLayout llTravelerInfo,
            @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo, @NonNull TextView tvDelete,
            @NonNull TextView tvDriverContact, @NonNull TextView tvIncompleteInformation,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSelf) {
        this.rootView = rootView;
        this.flBaby = flBaby;
        this.flChildren = flChildren;
        this.flexCredentialInfo = flexCredentialInfo;
        this.ivArrow = ivArrow;
        this.llDelete = llDelete;
        this.llOtherInfo = llOtherInfo;
        this.llPhone = llPhone;
        this.llTravelerInfo = llTravelerInfo;
        this.tvCredentialName = tvCredentialName;
        this.tvCredentialNo = tvCredentialNo;
        this.tvDelete = tvDelete;
        this.tvDriverContact = tvDriverContact;
        this.tvIncompleteInformation = tvIncompleteInformation;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSelf = tvSelf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view that was passed to bind; this is the view to attach to a
        // container, not one of the child fields.
        return rootView;
    }

    @NonNull
    public static AdapterTravelerEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root's
        // layout_* attributes are ignored and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTravelerEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching is left to the next step, so the view returned here is the layout's own top
        // view, not the parent.
        View root = inflater.inflate(R.layout.adapter_traveler_edit_item, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView
        // throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTravelerEditItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, so it can be reported below.
        int id;
        // Lookups run in field order and stop at the first null. The break skips the return and
        // jumps to the error path, so later ids are never checked. ViewBindings.findChildViewById
        // searches the root's descendants, not the root itself. Each result is assigned to a typed
        // local, so a found view of the wrong class fails with a ClassCastException rather than a
        // null.
        missingId: {
            id = R.id.fl_baby;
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

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_other_info;
            LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfo == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_traveler_info;
            LinearLayout llTravelerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTravelerInfo == null) {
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

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_driver_contact;
            TextView tvDriverContact = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverContact == null) {
                break missingId;
            }

            id = R.id.tv_incomplete_information;
            TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompleteInformation == null) {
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

            id = R.id.tv_self;
            TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvSelf == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast throws a
            // ClassCastException if the supplied root is not a LinearLayout.
            return new AdapterTravelerEditItemBinding((LinearLayout) rootView, flBaby, flChildren,
                    flexCredentialInfo, ivArrow, llDelete, llOtherInfo, llPhone, llTravelerInfo,
                    tvCredentialName, tvCredentialNo, tvDelete, tvDriverContact, tvIncompleteInformation,
                    tvName, tvPhone, tvSelf);
        }
        // getResourceName turns the numeric id into its full package:id/name form, so a row
        // without fl_baby fails with "Missing required view with ID: <package>:id/fl_baby" rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
