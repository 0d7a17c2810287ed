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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;

/**
 * Holds the views of the acty_invoice_details layout so callers need no findViewById. Every field
 * is non-null, because a() throws rather than build a partial binding. Fields follow the
 * constructor order, from a (the RelativeLayout root) to z (the plain View from v_container).
 */
public final class ActyInvoiceDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout a;

    @NonNull
    public final CellInputView b;

    @NonNull
    public final CellInputView c;

    @NonNull
    public final CellTextView d;

    @NonNull
    public final CellTextView e;

    @NonNull
    public final CellTextView f;

    @NonNull
    public final CellTextView g;

    @NonNull
    public final CellInputView h;

    @NonNull
    public final CellTextView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final LinearLayout k;

    @NonNull
    public final LinearLayout l;

    @NonNull
    public final LinearLayout m;

    @NonNull
    public final LinearLayout n;

    @NonNull
    public final LinearLayout o;

    @NonNull
    public final LinearLayout p;

    @NonNull
    public final VSwipeRefreshLayout q;

    @NonNull
    public final NestedScrollView r;

    @NonNull
    public final XmlTitleBar s;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView w;

    @NonNull
    public final TextView x;

    @NonNull
    public final TextView y;

    @NonNull
    public final View z;

    /**
     * Stores the views exactly as passed and does no lookup or check. A caller other than a() must
     * pass the views of one inflated tree, in this parameter order.
     */
    public ActyInvoiceDetailsBinding(@NonNull RelativeLayout rootView,
             @NonNull CellInputView cellApplyTime, @NonNull CellInputView cellEmail,
             @NonNull CellTextView cellHeaderType, @NonNull CellTextView cellInvoiceContent,
             @NonNull CellTextView cellInvoiceHearder, @NonNull CellTextView cellInvoiceParagraph,
             @NonNull CellInputView cellInvoiceRemarks, @NonNull CellTextView cellInvoiceType,
             @NonNull ImageView ivInvoiceHeader, @NonNull LinearLayout llInvoiceAmount,
             @NonNull LinearLayout llInvoiceContainer, @NonNull LinearLayout llInvoiceHeader,
             @NonNull LinearLayout llInvoiceStatus, @NonNull LinearLayout llSubmit,
             @NonNull LinearLayout llTotalPrice, @NonNull VSwipeRefreshLayout refreshLayout,
             @NonNull NestedScrollView slContainer, @NonNull XmlTitleBar topBarContainer,
             @NonNull TextView tvCurrency, @NonNull TextView tvInvoiceExplain,
             @NonNull TextView tvInvoicePrice, @NonNull TextView tvInvoiceStatus,
             @NonNull TextView tvNotice, @NonNull TextView tvSubmit,
             @NonNull View vContainer) {
        this.a = rootView;
        this.b = cellApplyTime;
        this.c = cellEmail;
        this.d = cellHeaderType;
        this.e = cellInvoiceContent;
        this.f = cellInvoiceHearder;
        this.g = cellInvoiceParagraph;
        this.h = cellInvoiceRemarks;
        this.i = cellInvoiceType;
        this.j = ivInvoiceHeader;
        this.k = llInvoiceAmount;
        this.l = llInvoiceContainer;
        this.m = llInvoiceHeader;
        this.n = llInvoiceStatus;
        this.o = llSubmit;
        this.p = llTotalPrice;
        this.q = refreshLayout;
        this.r = slContainer;
        this.s = topBarContainer;
        this.t = tvCurrency;
        this.u = tvInvoiceExplain;
        this.v = tvInvoicePrice;
        this.w = tvInvoiceStatus;
        this.x = tvNotice;
        this.y = tvSubmit;
        this.z = vContainer;
    }

    /**
     * Returns a, the RelativeLayout at the root of the layout, which is the view to attach to a
     * window or parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return a;
    }

    /**
     * Inflates with no parent, so the root is returned unattached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActyInvoiceDetailsBinding c(@NonNull LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActyInvoiceDetailsBinding d(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params. Attaching is done separately below so
        // that inflate always returns this layout's root, which a() needs, and not the parent.
        View root = inflater.inflate(R.layout.acty_invoice_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Binds an already inflated tree. rootView must be the RelativeLayout root of
     * acty_invoice_details, or the cast at the end throws ClassCastException. Each id must also
     * resolve to a view of the declared type.
     */
    @NonNull
    public static ActyInvoiceDetailsBinding a(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order. id always holds the one being tried, so on failure
            // only the first missing view is reported, even if several are absent.
            id = R.id.cell_apply_time;
            CellInputView cellApplyTime = ViewBindings.findChildViewById(rootView, id);
            if (cellApplyTime == null) {
                break missingId;
            }

            id = R.id.cell_email;
            CellInputView cellEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellEmail == null) {
                break missingId;
            }

            id = R.id.cell_headerType;
            CellTextView cellHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (cellHeaderType == null) {
                break missingId;
            }

            id = R.id.cell_invoice_content;
            CellTextView cellInvoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (cellInvoiceContent == null) {
                break missingId;
            }

            id = R.id.cell_invoice_hearder;
            CellTextView cellInvoiceHearder = ViewBindings.findChildViewById(rootView, id);
            if (cellInvoiceHearder == null) {
                break missingId;
            }

            id = R.id.cell_invoice_paragraph;
            CellTextView cellInvoiceParagraph = ViewBindings.findChildViewById(rootView, id);
            if (cellInvoiceParagraph == null) {
                break missingId;
            }

            id = R.id.cell_invoice_remarks;
            CellInputView cellInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
            if (cellInvoiceRemarks == null) {
                break missingId;
            }

            id = R.id.cell_invoice_type;
            CellTextView cellInvoiceType = ViewBindings.findChildViewById(rootView, id);
            if (cellInvoiceType == null) {
                break missingId;
            }

            id = R.id.iv_invoice_header;
            ImageView ivInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivInvoiceHeader == null) {
                break missingId;
            }

            id = R.id.ll_invoice_amount;
            LinearLayout llInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.ll_invoice_container;
            LinearLayout llInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceContainer == null) {
                break missingId;
            }

            id = R.id.ll_invoice_header;
            LinearLayout llInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceHeader == null) {
                break missingId;
            }

            id = R.id.ll_invoice_status;
            LinearLayout llInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceStatus == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (llTotalPrice == null) {
                break missingId;
            }

            // In this layout refreshLayout is read as a VSwipeRefreshLayout. The view under this
            // id must be of that type, or the assignment throws.
            id = R.id.refreshLayout;
            VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sl_container;
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            // Likewise, top_bar_container must be an XmlTitleBar in this layout.
            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_invoice_explain;
            TextView tvInvoiceExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceExplain == null) {
                break missingId;
            }

            id = R.id.tv_invoice_price;
            TextView tvInvoicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoicePrice == null) {
                break missingId;
            }

            id = R.id.tv_invoice_status;
            TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceStatus == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.v_container;
            // Typed as plain View, so any view type under v_container is accepted.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. Many arguments share a type, so
            // a swapped pair would still compile but bind the wrong view to a field.
            return new ActyInvoiceDetailsBinding((RelativeLayout) rootView, cellApplyTime,
                    cellEmail, cellHeaderType, cellInvoiceContent, cellInvoiceHearder,
                    cellInvoiceParagraph, cellInvoiceRemarks, cellInvoiceType, ivInvoiceHeader,
                    llInvoiceAmount, llInvoiceContainer, llInvoiceHeader, llInvoiceStatus,
                    llSubmit, llTotalPrice, refreshLayout, slContainer, topBarContainer, tvCurrency,
                    tvInvoiceExplain, tvInvoicePrice, tvInvoiceStatus, tvNotice, tvSubmit,
                    vContainer);
        }
        // Reached only through a break. The resource name makes the message show the package, type
        // and entry name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A tree that lacks one of these ids fails here, at binding time, rather than later at
        // first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
