/*
 * Wraps the layout u_dialog_flight_edit: its root LinearLayout and eleven child views, among them
 * an editable MyEditView, a delete ImageView, two LinearLayouts and several text views. inflate
 * builds the tree and hands it to bind. bind finds each child by id in a fixed order and throws at
 * the first one that is absent; otherwise it passes them all to the private constructor. Callers
 * then use the public fields and getRoot.
 */
package com.module.unit.common.databinding;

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

import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

/**
 *
 * 机票编辑弹窗
 *
 */
public final class UDialogFlightEditBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MyEditView etContent;

    public final ImageView ivContentDelete;

    public final LinearLayout llCabinContainer;

    public final LinearLayout llCabinItem;

    public final TextView tvCabinName;

    public final TextView tvContent;

    public final MyTextView tvLeft;

    public final MyTextView tvPrice;

    public final MyTextView tvRight;

    public final MyTextView tvTitle;

    public final TextView tvWithdrawalPolicy;

    /**
     * Called only from bind once all eleven lookups have found a view, so every public field is
     * non-null.
     */
    private UDialogFlightEditBinding(LinearLayout rootView, MyEditView etContent, ImageView ivContentDelete,
            LinearLayout llCabinContainer, LinearLayout llCabinItem, TextView tvCabinName, TextView tvContent,
            MyTextView tvLeft, MyTextView tvPrice, MyTextView tvRight, MyTextView tvTitle,
            TextView tvWithdrawalPolicy) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivContentDelete = ivContentDelete;
        this.llCabinContainer = llCabinContainer;
        this.llCabinItem = llCabinItem;
        this.tvCabinName = tvCabinName;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvPrice = tvPrice;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvWithdrawalPolicy = tvWithdrawalPolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogFlightEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogFlightEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is wanted, so the returned view is always the
        // layout root that bind expects; the parent only provides layout params.
        View root = inflater.inflate(R.layout.u_dialog_flight_edit, parent, false);
        // Needs a non-null parent: true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogFlightEditBinding bind(@NonNull View rootView) {
        int id;
        // The block's only exits are the return inside it or a break, which leaves id set to the
        // id of the missing view.
        missingId:
        {
            id = R.id.et_content;
            MyEditView etContent = (MyEditView) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_content_delete;
            // There is no explicit cast because the target type is inferred for the generic
            // lookup. A view of another type with this id still throws ClassCastException at this
            // assignment.
            ImageView ivContentDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivContentDelete == null) {
                break missingId;
            }

            id = R.id.ll_cabin_container;
            LinearLayout llCabinContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCabinContainer == null) {
                break missingId;
            }

            id = R.id.ll_cabin_item;
            LinearLayout llCabinItem = ViewBindings.findChildViewById(rootView, id);
            if (llCabinItem == null) {
                break missingId;
            }

            id = R.id.tv_cabin_name;
            TextView tvCabinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCabinName == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left;
            MyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_price;
            MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_right;
            MyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_policy;
            TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalPolicy == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type throws
            // ClassCastException here even after every child was found.
            return new UDialogFlightEditBinding((LinearLayout) rootView, etContent, ivContentDelete,
                    llCabinContainer, llCabinItem, tvCabinName, tvContent, tvLeft, tvPrice, tvRight,
                    tvTitle, tvWithdrawalPolicy);
        }
        // id names only the first missing view in lookup order, for example tv_price when
        // et_content through tv_left exist, because the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
