/*
 * Wraps the passenger details screen layout and exposes each of its twenty-nine child views as a
 * typed final field, so callers can reach them without looking each one up. Creation goes through
 * the static inflate overloads, which inflate the layout and hand the root to bind, or through
 * bind on a view that is already inflated. bind looks up every child by id in a fixed order and
 * builds the object only when all of them are found. Otherwise it throws an exception naming the
 * first id it could not find. Once built, the fields never change, and getRoot returns the
 * RelativeLayout that contains all of them.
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
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

/**
 * Instances are only created inside bind, so holding one means every listed child view was present
 * when it was made.
 */
public final class UActyOrderPassengerDetailsBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot. bind casts the supplied view to RelativeLayout, so
     * a layout whose root is another type fails with a ClassCastException rather than a missing-id
     * message.
     */
    private final RelativeLayout rootView;

    /**
     * Each CellTextView field here is filled from the id with the matching name in bind, such as
     * cell_business_unit, and none of them can be null once the object exists.
     */
    public final CellTextView cellBusinessUnit;

    public final CellTextView cellCertificateNumber;

    public final CellTextView cellCertificateType;

    public final CellTextView cellCostCenter;

    public final CellTextView cellDepartment;

    public final CellTextView cellEffectiveDate;

    public final CellTextView cellEffectiveSignNation;

    public final CellTextView cellEmail;

    public final CellTextView cellNationality;

    public final CellTextView cellPhone;

    /**
     * The six cellSw fields map to the cell_sw_ ids, whose suffixes mix upper and lower case.
     * Renaming an id in the layout means changing the matching R.id constant used in bind as well.
     */
    public final CellTextView cellSwIsSendBookEmail;

    public final CellTextView cellSwIsSendBookSms;

    public final CellTextView cellSwIsSendConfirmEmail;

    public final CellTextView cellSwIsSendConfirmSms;

    public final CellTextView cellSwIsSendIssuedEmail;

    public final CellTextView cellSwIsSendIssuedSms;

    /**
     * Each view field is typed by the variable that bind assigns its lookup result to. A view of
     * an incompatible class under that id would therefore fail the assignment in bind with a
     * ClassCastException.
     */
    public final ImageView ivNameNotice;

    public final ImageView ivNotice;

    public final LinearLayout llBusinessContainer;

    public final LinearLayout llCertificateContainer;

    public final LinearLayout llConfirmNoticeContainer;

    public final LinearLayout llExtendFieldContainer;

    public final LinearLayout llNotice;

    public final LinearLayout llNoticeContainer;

    public final LinearLayout llSendNoticeContainer;

    public final TitleBar topBarContainer;

    public final TextView tvChName;

    public final TextView tvNameTitle;

    /**
     * Typed as plain View, so any view class placed under v_container satisfies the lookup.
     */
    public final View vContainer;

    /**
     * Private, so bind is the only way in. Arguments come in exactly the field order, and because
     * many share a type, swapping two arguments of the same type would still compile but wire the
     * wrong views.
     */
    private UActyOrderPassengerDetailsBinding(RelativeLayout rootView,
            CellTextView cellBusinessUnit, CellTextView cellCertificateNumber,
            CellTextView cellCertificateType, CellTextView cellCostCenter,
            CellTextView cellDepartment, CellTextView cellEffectiveDate,
            CellTextView cellEffectiveSignNation, CellTextView cellEmail,
            CellTextView cellNationality, CellTextView cellPhone,
            CellTextView cellSwIsSendBookEmail, CellTextView cellSwIsSendBookSms,
            CellTextView cellSwIsSendConfirmEmail, CellTextView cellSwIsSendConfirmSms,
            CellTextView cellSwIsSendIssuedEmail, CellTextView cellSwIsSendIssuedSms,
            ImageView ivNameNotice, ImageView ivNotice, LinearLayout llBusinessContainer,
            LinearLayout llCertificateContainer, LinearLayout llConfirmNoticeContainer,
            LinearLayout llExtendFieldContainer, LinearLayout llNotice,
            LinearLayout llNoticeContainer, LinearLayout llSendNoticeContainer,
            TitleBar topBarContainer, TextView tvChName, TextView tvNameTitle,
            View vContainer) {
        this.rootView = rootView;
        this.cellBusinessUnit = cellBusinessUnit;
        this.cellCertificateNumber = cellCertificateNumber;
        this.cellCertificateType = cellCertificateType;
        this.cellCostCenter = cellCostCenter;
        this.cellDepartment = cellDepartment;
        this.cellEffectiveDate = cellEffectiveDate;
        this.cellEffectiveSignNation = cellEffectiveSignNation;
        this.cellEmail = cellEmail;
        this.cellNationality = cellNationality;
        this.cellPhone = cellPhone;
        this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
        this.cellSwIsSendBookSms = cellSwIsSendBookSms;
        this.cellSwIsSendConfirmEmail = cellSwIsSendConfirmEmail;
        this.cellSwIsSendConfirmSms = cellSwIsSendConfirmSms;
        this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
        this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
        this.ivNameNotice = ivNameNotice;
        this.ivNotice = ivNotice;
        this.llBusinessContainer = llBusinessContainer;
        this.llCertificateContainer = llCertificateContainer;
        this.llConfirmNoticeContainer = llConfirmNoticeContainer;
        this.llExtendFieldContainer = llExtendFieldContainer;
        this.llNotice = llNotice;
        this.llNoticeContainer = llNoticeContainer;
        this.llSendNoticeContainer = llSendNoticeContainer;
        this.topBarContainer = topBarContainer;
        this.tvChName = tvChName;
        this.tvNameTitle = tvNameTitle;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that bind received, without any lookup.
        return rootView;
    }

    @NonNull
    public static UActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies layout params for
        // the inflated root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.u_acty_order_passenger_details, parent, false);
        // A true attachToParent with a null parent makes parent.addView throw, so true must be
        // paired with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so an exception from a missing view leaves the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Inflates nothing itself, so rootView must already contain every required id somewhere in its
     * tree.
     */
    @NonNull
    public static UActyOrderPassengerDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup sets id before searching, so whichever check breaks out leaves id naming the
        // absent view. For example, if cell_business_unit is found but cell_certificate_number is
        // not, the second check breaks with id equal to R.id.cell_certificate_number and all
        // remaining lookups are skipped.
        missingId: {
            id = R.id.cell_business_unit;
            CellTextView cellBusinessUnit = ViewBindings.findChildViewById(rootView, id);
            if (cellBusinessUnit == null) {
                break missingId;
            }

            id = R.id.cell_certificate_number;
            CellTextView cellCertificateNumber = ViewBindings.findChildViewById(rootView, id);
            if (cellCertificateNumber == null) {
                break missingId;
            }

            id = R.id.cell_certificate_type;
            CellTextView cellCertificateType = ViewBindings.findChildViewById(rootView, id);
            if (cellCertificateType == null) {
                break missingId;
            }

            id = R.id.cell_cost_center;
            CellTextView cellCostCenter = ViewBindings.findChildViewById(rootView, id);
            if (cellCostCenter == null) {
                break missingId;
            }

            id = R.id.cell_department;
            CellTextView cellDepartment = ViewBindings.findChildViewById(rootView, id);
            if (cellDepartment == null) {
                break missingId;
            }

            id = R.id.cell_effectiveDate;
            CellTextView cellEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (cellEffectiveDate == null) {
                break missingId;
            }

            id = R.id.cell_effectiveSignNation;
            CellTextView cellEffectiveSignNation = ViewBindings.findChildViewById(rootView, id);
            if (cellEffectiveSignNation == null) {
                break missingId;
            }

            id = R.id.cell_email;
            CellTextView cellEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellEmail == null) {
                break missingId;
            }

            id = R.id.cell_nationality;
            CellTextView cellNationality = ViewBindings.findChildViewById(rootView, id);
            if (cellNationality == null) {
                break missingId;
            }

            id = R.id.cell_phone;
            CellTextView cellPhone = ViewBindings.findChildViewById(rootView, id);
            if (cellPhone == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendBookEmail;
            CellTextView cellSwIsSendBookEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendBookEmail == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendBookSms;
            CellTextView cellSwIsSendBookSms = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendBookSms == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendConfirmEmail;
            CellTextView cellSwIsSendConfirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendConfirmEmail == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendConfirmSms;
            CellTextView cellSwIsSendConfirmSms = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendConfirmSms == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendIssuedEmail;
            CellTextView cellSwIsSendIssuedEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendIssuedEmail == null) {
                break missingId;
            }

            id = R.id.cell_sw_IsSendIssuedSms;
            CellTextView cellSwIsSendIssuedSms = ViewBindings.findChildViewById(rootView, id);
            if (cellSwIsSendIssuedSms == null) {
                break missingId;
            }

            id = R.id.iv_name_notice;
            ImageView ivNameNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNameNotice == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.ll_business_container;
            LinearLayout llBusinessContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessContainer == null) {
                break missingId;
            }

            id = R.id.ll_certificate_container;
            LinearLayout llCertificateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCertificateContainer == null) {
                break missingId;
            }

            id = R.id.ll_confirm_notice_container;
            LinearLayout llConfirmNoticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llConfirmNoticeContainer == null) {
                break missingId;
            }

            id = R.id.ll_extend_field_container;
            LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (llExtendFieldContainer == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.ll_notice_container;
            LinearLayout llNoticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeContainer == null) {
                break missingId;
            }

            id = R.id.ll_send_notice_container;
            LinearLayout llSendNoticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSendNoticeContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_ch_name;
            TextView tvChName = ViewBindings.findChildViewById(rootView, id);
            if (tvChName == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned non-null. The cast assumes the
            // layout root is a RelativeLayout.
            return new UActyOrderPassengerDetailsBinding((RelativeLayout) rootView, cellBusinessUnit,
                    cellCertificateNumber, cellCertificateType, cellCostCenter, cellDepartment,
                    cellEffectiveDate, cellEffectiveSignNation, cellEmail, cellNationality,
                    cellPhone, cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendConfirmEmail,
                    cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms,
                    ivNameNotice, ivNotice, llBusinessContainer, llCertificateContainer,
                    llConfirmNoticeContainer, llExtendFieldContainer, llNotice, llNoticeContainer,
                    llSendNoticeContainer, topBarContainer, tvChName, tvNameTitle, vContainer);
        }
        // getResourceName turns the int id into its full package, type and entry name, for example
        // one ending in id/cell_certificate_number, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported as a NullPointerException, and no partially built binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
