/*
 * Holds typed references to the root LinearLayout of R.layout.acty_intl_flight_enquiry_order_list
 * and to its four required children: a SwipeRefreshLayout, a RecyclerView, a MyTabLayout and a
 * TitleBar. inflate builds the tree and hands it to bind, which finds each child by id and passes
 * them to the private constructor. A missing id ends in a NullPointerException that names it. The
 * fields and the lookup order are the same as in ActyIntlFlightOrderListBinding, but the layout
 * that is inflated differs.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

/**
 * 功          能	机票询价-订单列表
 */
public final class ActyIntlFlightEnquiryOrderListBinding implements ViewBinding {
    /**
     * The LinearLayout that bind casts from its argument; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvFlightOrder;

    @NonNull
    public final MyTabLayout tlTabs;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Reached only from bind after all four lookups succeeded, so no field is ever null.
     */
    private ActyIntlFlightEnquiryOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlightOrder,
            @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvFlightOrder = rvFlightOrder;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyIntlFlightEnquiryOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyIntlFlightEnquiryOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.acty_intl_flight_enquiry_order_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyIntlFlightEnquiryOrderListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The four ids are checked in this order, and the first one not found under rootView
            // is the one reported; later ones are not looked up.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_flight_order;
            RecyclerView rvFlightOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvFlightOrder == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // A rootView that is not a LinearLayout throws ClassCastException here.
            return new ActyIntlFlightEnquiryOrderListBinding((LinearLayout) rootView, refreshLayout,
                    rvFlightOrder, tlTabs, topBarContainer);
        }
        // Only reached through a break, with id set to the id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
