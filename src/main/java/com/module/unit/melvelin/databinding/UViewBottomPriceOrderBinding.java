/*
 * Binds the u_view_bottom_price_order layout to an image view, two LinearLayouts and five text
 * views under a LinearLayout root. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and calls bind. bind resolves all eight children in declaration order. It returns a
 * binding only when every child was found; otherwise it throws a NullPointerException whose
 * message carries the resource name of the first absent id.
 */
package com.module.unit.melvelin.databinding;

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

import com.module.unit.melvelin.R;

public final class UViewBottomPriceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBottomPrice;

    @NonNull
    public final LinearLayout llBottomPrice;

    /**
     * Looked up on its own id, independently of tvLxdDesc; bind only checks that each exists, not
     * how they are nested.
     */
    @NonNull
    public final LinearLayout llLxdDesc;

    @NonNull
    public final TextView tvLxdDesc;

    @NonNull
    public final TextView tvPriceDesc;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvTotalPrice;

    private UViewBottomPriceOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBottomPrice, @NonNull LinearLayout llBottomPrice,
            @NonNull LinearLayout llLxdDesc, @NonNull TextView tvLxdDesc,
            @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceTip,
            @NonNull TextView tvPriceTitle, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.ivBottomPrice = ivBottomPrice;
        this.llBottomPrice = llBottomPrice;
        this.llLxdDesc = llLxdDesc;
        this.tvLxdDesc = tvLxdDesc;
        this.tvPriceDesc = tvPriceDesc;
        this.tvPriceTip = tvPriceTip;
        this.tvPriceTitle = tvPriceTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewBottomPriceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true it is added
        // with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.u_view_bottom_price_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewBottomPriceOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        // The block exits on the first null lookup and later ids are never searched, so the
        // message never lists more than one missing view.
        missingId: {
            id = R.id.iv_bottom_price;
            // findChildViewById searches the root's descendants and casts the match to ImageView;
            // a different view class under iv_bottom_price throws ClassCastException instead of
            // breaking out.
            ImageView ivBottomPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomPrice == null) {
                break missingId;
            }

            id = R.id.ll_bottom_price;
            LinearLayout llBottomPrice = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPrice == null) {
                break missingId;
            }

            id = R.id.ll_lxd_desc;
            LinearLayout llLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (llLxdDesc == null) {
                break missingId;
            }

            id = R.id.tv_lxd_desc;
            TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLxdDesc == null) {
                break missingId;
            }

            id = R.id.tv_price_desc;
            TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_price_tip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            // The last of eight lookups; every earlier one must have succeeded to get here.
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Arguments follow the constructor's declared order; swapping two TextViews would
            // still compile and would bind the wrong views.
            return new UViewBottomPriceOrderBinding((LinearLayout) rootView, ivBottomPrice,
                    llBottomPrice, llLxdDesc, tvLxdDesc, tvPriceDesc, tvPriceTip, tvPriceTitle,
                    tvTotalPrice);
        }
        // With ll_lxd_desc absent, for instance, the first two lookups succeed, the third breaks,
        // and id holds R.id.ll_lxd_desc here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
