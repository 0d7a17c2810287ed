/*
 * Binds the travel card screen layout and exposes its RecyclerView and TitleBar as fields, which
 * bind fills only after confirming that both ids exist under the root. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class UActyTravelCardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView rvTravelCard;

    public final TitleBar topBarContainer;

    private UActyTravelCardBinding(RelativeLayout rootView, RecyclerView rvTravelCard,
            TitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvTravelCard = rvTravelCard;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyTravelCardBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static UActyTravelCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only lends layout params here. If attachToParent is true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.u_acty_travel_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyTravelCardBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so a missing rv_travel_card is reported even when
        // top_bar_container is also absent, because the first break stops the search.
        missingId: {
            id = R.id.rv_travel_card;
            RecyclerView rvTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (rvTravelCard == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new UActyTravelCardBinding((RelativeLayout) rootView, rvTravelCard,
                    topBarContainer);
        }
        // id still holds the constant set just before the failed lookup, and it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
