/*
 * Binds acty_apply_order_list, a LinearLayout root with a filter icon and its container, a
 * SwipeRefreshLayout, an order RecyclerView, a MyTabLayout tab strip, an XmlTitleBar and two
 * filter texts. inflate delegates to inflateAndAttach with no parent; that method inflates the
 * layout, attaches it only when asked and calls bind. bind looks up the eight children in
 * declaration order, each lookup nested under the previous success. It returns a binding only when
 * all eight exist, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class ActyApplyOrderListBinding implements ViewBinding {
    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final ImageView ivFilter;

    public final LinearLayout llFilter;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView rvOrder;

    public final MyTabLayout tlTabs;

    public final XmlTitleBar topBarContainer;

    public final TextView tvFilterCount;

    public final TextView tvFilterScreen;

    public ActyApplyOrderListBinding(LinearLayout rootView, ImageView ivFilter, LinearLayout llFilter, SwipeRefreshLayout refreshLayout, RecyclerView rvOrder, MyTabLayout tlTabs, XmlTitleBar topBarContainer, TextView tvFilterCount, TextView tvFilterScreen) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.refreshLayout = refreshLayout;
        this.rvOrder = rvOrder;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
        this.tvFilterCount = tvFilterCount;
        this.tvFilterScreen = tvFilterScreen;
    }

    public static ActyApplyOrderListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root carries no parent layout params and is not attached.
        return inflateAndAttach(inflater, (ViewGroup) null, false);
    }

    public static ActyApplyOrderListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent, and the root is the
        // view bind must search.
        View view = inflater.inflate(R.layout.acty_apply_order_list, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActyApplyOrderListBinding bind(View view) {
        // id is reassigned before every lookup, so when the chain stops it still holds the failing
        // view's ID. For example, if iv_filter and tv_filter_count are both missing, only
        // iv_filter is reported, because the later lookups never run.
        int id = R.id.iv_filter;
        ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivFilter != null) {
            id = R.id.ll_filter;
            LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llFilter != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = R.id.rv_order;
                    RecyclerView rvOrder = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvOrder != null) {
                        id = R.id.tl_tabs;
                        MyTabLayout tlTabs = (MyTabLayout) ViewBindings.findChildViewById(view, id);
                        if (tlTabs != null) {
                            id = R.id.top_bar_container;
                            XmlTitleBar topBarContainer = (XmlTitleBar) ViewBindings.findChildViewById(view, id);
                            if (topBarContainer != null) {
                                id = R.id.tv_filter_count;
                                TextView tvFilterCount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvFilterCount != null) {
                                    id = R.id.tv_filter_screen;
                                    TextView tvFilterScreen = (TextView) ViewBindings.findChildViewById(view, id);
                                    // With all eight views found, the root is cast to LinearLayout
                                    // and the children are passed in constructor order.
                                    if (tvFilterScreen != null)
                                        return new ActyApplyOrderListBinding((LinearLayout) view, ivFilter, llFilter, refreshLayout, rvOrder, tlTabs, topBarContainer, tvFilterCount, tvFilterScreen);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands id into its package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
