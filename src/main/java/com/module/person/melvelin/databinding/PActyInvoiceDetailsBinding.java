/*
 * Binds the child views of the p_acty_invoice_details layout to typed final fields, so an invoice
 * screen can read and fill its cells, labels and containers directly. inflate creates the layout
 * and hands it to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order, and only when every one is found does it call the
 * constructor, which just stores the references. getRoot returns the RelativeLayout root; nothing
 * else is kept and no state changes after construction.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances built by
 * bind carry only non-null references, since bind throws as soon as one view is missing.
 */
public final class PActyInvoiceDetailsBinding implements ViewBinding {
  /**
   * The layout root itself, cast from the view given to bind rather than found by id.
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
  public final CellTextView cellInvoiceHeader;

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
   * Typed as plain View, so the view carrying v_container may be of any class without breaking
   * bind.
   */
  @NonNull
  public final View vContainer;

  /**
   * Stores the twenty-five child references plus the root with no checks; direct callers must
   * supply views that truly belong together, since nothing here verifies that.
   */
  public PActyInvoiceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellInputView cellApplyTime, @NonNull CellInputView cellEmail,
      @NonNull CellTextView cellHeaderType, @NonNull CellTextView cellInvoiceContent,
      @NonNull CellTextView cellInvoiceHeader, @NonNull CellTextView cellInvoiceParagraph,
      @NonNull CellInputView cellInvoiceRemarks, @NonNull CellTextView cellInvoiceType,
      @NonNull ImageView ivInvoiceHeader, @NonNull LinearLayout llInvoiceAmount,
      @NonNull LinearLayout llInvoiceContainer, @NonNull LinearLayout llInvoiceHeader,
      @NonNull LinearLayout llInvoiceStatus, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout llTotalPrice, @NonNull VSwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView slContainer, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvInvoiceExplain,
      @NonNull TextView tvInvoicePrice, @NonNull TextView tvInvoiceStatus,
      @NonNull TextView tvNotice, @NonNull TextView tvSubmit, @NonNull View vContainer) {
    this.rootView = rootView;
    this.cellApplyTime = cellApplyTime;
    this.cellEmail = cellEmail;
    this.cellHeaderType = cellHeaderType;
    this.cellInvoiceContent = cellInvoiceContent;
    this.cellInvoiceHeader = cellInvoiceHeader;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PActyInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.p_acty_invoice_details, parent, false);
    // The manual addView runs only after inflation, so bind always receives the inflated root,
    // never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a RelativeLayout; any other class fails the cast in the final return
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  public static PActyInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // A failed check breaks out of this labeled block, skipping construction and leaving id set to
    // the id that could not be found, which the error message reports.
    missingId: {
      // Lookups run in this sequence, so the first missing id in it is the one named; if
      // cell_email and tv_notice are both absent, only cell_email appears in the error.
      id = R.id.cell_apply_time;
      // findChildViewById returns its result through a generic cast, so a view found under this id
      // but of another class fails the assignment with ClassCastException rather than reaching the
      // null check.
      CellInputView cellApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (cellApplyTime == null) {
        break missingId;
      }

      id = R.id.cell_email;
      CellInputView cellEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellEmail == null) {
        break missingId;
      }

      // The id entry is cell_headerType, mixed case, unlike the underscore form used by most ids
      // here.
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

      // Filled from the id cell_invoice_hearder; the field name cellInvoiceHeader differs from
      // that entry, so search for the id itself when editing the layout.
      id = R.id.cell_invoice_hearder;
      CellTextView cellInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellInvoiceHeader == null) {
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

      // top_bar_container is also an id name in another layout's binding; each bind searches only
      // below its own root, so the shared name causes no mix-up.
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

      // findChildViewById searches below rootView only, so an id set on the root view itself would
      // not satisfy this or any other lookup.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view.
      return new PActyInvoiceDetailsBinding((RelativeLayout) rootView, cellApplyTime, cellEmail,
          cellHeaderType, cellInvoiceContent, cellInvoiceHeader, cellInvoiceParagraph,
          cellInvoiceRemarks, cellInvoiceType, ivInvoiceHeader, llInvoiceAmount, llInvoiceContainer,
          llInvoiceHeader, llInvoiceStatus, llSubmit, llTotalPrice, refreshLayout, slContainer,
          topBarContainer, tvCurrency, tvInvoiceExplain, tvInvoicePrice, tvInvoiceStatus, tvNotice,
          tvSubmit, vContainer);
    }
    // getResourceName yields the full package:id/entry form, so a missing v_container produces a
    // message ending in "<package>:id/v_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException rather than returning null means every binding bind
    // returns is complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
