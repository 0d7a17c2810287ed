/*
 * Wraps the layout u_dialog_flight_re_select_cabin: its root LinearLayout, a FrameLayout,
 * LinearLayout containers, a RecyclerView, text views and a plain View. inflate delegates to bind,
 * which finds the children by id in order and throws at the first one that is absent. Unlike the
 * other children, llContainer is not looked up but taken as the root itself.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UDialogFlightReSelectCabinBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout flClose;

    public final LinearLayout llCabinContainer;

    /**
     * Refers to the same object as rootView and getRoot(), so a change made through either affects
     * the one view.
     */
    public final LinearLayout llContainer;

    public final LinearLayout llTicketContainer;

    public final RecyclerView rvCabins;

    public final MyTextView tvBook;

    public final TextView tvContent;

    public final MyTextView tvReQuery;

    /**
     * Held as a plain View, so a view of any type with this id is accepted.
     */
    public final View vBook;

    private UDialogFlightReSelectCabinBinding(LinearLayout rootView, FrameLayout flClose,
                                              LinearLayout llCabinContainer, LinearLayout llContainer, LinearLayout llTicketContainer, RecyclerView rvCabins,
                                              MyTextView tvBook, TextView tvContent, MyTextView tvReQuery, View vBook) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.llCabinContainer = llCabinContainer;
        this.llContainer = llContainer;
        this.llTicketContainer = llTicketContainer;
        this.rvCabins = rvCabins;
        this.tvBook = tvBook;
        this.tvContent = tvContent;
        this.tvReQuery = tvReQuery;
        this.vBook = vBook;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogFlightReSelectCabinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogFlightReSelectCabinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root. When attachToParent is true the
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.u_dialog_flight_re_select_cabin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogFlightReSelectCabinBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that view's id and skips to the error path
        // after the block.
        missingId:
        {
            id = R.id.fl_close;
            FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flClose == null) {
                break missingId;
            }

            id = R.id.ll_cabin_container;
            LinearLayout llCabinContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCabinContainer == null) {
                break missingId;
            }

            // The container is the root view itself: findChildViewById only searches beneath
            // rootView, so the root has to be taken directly. This cast, and the one in the
            // constructor call, throw ClassCastException if the root is not a LinearLayout.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.ll_ticket_container;
            LinearLayout llTicketContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTicketContainer == null) {
                break missingId;
            }

            id = R.id.rv_cabins;
            // The cast throws ClassCastException if the view with id rv_cabins is not a
            // RecyclerView.
            RecyclerView rvCabins = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCabins == null) {
                break missingId;
            }

            id = R.id.tv_book;
            MyTextView tvBook = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_re_query;
            MyTextView tvReQuery = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReQuery == null) {
                break missingId;
            }

            id = R.id.v_book;
            // No cast is needed because the field's type is View.
            View vBook = ViewBindings.findChildViewById(rootView, id);
            if (vBook == null) {
                break missingId;
            }

            return new UDialogFlightReSelectCabinBinding((LinearLayout) rootView, flClose,
                    llCabinContainer, llContainer, llTicketContainer, rvCabins, tvBook, tvContent,
                    tvReQuery, vBook);
        }
        // Reports only the first missing id in lookup order, by resource name, for example v_book
        // when every earlier view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
