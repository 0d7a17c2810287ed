/*
 * Binds the contact edit screen's layout, u_acty_contact_edit_details, to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by ID and
 * passes them all to the private constructor. The resulting object only holds view references and
 * does no work after construction. Callers either inflate a new tree or call bind on a tree
 * already inflated from the same layout. If any required child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

/**
 * 联系人编辑页面
 */

public final class UActyContactEditDetailsBinding implements ViewBinding {
     /**
      * Root of the tree. bind casts whatever view it receives to RelativeLayout, so the layout's
      * top element must be one.
      */
     private final RelativeLayout rootView;

     public final CellInputView cellInputEmail;

     public final CellInputView cellInputName;

     public final CellInputView cellInputPhone;

     /**
      * Six CellTextView cells, one per cell_sw_* ID. bind requires all six, so removing any of
      * them from the layout makes bind throw.
      */
     public final CellTextView cellSwIsSendBookEmail;

     public final CellTextView cellSwIsSendBookSms;

     public final CellTextView cellSwIsSendConfirmEmail;

     public final CellTextView cellSwIsSendConfirmSms;

     public final CellTextView cellSwIsSendIssuedEmail;

     public final CellTextView cellSwIsSendIssuedSms;

     public final ImageView ivNotice;

     public final LinearLayout llConfirmNoticeContainer;

     public final LinearLayout llNotice;

     public final LinearLayout llNoticeContainer;

     public final LinearLayout llSendNoticeContainer;

     public final TitleBar topBarContainer;

     public final TextView tvSave;

     /**
      * Typed only as View, so bind accepts any view class that carries v_container in the layout.
      */
     public final View vContainer;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private UActyContactEditDetailsBinding(RelativeLayout rootView,
            CellInputView cellInputEmail, CellInputView cellInputName, CellInputView cellInputPhone,
            CellTextView cellSwIsSendBookEmail, CellTextView cellSwIsSendBookSms,
            CellTextView cellSwIsSendConfirmEmail, CellTextView cellSwIsSendConfirmSms,
            CellTextView cellSwIsSendIssuedEmail, CellTextView cellSwIsSendIssuedSms,
            ImageView ivNotice, LinearLayout llConfirmNoticeContainer, LinearLayout llNotice,
            LinearLayout llNoticeContainer, LinearLayout llSendNoticeContainer,
            TitleBar topBarContainer, TextView tvSave, View vContainer) {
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
     * Returns the view bind received, which is the top of the tree when the binding was made
     * through inflate.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no container to build layout params from, so the
     * root's layout_ attributes are not applied until the caller adds it somewhere.
     */
    public static UActyContactEditDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyContactEditDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so LayoutInflater uses parent only for layout
        // params and returns the new root rather than parent. That root is what bind needs.
        View root = inflater.inflate(R.layout.u_acty_contact_edit_details, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true, parent must be
        // non-null or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyContactEditDetailsBinding bind(View rootView) {
        // Holds the ID being looked up at each step. After a failed lookup it still names that
        // view, and the code after the block turns it into the error message.
        int id;
        // Labelled block: each failed lookup breaks out and skips the constructor. Control reaches
        // the throw only with id set to the first missing view in the order below. If both
        // cell_input_email and tv_save were absent, the message would name cell_input_email.
        missingId: {
            id = R.id.cell_input_email;
            // findChildViewById returns null rather than throwing when no view with the ID exists
            // under rootView, which is why each result is tested before the next lookup.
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

            id = R.id.v_container;
            // findChildViewById is generic, so each typed assignment above is a cast. A view of
            // the wrong class under one of those IDs throws ClassCastException, not the
            // missing-view error. This lookup is typed as View and cannot fail that way.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            return new UActyContactEditDetailsBinding((RelativeLayout) rootView, cellInputEmail,
                    cellInputName, cellInputPhone, cellSwIsSendBookEmail, cellSwIsSendBookSms,
                    cellSwIsSendConfirmEmail, cellSwIsSendConfirmSms, cellSwIsSendIssuedEmail,
                    cellSwIsSendIssuedSms, ivNotice, llConfirmNoticeContainer, llNotice,
                    llNoticeContainer, llSendNoticeContainer, topBarContainer, tvSave, vContainer);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the view by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view yields no binding object at all, only this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
