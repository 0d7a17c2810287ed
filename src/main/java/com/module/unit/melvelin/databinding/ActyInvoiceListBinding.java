/*
 * Wraps the acty_invoice_list view tree in a typed holder. inflate() inflates the layout, using
 * the parent only for layout params, attaches the root separately if asked, and passes it to
 * bind(). bind() resolves five child ids in order and fails on the first absent one. The
 * constructor then just stores the views, which remain the live views of that tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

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
 * Holds the views of acty_invoice_list. Once built through bind(), the LinearLayout root and all
 * five children are non-null.
 */
public final class ActyInvoiceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvInvoice;

    @NonNull
    public final Switch swTravel;

    @NonNull
    public final MyTabLayout tlTabs;

    @NonNull
    public final TitleBar topBarContainer;

    public ActyInvoiceListBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInvoice,
            @NonNull Switch swTravel, @NonNull MyTabLayout tlTabs,
            @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvInvoice = rvInvoice;
        this.swTravel = swTravel;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view this layout's root, which bind() casts to
        // LinearLayout. Attaching through inflate would return the parent instead.
        View root = inflater.inflate(R.layout.acty_invoice_list, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing the five ids below. Each generic lookup result is
     * cast to the local's type on assignment, so a view of another class under sw_travel, for
     * instance a CompoundButton that is not a Switch, throws ClassCastException at that line.
     */
    @NonNull
    public static ActyInvoiceListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id is set right before each lookup, so when a break leaves the block it names the view
        // that was not found. For example, a layout without rv_invoice stops after refreshLayout
        // with id = R.id.rv_invoice.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_invoice;
            RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (rvInvoice == null) {
                break missingId;
            }

            id = R.id.sw_travel;
            Switch swTravel = ViewBindings.findChildViewById(rootView, id);
            if (swTravel == null) {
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

            // Runs only after all five lookups succeed. The root cast is the last check and throws
            // ClassCastException for a root that is not a LinearLayout.
            return new ActyInvoiceListBinding((LinearLayout) rootView, refreshLayout, rvInvoice,
                    swTravel, tlTabs, topBarContainer);
        }
        // Turns the absent id into its package:type/entry name for the message, which in the
        // rv_invoice example ends with id/rv_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
