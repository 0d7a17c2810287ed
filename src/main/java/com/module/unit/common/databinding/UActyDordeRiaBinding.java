/*
 * Gives typed, non-null access to the views of the u_acty_order_contact_details layout, whose root
 * is a LinearLayout. Callers either use one of the inflate methods, which build the view tree and
 * pass its root to bind, or call bind directly on a tree they already hold. bind looks up fifteen
 * child views by ID, stops at the first one it cannot find and throws, and otherwise hands them
 * all to the private constructor, so an instance exists only when every field holds a view. The
 * fields are final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellTextView;
import com.module.unit.common.R;

public final class UActyDordeRiaBinding implements ViewBinding {
    /**
     * Root of the tree the lookups ran against; kept private and exposed only through getRoot,
     * which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CellTextView cellEmail;

    @NonNull
    public final CellTextView cellName;

    @NonNull
    public final CellTextView cellPhone;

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

    /**
     * Private so that bind is the only way to create an instance; it stores the references as
     * given and checks nothing, relying on bind having already confirmed each one is non-null.
     */
    private UActyDordeRiaBinding(@NonNull LinearLayout rootView, @NonNull CellTextView cellEmail,
        @NonNull CellTextView cellName, @NonNull CellTextView cellPhone,
        @NonNull CellTextView cellSwIsSendBookEmail, @NonNull CellTextView cellSwIsSendBookSms,
        @NonNull CellTextView cellSwIsSendConfirmEmail, @NonNull CellTextView cellSwIsSendConfirmSms,
        @NonNull CellTextView cellSwIsSendIssuedEmail, @NonNull CellTextView cellSwIsSendIssuedSms,
        @NonNull ImageView ivNotice, @NonNull LinearLayout llConfirmNoticeContainer,
        @NonNull LinearLayout llNotice, @NonNull LinearLayout llNoticeContainer,
        @NonNull LinearLayout llSendNoticeContainer, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.cellEmail = cellEmail;
        this.cellName = cellName;
        this.cellPhone = cellPhone;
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
    }

    /**
     * Returns the same LinearLayout that was passed to bind, so the caller can place the whole
     * tree in a window or container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params
     * generated from a container.
     */
    @NonNull
    public static UActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to LayoutInflater only so the root's layout params are built for that
     * container; attaching is done separately below.
     */
    @NonNull
    public static UActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced to false makes LayoutInflater return the layout's own root
        // rather than parent, which is the view bind has to search.
        View root = inflater.inflate(R.layout.u_acty_order_contact_details, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; the view is added before any lookups run.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the layout lacks any expected ID, so inflate never returns a partly
        // filled binding.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, provided its root is a LinearLayout and
     * every ID below is found under it; a different root type fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static UActyDordeRiaBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw, with id still set to the ID that failed. For example, if cell_email is found
        // but cell_name is not, id is R.id.cell_name when control leaves the block.
        missingId: {
            id = R.id.cell_email;
            CellTextView cellEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellEmail == null) {
                break missingId;
            }

            id = R.id.cell_name;
            CellTextView cellName = ViewBindings.findChildViewById(rootView, id);
            if (cellName == null) {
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

            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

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

            // Reached only when all fifteen lookups returned a view; the cast assumes the root
            // view itself is the layout's LinearLayout.
            return new UActyDordeRiaBinding((LinearLayout) rootView, cellEmail, cellName,
                cellPhone, cellSwIsSendBookEmail, cellSwIsSendBookSms, cellSwIsSendConfirmEmail,
                cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail, cellSwIsSendIssuedSms, ivNotice,
                llConfirmNoticeContainer, llNotice, llNoticeContainer, llSendNoticeContainer,
                topBarContainer);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces an incomplete layout at bind time instead of as a null field
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
