/*
 * Binds layout u_fragment_message_manage: a LinearLayout root and 10 required children, including
 * an HSwipeRefreshLayout, a NestedScrollView, a TitleBar and three count TextViews. inflate hands
 * the new view to bind, which looks up every child by id in a fixed order and throws on the first
 * one missing. The constructor is public, so an instance can also be built directly from views a
 * caller already holds, without those checks.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class UFragmentMessageManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Final fields are assigned once in the constructor. Through bind, each holds the view found
     * under its snake-case id, for example ivMsgClear from iv_msg_clear.
     */
    @NonNull
    public final ImageView ivMsgClear;

    @NonNull
    public final LinearLayout llMsgFlight;

    @NonNull
    public final LinearLayout llMsgOrder;

    @NonNull
    public final LinearLayout llMsgVetting;

    @NonNull
    public final HSwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView slContainer;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvMsgFlightCount;

    @NonNull
    public final TextView tvMsgOrderCount;

    @NonNull
    public final TextView tvMsgVettingCount;

    /**
     * Parameters are positional and several share a type, so bind must pass them in this exact
     * order. The root parameter is named rootView but stored in rootLayout.
     */
    public UFragmentMessageManageBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivMsgClear,
        @NonNull LinearLayout llMsgFlight,
        @NonNull LinearLayout llMsgOrder,
        @NonNull LinearLayout llMsgVetting,
        @NonNull HSwipeRefreshLayout refreshLayout,
        @NonNull NestedScrollView slContainer,
        @NonNull TitleBar topBarContainer,
        @NonNull TextView tvMsgFlightCount,
        @NonNull TextView tvMsgOrderCount,
        @NonNull TextView tvMsgVettingCount
    ) {
        this.rootLayout = rootView;
        this.ivMsgClear = ivMsgClear;
        this.llMsgFlight = llMsgFlight;
        this.llMsgOrder = llMsgOrder;
        this.llMsgVetting = llMsgVetting;
        this.refreshLayout = refreshLayout;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvMsgFlightCount = tvMsgFlightCount;
        this.tvMsgOrderCount = tvMsgOrderCount;
        this.tvMsgVettingCount = tvMsgVettingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Only the three-argument form exists here. Parent is passed for layout params while the view
     * stays detached until the explicit addView, which needs a non-null parent when attachToParent
     * is true.
     */
    @NonNull
    public static UFragmentMessageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_fragment_message_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UFragmentMessageManageBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a failed lookup it names the missing view.
        int id;
        // Each miss breaks out of this block to the error path below; success returns from inside
        // it.
        missingId: {
            id = R.id.iv_msg_clear;
            ImageView ivMsgClear = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgClear == null) {
                break missingId;
            }

            id = R.id.ll_msg_flight;
            LinearLayout llMsgFlight = ViewBindings.findChildViewById(rootView, id);
            if (llMsgFlight == null) {
                break missingId;
            }

            id = R.id.ll_msg_order;
            LinearLayout llMsgOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMsgOrder == null) {
                break missingId;
            }

            id = R.id.ll_msg_vetting;
            LinearLayout llMsgVetting = ViewBindings.findChildViewById(rootView, id);
            if (llMsgVetting == null) {
                break missingId;
            }

            // The generic lookup result is cast to HSwipeRefreshLayout, so a view of another class
            // at refreshLayout fails with ClassCastException.
            id = R.id.refreshLayout;
            HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sl_container;
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            // If the six lookups above succeed and top_bar_container is missing, id is
            // R.id.top_bar_container at the break. The three count lookups never run, and the
            // message names top_bar_container.
            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_msg_flight_count;
            TextView tvMsgFlightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgFlightCount == null) {
                break missingId;
            }

            id = R.id.tv_msg_order_count;
            TextView tvMsgOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgOrderCount == null) {
                break missingId;
            }

            id = R.id.tv_msg_vetting_count;
            TextView tvMsgVettingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgVettingCount == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout root is of
            // another type.
            return new UFragmentMessageManageBinding((LinearLayout) rootView, ivMsgClear, llMsgFlight,
                    llMsgOrder, llMsgVetting, refreshLayout, slContainer, topBarContainer,
                    tvMsgFlightCount, tvMsgOrderCount, tvMsgVettingCount);
        }
        // Converts the remembered id into its resource name, then throws NullPointerException with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
