/*
 * Binds the p_dialog_filter_order layout to typed fields. Both inflate overloads load the layout
 * and then call bind, which looks up each required child by id, and the private constructor stores
 * those children only after every lookup has succeeded. Because every path ends in bind, the
 * lookup order and the failure rule are the same however the binding is created. The root must be
 * a LinearLayout holding ten children with the expected ids: four CellTextView, three
 * CellInputView, one TitleBar and two TextView.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.person.melvelin.R;

/**
 * 订单过滤弹出框
 */
public final class PDialogFilterOrderBinding implements ViewBinding {
  /**
   * The layout root, kept private and reachable only through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellTextView cellBookDate;

  @NonNull
  public final CellInputView cellHotelName;

  @NonNull
  public final CellTextView cellHotelPayType;

  @NonNull
  public final CellTextView cellOrderDate;

  @NonNull
  public final CellInputView cellOrderNo;

  @NonNull
  public final CellTextView cellOrderType;

  @NonNull
  public final CellInputView cellPsgName;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQuery;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private PDialogFilterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CellTextView cellBookDate, @NonNull CellInputView cellHotelName,
      @NonNull CellTextView cellHotelPayType, @NonNull CellTextView cellOrderDate,
      @NonNull CellInputView cellOrderNo, @NonNull CellTextView cellOrderType,
      @NonNull CellInputView cellPsgName, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvClear, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.cellBookDate = cellBookDate;
    this.cellHotelName = cellHotelName;
    this.cellHotelPayType = cellHotelPayType;
    this.cellOrderDate = cellOrderDate;
    this.cellOrderNo = cellOrderNo;
    this.cellOrderType = cellOrderType;
    this.cellPsgName = cellPsgName;
    this.topBarContainer = topBarContainer;
    this.tvClear = tvClear;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams from the
    // parent while the attach step is left to the lines below. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.p_dialog_filter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogFilterOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, the exception names
      // the earliest one in this sequence.
      id = R.id.cell_book_date;
      CellTextView cellBookDate = ViewBindings.findChildViewById(rootView, id);
      if (cellBookDate == null) {
        break missingId;
      }

      id = R.id.cell_hotel_name;
      CellInputView cellHotelName = ViewBindings.findChildViewById(rootView, id);
      if (cellHotelName == null) {
        break missingId;
      }

      id = R.id.cell_hotel_pay_type;
      CellTextView cellHotelPayType = ViewBindings.findChildViewById(rootView, id);
      if (cellHotelPayType == null) {
        break missingId;
      }

      id = R.id.cell_order_date;
      CellTextView cellOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderDate == null) {
        break missingId;
      }

      id = R.id.cell_order_no;
      CellInputView cellOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderNo == null) {
        break missingId;
      }

      id = R.id.cell_order_type;
      CellTextView cellOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderType == null) {
        break missingId;
      }

      id = R.id.cell_psg_name;
      CellInputView cellPsgName = ViewBindings.findChildViewById(rootView, id);
      if (cellPsgName == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException, and only after all ten lookups have passed.
      return new PDialogFilterOrderBinding((LinearLayout) rootView, cellBookDate, cellHotelName,
          cellHotelPayType, cellOrderDate, cellOrderNo, cellOrderType, cellPsgName,
          topBarContainer, tvClear, tvQuery);
    }
    // Reached only through a break. For example, if cell_book_date is present but cell_hotel_name
    // is absent, id still holds R.id.cell_hotel_name, and the message ends with its full resource
    // name in the package:id/cell_hotel_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
