/*
 * Binds the u_acty_hotel_card layout to its RelativeLayout root and two children, a RecyclerView
 * and a title bar. Either inflate overload feeds the inflated root to bind, which requires both
 * children before building the final, non-null fields.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class UActyHotelCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvTravelCard;

    @NonNull
    public final TitleBar topBarContainer;

    private UActyHotelCardBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RecyclerView rvTravelCard, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvTravelCard = rvTravelCard;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyHotelCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyHotelCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. The parent only shapes layout params, and addView
        // attaches afterwards, which fails with NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.u_acty_hotel_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyHotelCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_travel_card;
            // A view with this id but of another class fails the typed assignment with
            // ClassCastException instead of breaking out.
            RecyclerView rvTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (rvTravelCard == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new UActyHotelCardBinding((RelativeLayout) rootView, rvTravelCard, topBarContainer);
        }
        // Example: if top_bar_container is missing, rv_travel_card passes, id holds
        // R.id.top_bar_container, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
