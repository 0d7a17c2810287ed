/*
 * Holds the views of the dialog_train_snatch_seats layout: a LinearLayout root with a
 * RecyclerView, a TitleBar and a confirm TextView. Callers either inflate the layout through
 * inflate, which then hands the root to bind, or pass an already inflated root straight to bind.
 * bind resolves each child by id and fails fast on the first one it cannot find, so any instance
 * it returns has all three view fields non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * 抢票选座
 */
public final class DialogTrainSnatchSeatsBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts the passed view to LinearLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvSnatchSeat;
    public final TitleBar topBarContainer;
    public final TextView tvConfirm;

    private DialogTrainSnatchSeatsBinding(LinearLayout rootView,
                                          RecyclerView rvSnatchSeat,
                                          TitleBar topBarContainer,
                                          TextView tvConfirm) {
        this.rootView = rootView;
        this.rvSnatchSeat = rvSnatchSeat;
        this.topBarContainer = topBarContainer;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTrainSnatchSeatsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogTrainSnatchSeatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so the call returns the layout's own root rather
        // than the parent; attaching is done by hand below, and parent must be non-null when
        // attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_train_snatch_seats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTrainSnatchSeatsBinding bind(View rootView) {
        // Overwritten before each lookup, so when a check breaks out of the labeled block it still
        // holds the id that was not found; e.g. if rv_snatch_seat resolves but top_bar_container
        // does not, the exception names top_bar_container and tv_confirm is never searched.
        int viewId;
        missingId:
        {
            viewId = R.id.rv_snatch_seat;
            // findChildViewById is generic and its result is cast on assignment, so a view of
            // another class under this id raises ClassCastException here rather than returning
            // null.
            RecyclerView rvSnatchSeat = ViewBindings.findChildViewById(rootView, viewId);
            if (rvSnatchSeat == null) {
                break missingId;
            }

            viewId = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (topBarContainer == null) {
                break missingId;
            }

            viewId = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, viewId);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogTrainSnatchSeatsBinding((LinearLayout) rootView, rvSnatchSeat, topBarContainer, tvConfirm);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }


}
