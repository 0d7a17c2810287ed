/*
 * Binds R.layout.acty_intl_flight_order_list: the root LinearLayout plus a SwipeRefreshLayout, a
 * RecyclerView bound to rv_flight_order, a MyTabLayout and a TitleBar. inflate creates the views
 * and calls bind. bind resolves every id in turn under the root and only then calls the private
 * constructor, which stores the views in final fields. The same ids are looked up as in
 * ActyIntlFlightEnquiryOrderListBinding, so a tree from either layout passes the other's bind, yet
 * each inflate method loads its own layout.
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
 * 功          能	国际订单列表
 */
public final class ActyIntlFlightOrderListBinding implements ViewBinding {
    /**
     * Set only from the cast in bind, so it is always the view bind was given.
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
     * Private, and called only after every lookup returned non-null.
     */
    private ActyIntlFlightOrderListBinding(@NonNull LinearLayout rootView,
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
    public static ActyIntlFlightOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyIntlFlightOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value the layout root; attaching, if asked for, is
        // done by the next step.
        View root = inflater.inflate(R.layout.acty_intl_flight_order_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyIntlFlightOrderListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The first id missing in this order is reported; the ones after it are not checked.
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

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActyIntlFlightOrderListBinding((LinearLayout) rootView, refreshLayout,
                    rvFlightOrder, tlTabs, topBarContainer);
        }
        // id is the one whose lookup returned null; getResourceName turns it into its full
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
