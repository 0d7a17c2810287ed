/*
 * Inflates or binds u_view_flight_query_list and resolves fifteen descendants by ID into final
 * fields. bind looks them up in a fixed order and stops at the first ID it cannot find, then
 * throws with that ID's resource name. If every ID is found, it passes the views, with the root
 * cast to RelativeLayout twice, to the constructor. The inflate overloads only build the tree and
 * delegate to bind, so a layout that lacks any listed ID fails at creation time.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.empty.NullView;
import com.module.unit.melvelin.R;

public final class UViewFlightQueryListBinding implements ViewBinding {

    /**
     * rootView and rootContainer are set from casts of the same root, so both fields refer to one
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSortPrice;

    @NonNull
    public final ImageView ivSortRecommend;

    @NonNull
    public final ImageView ivSortTime;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llSortPrice;

    @NonNull
    public final LinearLayout llSortRecommend;

    @NonNull
    public final LinearLayout llSortTime;

    @NonNull
    public final NullView nullView;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final RecyclerView rvFlights;

    @NonNull
    public final TextView tvSortPrice;

    @NonNull
    public final TextView tvSortRecommend;

    @NonNull
    public final TextView tvSortTime;

    @NonNull
    public final View vNullView;

    /**
     * bind passes the arguments by position, so their order must match the parameter list.
     * Swapping two parameters of the same type, such as the three ImageViews or the three
     * TextViews, would still compile but would bind the wrong views.
     */
    public UViewFlightQueryListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSortPrice, @NonNull ImageView ivSortRecommend,
            @NonNull ImageView ivSortTime, @NonNull LinearLayout llBottomContainer,
            @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llLoading,
            @NonNull LinearLayout llSortPrice, @NonNull LinearLayout llSortRecommend,
            @NonNull LinearLayout llSortTime, @NonNull NullView nullView,
            @NonNull RelativeLayout rootContainer, @NonNull RecyclerView rvFlights,
            @NonNull TextView tvSortPrice, @NonNull TextView tvSortRecommend,
            @NonNull TextView tvSortTime, @NonNull View vNullView) {
        this.rootView = rootView;
        this.ivSortPrice = ivSortPrice;
        this.ivSortRecommend = ivSortRecommend;
        this.ivSortTime = ivSortTime;
        this.llBottomContainer = llBottomContainer;
        this.llEmptyView = llEmptyView;
        this.llLoading = llLoading;
        this.llSortPrice = llSortPrice;
        this.llSortRecommend = llSortRecommend;
        this.llSortTime = llSortTime;
        this.nullView = nullView;
        this.rootContainer = rootContainer;
        this.rvFlights = rvFlights;
        this.tvSortPrice = tvSortPrice;
        this.tvSortRecommend = tvSortRecommend;
        this.tvSortTime = tvSortTime;
        this.vNullView = vNullView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewFlightQueryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightQueryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_flight_query_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightQueryListBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the ID that failed
        // and the error message can name it.
        int id;
        // Any break leaves this labeled block past the return and lands on the throw below, so the
        // only normal exit is the return inside the block.
        missingId:
        {
            id = R.id.iv_sort_price;
            // findChildViewById gives null when no view with this ID exists under rootView, and
            // each null check below treats that as a missing required view.
            ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivSortPrice == null) {
                break missingId;
            }

            id = R.id.iv_sort_recommend;
            ImageView ivSortRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivSortRecommend == null) {
                break missingId;
            }

            id = R.id.iv_sort_time;
            ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
            if (ivSortTime == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_empty_view;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_sort_price;
            LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSortPrice == null) {
                break missingId;
            }

            id = R.id.ll_sort_recommend;
            LinearLayout llSortRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llSortRecommend == null) {
                break missingId;
            }

            id = R.id.ll_sort_time;
            LinearLayout llSortTime = ViewBindings.findChildViewById(rootView, id);
            if (llSortTime == null) {
                break missingId;
            }

            id = R.id.null_view;
            // NullView is a project type. Because findChildViewById is generic, a view with this
            // ID of another type fails with ClassCastException at this assignment instead of
            // taking the missing-ID path.
            NullView nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView == null) {
                break missingId;
            }

            // This is not a lookup: the root itself serves as rootContainer, and id keeps the
            // value from the previous step.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.rv_flights;
            RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
            if (rvFlights == null) {
                break missingId;
            }

            id = R.id.tv_sort_price;
            TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSortPrice == null) {
                break missingId;
            }

            id = R.id.tv_sort_recommend;
            TextView tvSortRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvSortRecommend == null) {
                break missingId;
            }

            id = R.id.tv_sort_time;
            TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTime == null) {
                break missingId;
            }

            id = R.id.v_null_view;
            View vNullView = ViewBindings.findChildViewById(rootView, id);
            if (vNullView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views. The cast here cannot fail,
            // because the earlier cast for rootContainer already checked the same object.
            return new UViewFlightQueryListBinding((RelativeLayout) rootView, ivSortPrice,
                    ivSortRecommend, ivSortTime, llBottomContainer, llEmptyView, llLoading,
                    llSortPrice, llSortRecommend, llSortTime, nullView, rootContainer, rvFlights,
                    tvSortPrice, tvSortRecommend, tvSortTime, vNullView);
        }
        // For example, if every view through ll_sort_time exists but null_view does not, id equals
        // R.id.null_view and getResourceName returns its name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a partial binding guarantees that every NonNull field
        // of a returned binding is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
