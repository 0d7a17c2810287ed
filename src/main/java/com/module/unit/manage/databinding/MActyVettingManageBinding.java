/*
 * Holds typed references to the four views of the m_acty_vetting_manage layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout and passes its root to bind. bind looks
 * up each id in turn, stops at the first one that is absent and throws with that id's resource
 * name. Only when all four views are found does it call the private constructor, so a returned
 * binding never holds a null field.
 */
package com.module.unit.manage.databinding;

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
import com.module.unit.manage.R;

public final class MActyVettingManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvVetting;
    @NonNull
    public final MyTabLayout tlTabs;
    @NonNull
    public final TitleBar topBarContainer;

    private MActyVettingManageBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvVetting, @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvVetting = rvVetting;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MActyVettingManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyVettingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the inflated layout root rather
        // than the parent, while the parent still supplies layout parameters; a true flag needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.m_acty_vetting_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyVettingManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_vetting;
            RecyclerView rvVetting = ViewBindings.findChildViewById(rootView, id);
            if (rvVetting == null) {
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

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new MActyVettingManageBinding((LinearLayout) rootView, refreshLayout, rvVetting,
                    tlTabs, topBarContainer);
        }
        // This is reached only by a break, so id holds the first absent view; e.g. with
        // refreshLayout present and rv_vetting absent, the message names rv_vetting and the last
        // two ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
