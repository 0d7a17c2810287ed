/*
 * Binds one p_adapter_other_info_item_2 layout: its LinearLayout root and seven required children,
 * one of them a MyTextView, are kept as final fields. Either inflate overload inflates the layout
 * and hands the root to bind, which also serves callers that already hold an inflated view. bind
 * resolves the seven ids strictly in field order. Only when all seven are found does it call the
 * private constructor. A missing view ends the search at once, and the exception names that id, so
 * no instance exists with null fields.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PAdapterOtherInfoItem2Binding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind's cast of the root to LinearLayout decides this field's
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llOtherInfo;

    @NonNull
    public final TextView tvErrorValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MyTextView tvValue;

    @NonNull
    public final View vBottomLine;

    private PAdapterOtherInfoItem2Binding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivArrow, @NonNull LinearLayout llClear,
                                          @NonNull LinearLayout llOtherInfo,
                                          @NonNull TextView tvErrorValue, @NonNull TextView tvTitle,
                                          @NonNull MyTextView tvValue, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llClear = llClear;
        this.llOtherInfo = llOtherInfo;
        this.tvErrorValue = tvErrorValue;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PAdapterOtherInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false flag give a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PAdapterOtherInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent shape the layout params without
        // adding the view; the optional add happens in the branch below.
        View root = inflater.inflate(R.layout.p_adapter_other_info_item_2, parent, false);
        // parent must be non-null when this flag is true, as addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PAdapterOtherInfoItem2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Because id is set before every search, a break leaves it at the view that failed; for
        // instance, if the first four ids resolve but tv_title does not, the error names tv_title,
        // and tv_value and v_bottom_line are skipped.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            id = R.id.ll_other_info;
            LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfo == null) {
                break missingId;
            }

            id = R.id.tv_error_value;
            TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            // The generic lookup returns whatever type the assignment asks for, so a view with
            // this id that is not a MyTextView throws ClassCastException here rather than
            // returning null.
            MyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point; a root that is not a LinearLayout still
            // fails on the cast.
            return new PAdapterOtherInfoItem2Binding((LinearLayout) rootView, ivArrow, llClear,
                    llOtherInfo, tvErrorValue, tvTitle, tvValue, vBottomLine);
        }
        // Resolves the id of the missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
