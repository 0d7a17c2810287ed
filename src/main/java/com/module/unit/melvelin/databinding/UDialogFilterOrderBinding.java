/*
 * Gives typed, non-null access to the views of the u_dialog_filter_order layout: nine filter
 * cells, a title bar, and tvClear and tvQuery text views, all under a LinearLayout root. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by id
 * in a fixed order and throws on the first one that is missing. Code that already holds an
 * inflated view can call bind directly. Once constructed the binding never changes, and getRoot
 * returns the same view the children were found under.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class UDialogFilterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and non-null by construction, because bind throws before calling
   * the constructor if any lookup fails.
   */
  @NonNull
  public final CellTextView cellBookDate;

  @NonNull
  public final CellInputView cellBookerName;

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
  public final CellTextView cellTravelType;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQuery;

  /**
   * Private, so an instance comes only from bind after all twelve views have been found.
   */
  private UDialogFilterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CellTextView cellBookDate, @NonNull CellInputView cellBookerName,
      @NonNull CellInputView cellHotelName, @NonNull CellTextView cellHotelPayType,
      @NonNull CellTextView cellOrderDate, @NonNull CellInputView cellOrderNo,
      @NonNull CellTextView cellOrderType, @NonNull CellInputView cellPsgName,
      @NonNull CellTextView cellTravelType, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvClear, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.cellBookDate = cellBookDate;
    this.cellBookerName = cellBookerName;
    this.cellHotelName = cellHotelName;
    this.cellHotelPayType = cellHotelPayType;
    this.cellOrderDate = cellOrderDate;
    this.cellOrderNo = cellOrderNo;
    this.cellOrderType = cellOrderType;
    this.cellPsgName = cellPsgName;
    this.cellTravelType = cellTravelType;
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
  public static UDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-derived layout params and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params. Attaching is left
    // false because inflate would then return parent instead of the layout root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.u_dialog_filter_order, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogFilterOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if cell_hotel_name is
      // absent, the break leaves id at R.id.cell_hotel_name and the views after it are never
      // checked.
      id = R.id.cell_book_date;
      CellTextView cellBookDate = ViewBindings.findChildViewById(rootView, id);
      if (cellBookDate == null) {
        break missingId;
      }

      id = R.id.cell_booker_name;
      CellInputView cellBookerName = ViewBindings.findChildViewById(rootView, id);
      if (cellBookerName == null) {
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

      id = R.id.cell_travel_type;
      CellTextView cellTravelType = ViewBindings.findChildViewById(rootView, id);
      if (cellTravelType == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new UDialogFilterOrderBinding((LinearLayout) rootView, cellBookDate, cellBookerName,
          cellHotelName, cellHotelPayType, cellOrderDate, cellOrderNo, cellOrderType, cellPsgName,
          cellTravelType, topBarContainer, tvClear, tvQuery);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in something like id/cell_hotel_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
