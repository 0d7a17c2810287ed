/*
 * Holds the views of the fragment_message_manage layout: a LinearLayout root with a TitleBar, a
 * swipe-refresh container, a NestedScrollView, an ImageView, three LinearLayouts and three
 * TextViews. inflate loads the layout and passes its root to bind, which finds the ten children by
 * id in a fixed order and throws NullPointerException naming the first id that is absent;
 * otherwise it builds an instance whose public fields are all non-null. The root itself is cast to
 * LinearLayout only when the instance is built, after every child was found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.unit.melvelin.R;

public final class FragmentMessageManageBinding implements ViewBinding {

    /**
     * Returned by getRoot; typed LinearLayout, matching the cast in bind.
     */
    private final LinearLayout rootView;

    public final ImageView ivMsgClear;
    public final LinearLayout llMsgFlight;
    public final LinearLayout llMsgOrder;
    public final LinearLayout llMsgVetting;
    /**
     * Looked up by R.id.refreshLayout, and topBarContainer by R.id.top_bar_container, the same id
     * constants FragmentHomeBinding and the dialog bindings use; each lookup only searches this
     * layout's own tree.
     */
    public final HSwipeRefreshLayout refreshLayout;
    public final NestedScrollView slContainer;
    public final TitleBar topBarContainer;
    public final TextView tvMsgFlightCount;
    public final TextView tvMsgOrderCount;
    public final TextView tvMsgVettingCount;

    /**
     * Private, so instances exist only through bind, which supplies each argument after its null
     * check.
     */
    private FragmentMessageManageBinding(LinearLayout rootView,
                                         ImageView ivMsgClear,
                                         LinearLayout llMsgFlight,
                                         LinearLayout llMsgOrder,
                                         LinearLayout llMsgVetting,
                                         HSwipeRefreshLayout refreshLayout,
                                         NestedScrollView slContainer,
                                         TitleBar topBarContainer,
                                         TextView tvMsgFlightCount,
                                         TextView tvMsgOrderCount,
                                         TextView tvMsgVettingCount) {
        this.rootView = rootView;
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
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMessageManageBinding inflate(LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentMessageManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_message_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMessageManageBinding bind(View rootView) {
        // Set before each lookup so the throw after the labeled block names the failed id; e.g.
        // when iv_msg_clear, ll_msg_flight and ll_msg_order resolve but ll_msg_vetting does not,
        // the message names ll_msg_vetting and the last six ids go unsearched.
        int viewId;
        missingId:
        {
            viewId = R.id.iv_msg_clear;
            ImageView ivMsgClear = ViewBindings.findChildViewById(rootView, viewId);
            if (ivMsgClear == null) {
                break missingId;
            }

            viewId = R.id.ll_msg_flight;
            LinearLayout llMsgFlight = ViewBindings.findChildViewById(rootView, viewId);
            if (llMsgFlight == null) {
                break missingId;
            }

            viewId = R.id.ll_msg_order;
            LinearLayout llMsgOrder = ViewBindings.findChildViewById(rootView, viewId);
            if (llMsgOrder == null) {
                break missingId;
            }

            viewId = R.id.ll_msg_vetting;
            LinearLayout llMsgVetting = ViewBindings.findChildViewById(rootView, viewId);
            if (llMsgVetting == null) {
                break missingId;
            }

            viewId = R.id.refreshLayout;
            HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) {
                break missingId;
            }

            viewId = R.id.sl_container;
            // NestedScrollView from AndroidX; as with every lookup here, a view of another class
            // under sl_container fails with ClassCastException on assignment.
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (slContainer == null) {
                break missingId;
            }

            viewId = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (topBarContainer == null) {
                break missingId;
            }

            viewId = R.id.tv_msg_flight_count;
            // The three count TextViews are required like the rest; a layout variant lacking any
            // of them cannot be bound.
            TextView tvMsgFlightCount = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMsgFlightCount == null) {
                break missingId;
            }

            viewId = R.id.tv_msg_order_count;
            TextView tvMsgOrderCount = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMsgOrderCount == null) {
                break missingId;
            }

            viewId = R.id.tv_msg_vetting_count;
            TextView tvMsgVettingCount = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMsgVettingCount == null) {
                break missingId;
            }

            // All ten checks passed; the root cast can still fail if the layout root is not a
            // LinearLayout.
            return new FragmentMessageManageBinding((LinearLayout) rootView,
                    ivMsgClear,
                    llMsgFlight,
                    llMsgOrder,
                    llMsgVetting,
                    refreshLayout,
                    slContainer,
                    topBarContainer,
                    tvMsgFlightCount,
                    tvMsgOrderCount,
                    tvMsgVettingCount);
        }
        // Only reachable by break missingId, so viewId always holds an id that was just searched
        // and getResourceName can name it in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }

}
