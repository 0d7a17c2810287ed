/*
 * Binds the u_adapter_travel_card_item layout: inflate builds the tree, and bind resolves eight
 * descendants by id and wraps them with the root in final fields. One field, llItemInfo, is not
 * looked up at all but is taken from the root. If an id is absent, binding stops at the first one
 * with a NullPointerException that names it, and the remaining ids are not checked.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UAdapterTravelCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MyEditView, so the view under et_value must be that class or a subclass.
     */
    @NonNull
    public final MyEditView etValue;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llCardItem;

    @NonNull
    public final LinearLayout llCardType;

    @NonNull
    public final LinearLayout llCellInfo;

    @NonNull
    public final LinearLayout llClear;

    /**
     * bind fills this with the root, so it is the same object getRoot returns, and the layout
     * needs no ll_item_info id.
     */
    @NonNull
    public final LinearLayout llItemInfo;

    @NonNull
    public final MyTextView tvCardType;

    /**
     * Parameter order must match the call in bind, where rootView and llItemInfo both receive the
     * root.
     */
    private UAdapterTravelCardItemBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etValue,
            @NonNull FrameLayout flDelete, @NonNull ImageView ivSelect, @NonNull LinearLayout llCardItem,
            @NonNull LinearLayout llCardType, @NonNull LinearLayout llCellInfo, @NonNull LinearLayout llClear,
            @NonNull LinearLayout llItemInfo, @NonNull MyTextView tvCardType) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.flDelete = flDelete;
        this.ivSelect = ivSelect;
        this.llCardItem = llCardItem;
        this.llCardType = llCardType;
        this.llCellInfo = llCellInfo;
        this.llClear = llClear;
        this.llItemInfo = llItemInfo;
        this.tvCardType = tvCardType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UAdapterTravelCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterTravelCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends LayoutParams to the root; attaching happens through addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.u_adapter_travel_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UAdapterTravelCardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups search the root's descendants; the first null breaks out of the block with
            // id still naming that view.
            id = R.id.et_value;
            MyEditView etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_card_item;
            LinearLayout llCardItem = ViewBindings.findChildViewById(rootView, id);
            if (llCardItem == null) {
                break missingId;
            }

            id = R.id.ll_card_type;
            LinearLayout llCardType = ViewBindings.findChildViewById(rootView, id);
            if (llCardType == null) {
                break missingId;
            }

            id = R.id.ll_cell_info;
            LinearLayout llCellInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCellInfo == null) {
                break missingId;
            }

            id = R.id.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            // The root layout itself is the item info container
            LinearLayout llItemInfo = (LinearLayout) rootView;

            // Checked after llItemInfo is taken from the root; that step sets no id because it
            // cannot come back null.
            id = R.id.tv_card_type;
            MyTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout both here and above; a root of another class
            // already fails at the earlier cast with ClassCastException.
            return new UAdapterTravelCardItemBinding((LinearLayout) rootView, etValue, flDelete, ivSelect, llCardItem,
                    llCardType, llCellInfo, llClear, llItemInfo, tvCardType);
        }
        // Example: if fl_delete is missing, the message names fl_delete and none of the later ids
        // are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
