/*
 * Wraps the layout u_dialog_filter_order in an object that holds its root LinearLayout and twelve
 * child views: five CellTextView, four CellInputView, a TitleBar and two TextView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by id and throws at
 * the first one that is absent; otherwise it passes them all to the private constructor. Callers
 * then read the public final fields or getRoot, and the object keeps no other state.
 */
package com.module.unit.common.databinding;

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
import com.module.unit.common.R;

public final class UDialogFilterOrderBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot. It is the view passed to bind, cast to LinearLayout, so a
     * layout whose root is another type fails in bind with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final CellTextView cellBookDate;

    public final CellInputView cellBookerName;

    public final CellInputView cellHotelName;

    public final CellTextView cellOrderDate;

    public final CellInputView cellOrderNo;

    public final CellTextView cellOrderType;

    public final CellInputView cellPsgName;

    public final CellTextView cellQueryType;

    public final CellTextView cellTravelType;

    public final TitleBar topBarContainer;

    public final TextView tvClear;

    public final TextView tvQuery;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so no
     * field of a constructed binding is null.
     */
    private UDialogFilterOrderBinding(LinearLayout rootView,
                                      CellTextView cellBookDate,
                                      CellInputView cellBookerName,
                                      CellInputView cellHotelName,
                                      CellTextView cellOrderDate,
                                      CellInputView cellOrderNo,
                                      CellTextView cellOrderType,
                                      CellInputView cellPsgName,
                                      CellTextView cellQueryType,
                                      CellTextView cellTravelType,
                                      TitleBar topBarContainer,
                                      TextView tvClear, TextView tvQuery) {
        this.rootView = rootView;
        this.cellBookDate = cellBookDate;
        this.cellBookerName = cellBookerName;
        this.cellHotelName = cellHotelName;
        this.cellOrderDate = cellOrderDate;
        this.cellOrderNo = cellOrderNo;
        this.cellOrderType = cellOrderType;
        this.cellPsgName = cellPsgName;
        this.cellQueryType = cellQueryType;
        this.cellTravelType = cellTravelType;
        this.topBarContainer = topBarContainer;
        this.tvClear = tvClear;
        this.tvQuery = tvQuery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true LayoutInflater returns the parent
        // instead of the layout root, and bind needs the root itself; the parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.u_dialog_filter_order, parent, false);
        // Passing true for attachToParent with a null parent calls addView on null and throws
        // NullPointerException, so callers that pass true must also pass a parent.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static UDialogFilterOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the view that
        // was not found and jumps to the code after this block.
        missingId:
        {
            // Lookups run in field order and stop at the first miss. If cell_book_date exists but
            // cell_booker_name does not, the error names cell_booker_name and the later ids are
            // never checked.
            id = R.id.cell_book_date;
            // findChildViewById searches the children of rootView, not rootView itself. The cast
            // throws ClassCastException if the view with this id is not a CellTextView.
            CellTextView cellBookDate = (CellTextView) ViewBindings.findChildViewById(rootView, id);
            if (cellBookDate == null) {
                break missingId;
            }

            id = R.id.cell_booker_name;
            CellInputView cellBookerName = (CellInputView) ViewBindings.findChildViewById(rootView, id);
            if (cellBookerName == null) {
                break missingId;
            }

            id = R.id.cell_hotel_name;
            CellInputView cellHotelName = (CellInputView) ViewBindings.findChildViewById(rootView, id);
            if (cellHotelName == null) {
                break missingId;
            }

            id = R.id.cell_order_date;
            CellTextView cellOrderDate = (CellTextView) ViewBindings.findChildViewById(rootView, id);
            if (cellOrderDate == null) {
                break missingId;
            }

            id = R.id.cell_order_no;
            CellInputView cellOrderNo = (CellInputView) ViewBindings.findChildViewById(rootView, id);
            if (cellOrderNo == null) {
                break missingId;
            }

            id = R.id.cell_order_type;
            CellTextView cellOrderType = (CellTextView) ViewBindings.findChildViewById(rootView, id);
            if (cellOrderType == null) {
                break missingId;
            }

            id = R.id.cell_psg_name;
            CellInputView cellPsgName = (CellInputView) ViewBindings.findChildViewById(rootView, id);
            if (cellPsgName == null) {
                break missingId;
            }

            id = R.id.cell_query_type;
            CellTextView cellQueryType = (CellTextView) ViewBindings.findChildViewById(rootView, id);
            if (cellQueryType == null) {
                break missingId;
            }

            id = R.id.cell_travel_type;
            CellTextView cellTravelType = (CellTextView) ViewBindings.findChildViewById(rootView, id);
            if (cellTravelType == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            return new UDialogFilterOrderBinding((LinearLayout) rootView, cellBookDate,
                    cellBookerName, cellHotelName, cellOrderDate, cellOrderNo, cellOrderType,
                    cellPsgName, cellQueryType, cellTravelType, topBarContainer, tvClear, tvQuery);
        }
        // Turns the numeric id into its full resource name, so the message shows a name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise made to every caller
        // of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
