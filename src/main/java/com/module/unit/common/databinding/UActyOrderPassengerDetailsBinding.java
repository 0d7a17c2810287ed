/*
 * Gives typed, non-null access to the views of the u_acty_order_passenger_details layout, whose
 * root is a RelativeLayout. The inflate methods build the view tree and pass its root to bind;
 * bind can also be called directly on an existing tree. bind looks up twenty-nine child views by
 * ID, throws on the first one it cannot find, and otherwise hands them all to the private
 * constructor, so every field of a returned binding is a view. Many IDs and field names (the
 * contact cells, the six cell_sw_ cells and the notice views) match those in UActyDordeRiaBinding,
 * though cell_name is not among them here.
 */
package com.module.unit.common.databinding;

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
import com.module.unit.common.R;

public final class UActyOrderPassengerDetailsBinding implements ViewBinding {
    /**
     * Root of the tree the lookups ran against; exposed only through getRoot, which returns it as
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CellTextView cellBusinessUnit;

    @NonNull
    public final CellTextView cellCertificateNumber;

    @NonNull
    public final CellTextView cellCertificateType;

    @NonNull
    public final CellTextView cellCostCenter;

    @NonNull
    public final CellTextView cellDepartment;

    @NonNull
    public final CellTextView cellEffectiveDate;

    @NonNull
    public final CellTextView cellEffectiveSignNation;

    @NonNull
    public final CellTextView cellEmail;

    @NonNull
    public final CellTextView cellNationality;

    @NonNull
    public final CellTextView cellPhone;

    /**
     * These six cell_sw_ cells, together with ivNotice, llNotice and the three notice containers
     * below, carry the same IDs as the fields of the same names in UActyDordeRiaBinding.
     */
    @NonNull
    public final CellTextView cellSwIsSendBookEmail;

    @NonNull
    public final CellTextView cellSwIsSendBookSms;

    @NonNull
    public final CellTextView cellSwIsSendConfirmEmail;

    @NonNull
    public final CellTextView cellSwIsSendConfirmSms;

    @NonNull
    public final CellTextView cellSwIsSendIssuedEmail;

    @NonNull
    public final CellTextView cellSwIsSendIssuedSms;

    /**
     * Two separate image views: this one is looked up by iv_name_notice, the next by iv_notice.
     */
    @NonNull
    public final ImageView ivNameNotice;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final LinearLayout llBusinessContainer;

    @NonNull
    public final LinearLayout llCertificateContainer;

    @NonNull
    public final LinearLayout llConfirmNoticeContainer;

    @NonNull
    public final LinearLayout llExtendFieldContainer;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llNoticeContainer;

    @NonNull
    public final LinearLayout llSendNoticeContainer;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Plain TextViews, unlike the CellTextView fields above, so only TextView methods apply to
     * them.
     */
    @NonNull
    public final TextView tvChName;

    @NonNull
    public final TextView tvNameTitle;

    /**
     * Typed as plain View, so the v_container lookup accepts a view of any class and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View vContainer;

    /**
     * Private so that bind is the only way to create an instance; it stores the twenty-nine
     * references and the root as given, without checks, relying on bind to have confirmed each is
     * non-null.
     */
    private UActyOrderPassengerDetailsBinding(@NonNull RelativeLayout rootView,
        @NonNull CellTextView cellBusinessUnit, @NonNull CellTextView cellCertificateNumber,
        @NonNull CellTextView cellCertificateType, @NonNull CellTextView cellCostCenter,
        @NonNull CellTextView cellDepartment, @NonNull CellTextView cellEffectiveDate,
        @NonNull CellTextView cellEffectiveSignNation, @NonNull CellTextView cellEmail,
        @NonNull CellTextView cellNationality, @NonNull CellTextView cellPhone,
        @NonNull CellTextView cellSwIsSendBookEmail, @NonNull CellTextView cellSwIsSendBookSms,
        @NonNull CellTextView cellSwIsSendConfirmEmail, @NonNull CellTextView cellSwIsSendConfirmSms,
        @NonNull CellTextView cellSwIsSendIssuedEmail, @NonNull CellTextView cellSwIsSendIssuedSms,
        @NonNull ImageView ivNameNotice, @NonNull ImageView ivNotice,
        @NonNull LinearLayout llBusinessContainer, @NonNull LinearLayout llCertificateContainer,
        @NonNull LinearLayout llConfirmNoticeContainer,
        @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llNotice,
        @NonNull LinearLayout llNoticeContainer, @NonNull LinearLayout llSendNoticeContainer,
        @NonNull TitleBar topBarContainer, @NonNull TextView tvChName, @NonNull TextView tvNameTitle,
        @NonNull View vContainer) {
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

    /**
     * Returns the RelativeLayout that was passed to bind, so the caller can place the whole tree
     * in a window or container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params
     * generated from a container.
     */
    @NonNull
    public static UActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for building the root's layout params during inflation; attachment
     * happens separately below.
     */
    @NonNull
    public static UActyOrderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes LayoutInflater return the layout's own root instead of
        // parent, which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.u_acty_order_passenger_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; the root is added before bind runs, so a failing bind leaves the view already
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any expected ID is absent, so this method never returns a partly filled
        // binding.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and contains all twenty-nine IDs;
     * another root type passes every lookup and then fails at the cast with ClassCastException.
     */
    @NonNull
    public static UActyOrderPassengerDetailsBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block past the return to the throw,
        // leaving id set to the ID that failed. For example, if the first nine cells are found but
        // cell_phone is not, id is R.id.cell_phone when control leaves the block, and no later
        // lookup runs.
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

            // IDs are matched exactly as declared, so cell_effectiveDate and
            // cell_effectiveSignNation keep their mixed-case spelling, as do the cell_sw_ IDs
            // below.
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

            // From here the lookups move on to the image views, the containers, the title bar and
            // the text views; the order only decides which ID is reported when more than one is
            // absent.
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

            // Last lookup; being typed as View, it only checks that some view has this ID, not
            // what class it is.
            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned a view; the cast assumes the root
            // view itself is the layout's RelativeLayout.
            return new UActyOrderPassengerDetailsBinding((RelativeLayout) rootView, cellBusinessUnit,
                cellCertificateNumber, cellCertificateType, cellCostCenter, cellDepartment,
                cellEffectiveDate, cellEffectiveSignNation, cellEmail, cellNationality, cellPhone,
                cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendConfirmEmail,
                cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms,
                ivNameNotice, ivNotice, llBusinessContainer, llCertificateContainer,
                llConfirmNoticeContainer, llExtendFieldContainer, llNotice, llNoticeContainer,
                llSendNoticeContainer, topBarContainer, tvChName, tvNameTitle, vContainer);
        }
        // getResourceName converts the numeric ID into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces an incomplete layout at bind time instead of as a null field
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
