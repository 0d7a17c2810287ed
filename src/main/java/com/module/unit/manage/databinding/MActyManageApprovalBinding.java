/*
 * Gives typed access to the views of the approval management layout: the refresh layout, the
 * approver list, the title bar and the outing-timeout text. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each required child by id, and it is the only path to the
 * private constructor. A binding exists only when every child is found; otherwise bind throws a
 * NullPointerException naming the first id that is missing.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

/**
 * 「审批管理」页面
 */
public final class MActyManageApprovalBinding implements ViewBinding {

    /**
     * Root of the layout, held as the LinearLayout that bind casts it to; getRoot returns it so it
     * can be set as content or added to a parent.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 刷新
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * 审批人员列表
     */
    @NonNull
    public final RecyclerView rvApproval;
    /**
     * 头部
     */
    @NonNull
    public final TitleBar topBarContainer;
    /**
     * 工作外出超时审批时间
     */
    @NonNull
    public final TextView tvApprovalOutTime;

    /**
     * Private so that every instance comes through bind, with all four views already checked to be
     * non-null.
     */
    private MActyManageApprovalBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
                                       @NonNull RecyclerView rvApproval, @NonNull TitleBar topBarContainer,
                                       @NonNull TextView tvApprovalOutTime) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvApproval = rvApproval;
        this.topBarContainer = topBarContainer;
        this.tvApprovalOutTime = tvApprovalOutTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout params; attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.m_acty_manage_approval, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageApprovalBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This is checked after refreshLayout and before the rest, so if this view and
            // tv_approval_out_time are both absent, the exception names only rv_approval.
            id = R.id.rv_approval;
            RecyclerView rvApproval = ViewBindings.findChildViewById(rootView, id);
            if (rvApproval == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_approval_out_time;
            TextView tvApprovalOutTime = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalOutTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws a
            // ClassCastException here.
            return new MActyManageApprovalBinding((LinearLayout) rootView, refreshLayout, rvApproval, topBarContainer,
                    tvApprovalOutTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
