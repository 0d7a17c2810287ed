/*
 * Binds the u_acty_invoice_header_details layout: a RelativeLayout root, fifteen required children
 * found by id, and a container field that is the root itself. The inflate overloads hand the
 * layout root to bind, which resolves children in written order. bind casts the root once for
 * container and again for rootView, and constructs the binding only when nothing is missing. A
 * missing id yields a NullPointerException naming it, and a root of another type yields
 * ClassCastException.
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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.module.unit.melvelin.R;

public final class UActyInvoiceHeaderDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CellInputView cellCompanyDutyParagraph;

    @NonNull
    public final CellInputView cellCompanyName;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final ImageView ivUnit;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * a lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llHeaderType;

    @NonNull
    public final LinearLayout llPerson;

    @NonNull
    public final LinearLayout llUnit;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvHeaderType;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvUnit;

    /**
     * Typed as plain View, so any view class under v_container satisfies bind.
     */
    @NonNull
    public final View vContainer;

    /**
     * Takes rootView and container separately, although bind passes one RelativeLayout for both.
     * The constructor itself checks nothing.
     */
    public UActyInvoiceHeaderDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull CellInputView cellCompanyDutyParagraph,
            @NonNull CellInputView cellCompanyName, @NonNull ImageView ivPerson,
            @NonNull ImageView ivUnit, @NonNull RelativeLayout container,
            @NonNull LinearLayout llGender, @NonNull LinearLayout llHeaderType,
            @NonNull LinearLayout llPerson, @NonNull LinearLayout llUnit,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvHeaderType,
            @NonNull TextView tvOperation, @NonNull TextView tvPerson, @NonNull TextView tvSave,
            @NonNull TextView tvUnit, @NonNull View vContainer) {
        this.rootView = rootView;
        this.cellCompanyDutyParagraph = cellCompanyDutyParagraph;
        this.cellCompanyName = cellCompanyName;
        this.ivPerson = ivPerson;
        this.ivUnit = ivUnit;
        this.container = container;
        this.llGender = llGender;
        this.llHeaderType = llHeaderType;
        this.llPerson = llPerson;
        this.llUnit = llUnit;
        this.topBarContainer = topBarContainer;
        this.tvHeaderType = tvHeaderType;
        this.tvOperation = tvOperation;
        this.tvPerson = tvPerson;
        this.tvSave = tvSave;
        this.tvUnit = tvUnit;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyInvoiceHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off so the call returns the layout root for bind. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.u_acty_invoice_header_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyInvoiceHeaderDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Four lookups precede the root cast, so a missing child among them is reported before the
        // root's type is ever checked.
        missingId: {
            id = R.id.cell_company_duty_paragraph;
            // The typed local casts the lookup result, so a view under this id that is not a
            // CellInputView throws ClassCastException.
            CellInputView cellCompanyDutyParagraph = ViewBindings.findChildViewById(rootView, id);
            if (cellCompanyDutyParagraph == null) {
                break missingId;
            }

            id = R.id.cell_company_name;
            CellInputView cellCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (cellCompanyName == null) {
                break missingId;
            }

            id = R.id.iv_person;
            ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.iv_unit;
            ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivUnit == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast directly. A
            // non-RelativeLayout root throws ClassCastException here, after the first four lookups
            // succeed.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.ll_gender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            // The id is ll_headerType in mixed case, unlike the field llHeaderType, so an error
            // for this view names ll_headerType.
            id = R.id.ll_headerType;
            LinearLayout llHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderType == null) {
                break missingId;
            }

            id = R.id.ll_person;
            LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
            if (llPerson == null) {
                break missingId;
            }

            id = R.id.ll_unit;
            LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
            if (llUnit == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            // Typed as TitleBar, so a top_bar_container of another class fails the cast here.
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_header_type;
            TextView tvHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderType == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // The root is cast a second time here, giving the same object already stored in
            // container.
            return new UActyInvoiceHeaderDetailsBinding((RelativeLayout) rootView,
                    cellCompanyDutyParagraph, cellCompanyName, ivPerson, ivUnit, container,
                    llGender, llHeaderType, llPerson, llUnit, topBarContainer, tvHeaderType,
                    tvOperation, tvPerson, tvSave, tvUnit, vContainer);
        }
        // Example: if only tv_save is absent, all earlier lookups pass, id ends at R.id.tv_save,
        // and the message names package:id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
