/*
 * Builds a typed holder for the acty_invoice_details view tree. inflate() inflates the layout
 * resource, adds the result to a parent if asked, and hands the root to bind(). bind() looks up 25
 * child views by id in a fixed order and stops at the first one it cannot find. When all are
 * found, it passes them with the cast root to the constructor, which only stores them. The
 * finished object keeps no other state: its public final fields and getRoot() expose the same view
 * objects that live in the tree, so changes made through them act on that tree.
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
 * is non-null, because bind() throws rather than build a partial binding. Fields follow the
 * constructor order, from a (the RelativeLayout root) to z (the plain View from v_container).
 */
public final class ActyInvoiceDetailsBinding implements ViewBinding {
    /**
     * The root exactly as bind() received it, narrowed to RelativeLayout; getRoot() returns this
     * same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CellInputView cellApplyTime;

    @NonNull
    public final CellInputView cellEmail;

    @NonNull
    public final CellTextView cellHeaderType;

    @NonNull
    public final CellTextView cellInvoiceContent;

    @NonNull
    public final CellTextView cellInvoiceHearder;

    @NonNull
    public final CellTextView cellInvoiceParagraph;

    @NonNull
    public final CellInputView cellInvoiceRemarks;

    @NonNull
    public final CellTextView cellInvoiceType;

    @NonNull
    public final ImageView ivInvoiceHeader;

    @NonNull
    public final LinearLayout llInvoiceAmount;

    @NonNull
    public final LinearLayout llInvoiceContainer;

    @NonNull
    public final LinearLayout llInvoiceHeader;

    @NonNull
    public final LinearLayout llInvoiceStatus;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final LinearLayout llTotalPrice;

    @NonNull
    public final VSwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView slContainer;

    /**
     * Typed XmlTitleBar, so bind() accepts the view under top_bar_container only if it is that
     * class or a subclass.
     */
    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvInvoiceExplain;

    @NonNull
    public final TextView tvInvoicePrice;

    @NonNull
    public final TextView tvInvoiceStatus;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Declared as plain View, so any view class under v_container binds without a cast failure; a
     * caller that needs a subtype must cast it themselves.
     */
    @NonNull
    public final View vContainer;

    /**
     * Stores the views exactly as passed and does no lookup or check. A caller other than bind()
     * must pass the views of one inflated tree, in this parameter order.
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
        // Assignments mirror the parameter list one to one. Swapping two arguments of the same
        // type, such as two CellTextView ones, still compiles but puts views in the wrong fields.
        this.rootView = rootView;
        this.cellApplyTime = cellApplyTime;
        this.cellEmail = cellEmail;
        this.cellHeaderType = cellHeaderType;
        this.cellInvoiceContent = cellInvoiceContent;
        this.cellInvoiceHearder = cellInvoiceHearder;
        this.cellInvoiceParagraph = cellInvoiceParagraph;
        this.cellInvoiceRemarks = cellInvoiceRemarks;
        this.cellInvoiceType = cellInvoiceType;
        this.ivInvoiceHeader = ivInvoiceHeader;
        this.llInvoiceAmount = llInvoiceAmount;
        this.llInvoiceContainer = llInvoiceContainer;
        this.llInvoiceHeader = llInvoiceHeader;
        this.llInvoiceStatus = llInvoiceStatus;
        this.llSubmit = llSubmit;
        this.llTotalPrice = llTotalPrice;
        this.refreshLayout = refreshLayout;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvCurrency = tvCurrency;
        this.tvInvoiceExplain = tvInvoiceExplain;
        this.tvInvoicePrice = tvInvoicePrice;
        this.tvInvoiceStatus = tvInvoiceStatus;
        this.tvNotice = tvNotice;
        this.tvSubmit = tvSubmit;
        this.vContainer = vContainer;
    }

    /**
     * Satisfies ViewBinding with the covariant RelativeLayout return type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from its XML layout attributes,
     * and nothing is attached here.
     */
    @NonNull
    public static ActyInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params. Attaching is done separately below so
        // that inflate always returns this layout's root, which bind() needs, and not the parent.
        View root = inflater.inflate(R.layout.acty_invoice_details, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly. With
        // false, the parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs even on a freshly inflated tree, so an id removed from the layout file
        // surfaces here as the exception at the end of bind().
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout holding all 25 ids below. Each
     * findChildViewById result is generic and is cast to the local's declared type on assignment.
     * A view of the wrong class under a correct id therefore throws ClassCastException at its own
     * lookup line, not at the end.
     */
    @NonNull
    public static ActyInvoiceDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id is reassigned just before each lookup, and each break follows its own lookup, so when
        // control leaves the block id holds the id that was not found. Example: if cell_apply_time
        // and cell_email resolve but cell_headerType does not, the break leaves id =
        // R.id.cell_headerType, and the 22 lookups after it never run.
        missingId: {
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
            // Last lookup. Because vContainer is typed View, only the view's absence, not its
            // class, can fail here.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null. The root cast is the one check
            // left: a root that is not a RelativeLayout throws ClassCastException here, not the
            // NullPointerException below.
            return new ActyInvoiceDetailsBinding((RelativeLayout) rootView, cellApplyTime,
                    cellEmail, cellHeaderType, cellInvoiceContent, cellInvoiceHearder,
                    cellInvoiceParagraph, cellInvoiceRemarks, cellInvoiceType, ivInvoiceHeader,
                    llInvoiceAmount, llInvoiceContainer, llInvoiceHeader, llInvoiceStatus,
                    llSubmit, llTotalPrice, refreshLayout, slContainer, topBarContainer, tvCurrency,
                    tvInvoiceExplain, tvInvoicePrice, tvInvoiceStatus, tvNotice, tvSubmit,
                    vContainer);
        }
        // Reached only through a break, with id holding the absent view's id. getResourceName
        // gives the package:type/entry form, so in the example above the message ends with
        // id/cell_headerType. An id unknown to the resources would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so no partially built binding ever
        // reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
