/*
 * Wraps the template detail screen's layout, whose root is a LinearLayout, and hands callers typed
 * references to nine of its child views. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both paths end in bind, which
 * finds every required child before building the instance. The references are final, so the views
 * an instance exposes are fixed and non-null for its lifetime. A layout lacking any listed id
 * fails at once with a NullPointerException naming the first id that could not be found.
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
 * 单位模板详情界面
 */
public final class MActyManageTemplateDetialsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to LinearLayout, so any other root type
     * throws ClassCastException even when every child was found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llBindCustom;

    @NonNull
    public final LinearLayout llBindPassenger;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * 审批列表
     */
    @NonNull
    public final RecyclerView rvApproval;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvApprovalMode;

    @NonNull
    public final TextView tvTemplateName;

    @NonNull
    public final TextView tvTemplateRemarks;

    /**
     * Private, so bind is the only way to get an instance, and each argument has already passed
     * its null check there.
     */
    private MActyManageTemplateDetialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
                                              @NonNull LinearLayout llBindCustom, @NonNull LinearLayout llBindPassenger,
                                              @NonNull LinearLayout llContainer, @NonNull RecyclerView rvApproval,
                                              @NonNull TitleBar topBarContainer, @NonNull TextView tvApprovalMode,
                                              @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateRemarks) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.llBindCustom = llBindCustom;
        this.llBindPassenger = llBindPassenger;
        this.llContainer = llContainer;
        this.rvApproval = rvApproval;
        this.topBarContainer = topBarContainer;
        this.tvApprovalMode = tvApprovalMode;
        this.tvTemplateName = tvTemplateName;
        this.tvTemplateRemarks = tvTemplateRemarks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageTemplateDetialsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageTemplateDetialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent with attachToRoot fixed at false lets the inflater build the root's
        // layout params from the parent without adding it; the addView below attaches it only on
        // request.
        View root = inflater.inflate(R.layout.m_acty_manage_template_detials, parent, false);
        // Asking to attach with a null parent throws a NullPointerException at addView, so a
        // parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageTemplateDetialsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block and skips the return, so the code after the block runs only
        // after a failed lookup. Lookups run in a fixed order and stop at the first miss: if both
        // rv_approval and tv_template_name were absent, only rv_approval would be named.
        missingId: {
            id = R.id.iv_right;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null rather than throwing when nothing matches.
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_bind_custom;
            LinearLayout llBindCustom = ViewBindings.findChildViewById(rootView, id);
            if (llBindCustom == null) {
                break missingId;
            }

            id = R.id.ll_bind_passenger;
            LinearLayout llBindPassenger = ViewBindings.findChildViewById(rootView, id);
            if (llBindPassenger == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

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

            id = R.id.tv_approval_mode;
            TextView tvApprovalMode = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalMode == null) {
                break missingId;
            }

            id = R.id.tv_template_name;
            TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateName == null) {
                break missingId;
            }

            id = R.id.tv_template_remarks;
            TextView tvTemplateRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateRemarks == null) {
                break missingId;
            }

            return new MActyManageTemplateDetialsBinding((LinearLayout) rootView, ivRight, llBindCustom,
                    llBindPassenger, llContainer, rvApproval, topBarContainer, tvApprovalMode, tvTemplateName,
                    tvTemplateRemarks);
        }
        // The String may share the label's name because Java keeps labels in their own namespace;
        // getResourceName turns the numeric id held in id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
