/*
 * Binds the u_acty_contact_edit_details layout to final fields. The fields are three input cells
 * for name, phone and e-mail, six text cells whose ids combine Book, Confirm and Issued with Email
 * and Sms, and a notice icon. They also include four LinearLayout containers, a title bar, a save
 * text view and a container view. inflate creates the layout and always ends in bind, which
 * resolves all seventeen child views before the private constructor stores them. A returned
 * binding therefore never has a null field.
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
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.common.R;

public final class UActyContactEditDetailsBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CellInputView cellInputEmail;

    @NonNull
    public final CellInputView cellInputName;

    @NonNull
    public final CellInputView cellInputPhone;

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

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final LinearLayout llConfirmNoticeContainer;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llNoticeContainer;

    @NonNull
    public final LinearLayout llSendNoticeContainer;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View vContainer;

    private UActyContactEditDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull CellInputView cellInputEmail, @NonNull CellInputView cellInputName,
            @NonNull CellInputView cellInputPhone, @NonNull CellTextView cellSwIsSendBookEmail,
            @NonNull CellTextView cellSwIsSendBookSms, @NonNull CellTextView cellSwIsSendConfirmEmail,
            @NonNull CellTextView cellSwIsSendConfirmSms,
            @NonNull CellTextView cellSwIsSendIssuedEmail,
            @NonNull CellTextView cellSwIsSendIssuedSms, @NonNull ImageView ivNotice,
            @NonNull LinearLayout llConfirmNoticeContainer, @NonNull LinearLayout llNotice,
            @NonNull LinearLayout llNoticeContainer, @NonNull LinearLayout llSendNoticeContainer,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvSave, @NonNull View vContainer) {
        this.rootView = rootView;
        this.cellInputEmail = cellInputEmail;
        this.cellInputName = cellInputName;
        this.cellInputPhone = cellInputPhone;
        this.cellSwIsSendBookEmail = cellSwIsSendBookEmail;
        this.cellSwIsSendBookSms = cellSwIsSendBookSms;
        this.cellSwIsSendConfirmEmail = cellSwIsSendConfirmEmail;
        this.cellSwIsSendConfirmSms = cellSwIsSendConfirmSms;
        this.cellSwIsSendIssuedEmail = cellSwIsSendIssuedEmail;
        this.cellSwIsSendIssuedSms = cellSwIsSendIssuedSms;
        this.ivNotice = ivNotice;
        this.llConfirmNoticeContainer = llConfirmNoticeContainer;
        this.llNotice = llNotice;
        this.llNoticeContainer = llNoticeContainer;
        this.llSendNoticeContainer = llSendNoticeContainer;
        this.topBarContainer = topBarContainer;
        this.tvSave = tvSave;
        this.vContainer = vContainer;
    }

    /**
     * Returns the same view that was passed to bind; placing it in a window or dialog is the
     * caller's job unless inflate attached it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, which gives a detached root whose XML layout params are
     * not applied.
     */
    @NonNull
    public static UActyContactEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets LayoutInflater build layout params from
        // that parent. The addView below then attaches only on request, and it throws if parent is
        // null while attachToParent is true.
        View root = inflater.inflate(R.layout.u_acty_contact_edit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactEditDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each of the seventeen lookups assigns id before it searches, so a break leaves id
        // pointing at the missing view. The lookups follow field order, which decides which id is
        // named when several views are missing.
        missingId: {
            id = R.id.cell_input_email;
            // A view found under this id but of another class causes a ClassCastException here,
            // because the lookup result is cast to the declared type.
            CellInputView cellInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellInputEmail == null) {
                break missingId;
            }

            id = R.id.cell_input_name;
            CellInputView cellInputName = ViewBindings.findChildViewById(rootView, id);
            if (cellInputName == null) {
                break missingId;
            }

            id = R.id.cell_input_phone;
            CellInputView cellInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (cellInputPhone == null) {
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

            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            // The four LinearLayout containers are looked up one by one. How they nest among
            // themselves does not matter, because each search covers the whole tree below the
            // root.
            id = R.id.ll_confirm_notice_container;
            LinearLayout llConfirmNoticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llConfirmNoticeContainer == null) {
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

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // v_container is the last required view, so reaching the return means all seventeen
            // views were found.
            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // The root cast is not checked until here, so a root that is not a RelativeLayout
            // throws ClassCastException even after every lookup has succeeded.
            return new UActyContactEditDetailsBinding((RelativeLayout) rootView, cellInputEmail,
                    cellInputName, cellInputPhone, cellSwIsSendBookEmail, cellSwIsSendBookSms,
                    cellSwIsSendConfirmEmail, cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail,
                    cellSwIsSendIssuedSms, ivNotice, llConfirmNoticeContainer, llNotice,
                    llNoticeContainer, llSendNoticeContainer, topBarContainer, tvSave, vContainer);
        }
        // The numeric id is turned into its resource name and reported in a NullPointerException.
        // For example, a layout without tv_save yields a message ending in id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
