/*
 * Binds the views of one m_adapter_approval_node_item row. It has a title, three pairs of
 * LinearLayouts for person, screening and standby person, and two plain Views for the top and
 * bottom of the left line. bind looks up nine ids in field order and quits at the first absent one
 * with an exception naming it. Otherwise it passes all nine to the private constructor. Each pair
 * is an outer layout plus a container layout found by a separate lookup, so both are present once
 * bind returns.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterApprovalNodeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llApprovalPerson;
    @NonNull
    public final LinearLayout llApprovalPersonContainer;
    @NonNull
    public final LinearLayout llApprovalScreening;
    @NonNull
    public final LinearLayout llApprovalScreeningContainer;
    @NonNull
    public final LinearLayout llApprovalStandbyPerson;
    @NonNull
    public final LinearLayout llApprovalStandbyPersonContainer;
    @NonNull
    public final TextView tvApprovalTitle;
    /**
     * This field and vLineLeftTop are the only fields typed as the base View, so any view class
     * under those ids satisfies bind.
     */
    @NonNull
    public final View vLineLeftBottom;
    @NonNull
    public final View vLineLeftTop;

    /**
     * The parameter order follows the field order, which is also the order bind uses. With six
     * LinearLayout parameters in a row, swapping two would compile but cross the references.
     */
    private MAdapterApprovalNodeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApprovalPerson, @NonNull LinearLayout llApprovalPersonContainer, @NonNull LinearLayout llApprovalScreening, @NonNull LinearLayout llApprovalScreeningContainer, @NonNull LinearLayout llApprovalStandbyPerson, @NonNull LinearLayout llApprovalStandbyPersonContainer, @NonNull TextView tvApprovalTitle, @NonNull View vLineLeftBottom, @NonNull View vLineLeftTop) {
        this.rootView = rootView;
        this.llApprovalPerson = llApprovalPerson;
        this.llApprovalPersonContainer = llApprovalPersonContainer;
        this.llApprovalScreening = llApprovalScreening;
        this.llApprovalScreeningContainer = llApprovalScreeningContainer;
        this.llApprovalStandbyPerson = llApprovalStandbyPerson;
        this.llApprovalStandbyPersonContainer = llApprovalStandbyPersonContainer;
        this.tvApprovalTitle = tvApprovalTitle;
        this.vLineLeftBottom = vLineLeftBottom;
        this.vLineLeftTop = vLineLeftTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MAdapterApprovalNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MAdapterApprovalNodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the row root that bind casts;
        // addView handles attachment and needs a non-null parent.
        View root = inflater.inflate(R.layout.m_adapter_approval_node_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MAdapterApprovalNodeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each step reassigns id before its lookup, so when a break fires, id refers to the view
        // that came back null and never to an earlier one.
        missingId: {
            id = R.id.ll_approval_person;
            LinearLayout llApprovalPerson = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalPerson == null) {
                break missingId;
            }

            id = R.id.ll_approval_person_container;
            LinearLayout llApprovalPersonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalPersonContainer == null) {
                break missingId;
            }

            id = R.id.ll_approval_screening;
            LinearLayout llApprovalScreening = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalScreening == null) {
                break missingId;
            }

            id = R.id.ll_approval_screening_container;
            LinearLayout llApprovalScreeningContainer = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalScreeningContainer == null) {
                break missingId;
            }

            id = R.id.ll_approval_standby_person;
            LinearLayout llApprovalStandbyPerson = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalStandbyPerson == null) {
                break missingId;
            }

            id = R.id.ll_approval_standby_person_container;
            LinearLayout llApprovalStandbyPersonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llApprovalStandbyPersonContainer == null) {
                break missingId;
            }

            id = R.id.tv_approval_title;
            TextView tvApprovalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalTitle == null) {
                break missingId;
            }

            id = R.id.v_line_left_bottom;
            View vLineLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineLeftBottom == null) {
                break missingId;
            }

            id = R.id.v_line_left_top;
            View vLineLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineLeftTop == null) {
                break missingId;
            }

            // The cast assumes the row root is a LinearLayout.
            return new MAdapterApprovalNodeItemBinding((LinearLayout) rootView, llApprovalPerson,
                    llApprovalPersonContainer, llApprovalScreening, llApprovalScreeningContainer,
                    llApprovalStandbyPerson, llApprovalStandbyPersonContainer, tvApprovalTitle,
                    vLineLeftBottom, vLineLeftTop);
        }
        // Example: with the six layouts and the title found but v_line_left_top absent, the ninth
        // lookup fails, id is R.id.v_line_left_top, and the message names it after eight
        // successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
