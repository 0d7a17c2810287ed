/*
 * Binds one m_adapter_approval_template_item row rooted in a RelativeLayout. The row has a leading
 * image, name, remarks and business-type texts, and two count pairs, each made of an ll_ layout
 * and a tv_ count text. inflate creates the row, and bind resolves the eight ids in order,
 * stopping with an exception at the first one that is missing. A binding exists only when all
 * eight views are found, so code filling the row can use any field without a null check.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterApprovalTemplateItemBinding implements ViewBinding {
    /**
     * The root is kept private and exposed by getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final LinearLayout llBindCustomCount;
    @NonNull
    public final LinearLayout llBindPersonCount;
    @NonNull
    public final TextView tvBindCustomCount;
    @NonNull
    public final TextView tvBindPersonCount;
    @NonNull
    public final TextView tvBusinessType;
    @NonNull
    public final TextView tvTemplateName;
    @NonNull
    public final TextView tvTemplateRemarks;

    private MAdapterApprovalTemplateItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft, @NonNull LinearLayout llBindCustomCount, @NonNull LinearLayout llBindPersonCount, @NonNull TextView tvBindCustomCount, @NonNull TextView tvBindPersonCount, @NonNull TextView tvBusinessType, @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateRemarks) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.llBindCustomCount = llBindCustomCount;
        this.llBindPersonCount = llBindPersonCount;
        this.tvBindCustomCount = tvBindCustomCount;
        this.tvBindPersonCount = tvBindPersonCount;
        this.tvBusinessType = tvBusinessType;
        this.tvTemplateName = tvTemplateName;
        this.tvTemplateRemarks = tvTemplateRemarks;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MAdapterApprovalTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row is inflated without parent layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MAdapterApprovalTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so bind receives the row root. Attachment, when
        // requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.m_adapter_approval_template_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MAdapterApprovalTemplateItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break skips the return, so control reaches the throw only after a failed lookup;
        // success returns from inside the block.
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ll_bind_custom_count;
            LinearLayout llBindCustomCount = ViewBindings.findChildViewById(rootView, id);
            if (llBindCustomCount == null) {
                break missingId;
            }

            id = R.id.ll_bind_person_count;
            LinearLayout llBindPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (llBindPersonCount == null) {
                break missingId;
            }

            // The count texts are checked after both count layouts, so if a layout and a text of
            // the same group are both missing, the layout id is reported.
            id = R.id.tv_bind_custom_count;
            TextView tvBindCustomCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBindCustomCount == null) {
                break missingId;
            }

            id = R.id.tv_bind_person_count;
            TextView tvBindPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBindPersonCount == null) {
                break missingId;
            }

            id = R.id.tv_business_type;
            TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessType == null) {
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

            // The cast assumes a RelativeLayout root. Five of the arguments are TextViews, so
            // their order must match the constructor exactly or texts would land in the wrong
            // fields.
            return new MAdapterApprovalTemplateItemBinding((RelativeLayout) rootView, ivLeft,
                    llBindCustomCount, llBindPersonCount, tvBindCustomCount, tvBindPersonCount,
                    tvBusinessType, tvTemplateName, tvTemplateRemarks);
        }
        // Example: if tv_template_name is absent while every earlier view is found, seven lookups
        // run, id is R.id.tv_template_name, and tv_template_remarks is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
