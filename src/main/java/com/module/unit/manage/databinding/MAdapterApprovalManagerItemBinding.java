/*
 * Binds one row of the m_adapter_approval_manager_item layout: a leading image and two text views
 * under a LinearLayout root. bind finds the three ids in order and throws, naming the first absent
 * one. Otherwise it returns a binding whose fields are all set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterApprovalManagerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final TextView tvApprovalMode;
    @NonNull
    public final TextView tvApprovalType;

    private MAdapterApprovalManagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft, @NonNull TextView tvApprovalMode, @NonNull TextView tvApprovalType) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.tvApprovalMode = tvApprovalMode;
        this.tvApprovalType = tvApprovalType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MAdapterApprovalManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // For rows inside a list, the three-argument form with the list as parent and false keeps
        // the list's layout parameters without attaching the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MAdapterApprovalManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the row root that bind expects;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.m_adapter_approval_manager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MAdapterApprovalManagerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.tv_approval_mode;
            TextView tvApprovalMode = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalMode == null) {
                break missingId;
            }

            id = R.id.tv_approval_type;
            TextView tvApprovalType = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalType == null) {
                break missingId;
            }

            // The cast assumes the row root is a LinearLayout.
            return new MAdapterApprovalManagerItemBinding((LinearLayout) rootView, ivLeft,
                    tvApprovalMode, tvApprovalType);
        }
        // Example: if iv_left is absent, id is R.id.iv_left, and neither text view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
