/*
 * Binds the u_view_apply_item layout, whose root is a RelativeLayout, to one LinearLayout and four
 * text views. bind finds the five children in declaration order and either builds the binding or
 * throws, naming the first missing id. Both inflate overloads create the tree and defer to bind.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UViewApplyItemBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, and getRoot returns that type, so callers can use RelativeLayout
     * methods on the root without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llApplyItem;

    @NonNull
    public final TextView tvApplyDay;

    @NonNull
    public final TextView tvApplyItemTitle;

    @NonNull
    public final TextView tvApplyItemValue;

    @NonNull
    public final TextView tvApplyStatus;

    private UViewApplyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llApplyItem, @NonNull TextView tvApplyDay,
            @NonNull TextView tvApplyItemTitle, @NonNull TextView tvApplyItemValue,
            @NonNull TextView tvApplyStatus) {
        this.rootView = rootView;
        this.llApplyItem = llApplyItem;
        this.tvApplyDay = tvApplyDay;
        this.tvApplyItemTitle = tvApplyItemTitle;
        this.tvApplyItemValue = tvApplyItemValue;
        this.tvApplyStatus = tvApplyStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewApplyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout parameters from parent
        // without adding it; it is added only if attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.u_view_apply_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewApplyItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        // Each failed lookup leaves the block with id naming that lookup, so only one missing view
        // is ever reported even when several are absent.
        missingId: {
            id = R.id.ll_apply_item;
            LinearLayout llApplyItem = ViewBindings.findChildViewById(rootView, id);
            if (llApplyItem == null) {
                break missingId;
            }

            id = R.id.tv_apply_day;
            TextView tvApplyDay = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyDay == null) {
                break missingId;
            }

            id = R.id.tv_apply_item_title;
            TextView tvApplyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_apply_item_value;
            TextView tvApplyItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyItemValue == null) {
                break missingId;
            }

            id = R.id.tv_apply_status;
            // The last lookup; getting past it means all five children exist.
            TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyStatus == null) {
                break missingId;
            }

            // Casts to RelativeLayout, matching the root type; a root of another class throws
            // ClassCastException.
            return new UViewApplyItemBinding((RelativeLayout) rootView, llApplyItem, tvApplyDay,
                    tvApplyItemTitle, tvApplyItemValue, tvApplyStatus);
        }
        // For example, with tv_apply_status missing but the others present, all four earlier
        // lookups succeed, and id holds R.id.tv_apply_status when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
