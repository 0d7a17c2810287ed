/*
 * Binds an order-detail row layout to typed references for its six required child views and its
 * LinearLayout root. Both inflate overloads inflate u_adapter_order_cell_info_item and pass the
 * root to bind. bind looks up each view in a fixed order and throws on the first id that is
 * missing. Only a fully resolved tree reaches the private constructor, so every field is non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class UAdapterOrderCellInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final LinearLayout llItemDetails;

    @NonNull
    public final TextView tvItemDetails;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as the custom MyTextView, so the element under tv_value must be that widget or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final MyTextView tvValue;

    private UAdapterOrderCellInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCopy, @NonNull LinearLayout llItemContainer,
            @NonNull LinearLayout llItemDetails, @NonNull TextView tvItemDetails,
            @NonNull TextView tvTitle, @NonNull MyTextView tvValue) {
        this.rootView = rootView;
        this.llCopy = llCopy;
        this.llItemContainer = llItemContainer;
        this.llItemDetails = llItemDetails;
        this.tvItemDetails = tvItemDetails;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    /**
     * Returns the LinearLayout root rather than a plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout params from the XML are not resolved. Use the
     * three-argument form when adding the row to a container.
     */
    @NonNull
    public static UAdapterOrderCellInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterOrderCellInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so this call returns the row itself rather than the
        // parent. Attaching with a null parent and attachToParent true throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.u_adapter_order_cell_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UAdapterOrderCellInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that failed. For
        // example, a missing tv_title leaves R.id.tv_title in id, and the message ends with
        // id/tv_title.
        missingId:
        {
            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_item_container;
            LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llItemContainer == null) {
                break missingId;
            }

            id = R.id.ll_item_details;
            LinearLayout llItemDetails = ViewBindings.findChildViewById(rootView, id);
            if (llItemDetails == null) {
                break missingId;
            }

            id = R.id.tv_item_details;
            TextView tvItemDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDetails == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            MyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all six checks pass, so a root of another type
            // throws a ClassCastException instead of the missing-view error.
            return new UAdapterOrderCellInfoItemBinding((LinearLayout) rootView, llCopy,
                    llItemContainer, llItemDetails, tvItemDetails, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
