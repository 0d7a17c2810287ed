/*
 * Binds the role details layout to typed fields: the role name, limit and explanation texts, the
 * details list, the bind-function row with its arrow, and the title bar. Both inflate overloads
 * end in bind, which checks seven children by id in a set order. If all are found, the private
 * constructor stores them with the root. If any is absent, no binding is made and a
 * NullPointerException reports the resource name of the first one missing.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

/**
 * 「角色详情」页面
 */
public final class MActyManageRoleDetailsBinding implements ViewBinding {

    /**
     * Stored as the cast root; llBindPassenger is also a LinearLayout, but it is a separate child
     * looked up by its own id.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 箭头
     */
    @NonNull
    public final ImageView ivRight;
    /**
     * 绑定功能
     */
    @NonNull
    public final LinearLayout llBindPassenger;
    /**
     * 角色详情的列表
     */
    @NonNull
    public final RecyclerView rvRoleDetails;
    /**
     * 头部
     */
    @NonNull
    public final TitleBar topBarContainer;
    /**
     * 角色说明
     */
    @NonNull
    public final TextView tvRoleExplain;
    /**
     * 角色限制
     */
    @NonNull
    public final TextView tvRoleLimit;
    /**
     * 角色名
     */
    @NonNull
    public final TextView tvRoleName;

    /**
     * Private, so instances come only from bind, after all seven views have passed the null
     * checks.
     */
    private MActyManageRoleDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
                                          @NonNull LinearLayout llBindPassenger, @NonNull RecyclerView rvRoleDetails,
                                          @NonNull TitleBar topBarContainer, @NonNull TextView tvRoleExplain,
                                          @NonNull TextView tvRoleLimit, @NonNull TextView tvRoleName) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.llBindPassenger = llBindPassenger;
        this.rvRoleDetails = rvRoleDetails;
        this.topBarContainer = topBarContainer;
        this.tvRoleExplain = tvRoleExplain;
        this.tvRoleLimit = tvRoleLimit;
        this.tvRoleName = tvRoleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageRoleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageRoleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates without attaching; with attachToParent true the view is added through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.m_acty_manage_role_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageRoleDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Lookup order decides which id the exception reports: iv_right is checked first, so
            // if iv_right and tv_role_name are both absent, the message names iv_right.
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            // Expected to be a LinearLayout; no cast is written because findChildViewById is
            // generic, so a child of another type under this id fails with a ClassCastException on
            // assignment, not with the missing-view message.
            id = R.id.ll_bind_passenger;
            LinearLayout llBindPassenger = ViewBindings.findChildViewById(rootView, id);
            if (llBindPassenger == null) {
                break missingId;
            }

            id = R.id.rv_role_details;
            RecyclerView rvRoleDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvRoleDetails == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_role_explain;
            TextView tvRoleExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleExplain == null) {
                break missingId;
            }

            id = R.id.tv_role_limit;
            TextView tvRoleLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleLimit == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            // All seven lookups succeeded by this point; the root itself must be a LinearLayout
            // for the cast to succeed.
            return new MActyManageRoleDetailsBinding((LinearLayout) rootView, ivRight, llBindPassenger,
                    rvRoleDetails, topBarContainer, tvRoleExplain, tvRoleLimit, tvRoleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
