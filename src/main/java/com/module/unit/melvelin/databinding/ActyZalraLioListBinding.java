/*
 * Wraps the view tree of R.layout.acty_train_order_list: its root LinearLayout, a
 * SwipeRefreshLayout, a MyTabLayout, a TitleBar and a RecyclerView kept in the field rvZalraLio.
 * Creation runs from inflate to bind to the private constructor. bind checks each id before
 * constructing, so a binding never exists with a missing view. A layout lacking one of the four
 * ids makes bind throw a NullPointerException with that id's name.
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
 * 功          能	火车票订单列表
 */
public final class ActyZalraLioListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Filled from R.id.rv_train_order; the field name and the id name differ, so searching the
     * layout for the field name finds nothing.
     */
    @NonNull
    public final RecyclerView rvZalraLio;

    @NonNull
    public final MyTabLayout tlTabs;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Only bind calls this, passing four non-null children.
     */
    private ActyZalraLioListBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvZalraLio,
            @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvZalraLio = rvZalraLio;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyZalraLioListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyZalraLioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.acty_train_order_list, parent, false);
        if (attachToParent) {
            // parent must not be null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyZalraLioListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The lookup uses rv_train_order, not an id whose name matches the field.
            id = R.id.rv_train_order;
            RecyclerView rvZalraLio = ViewBindings.findChildViewById(rootView, id);
            if (rvZalraLio == null) {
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

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActyZalraLioListBinding((LinearLayout) rootView, refreshLayout,
                    rvZalraLio, tlTabs, topBarContainer);
        }
        // Reached only through a break; id holds the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
