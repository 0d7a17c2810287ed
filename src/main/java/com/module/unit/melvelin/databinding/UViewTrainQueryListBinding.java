/*
 * Binds the u_view_train_query_list layout: a RelativeLayout root plus fifteen descendant views
 * found by id and kept in final public fields. Both inflate overloads end in bind, which looks the
 * views up in a fixed order inside a labeled block. The first lookup that returns null breaks out
 * of the block, and the id left in id becomes the resource name in the NullPointerException
 * message. A binding is built only when every lookup succeeds.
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

public final class UViewTrainQueryListBinding implements ViewBinding {

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public final RelativeLayout rootLayout;
    public final ImageView ivSortArrive;

    public final ImageView ivSortDepart;

    public final ImageView ivSortTime;

    public final LinearLayout llBottomContainer;

    public final LinearLayout llLoading;

    public final LinearLayout llSortArrive;

    public final LinearLayout llSortDepart;

    public final LinearLayout llSortTime;

    public final LinearLayout llTrainEmptyView;

    /**
     * Holds the same RelativeLayout as rootLayout, because bind casts the root once for each of
     * the two fields.
     */
    public final RelativeLayout rootView;

    public final RecyclerView rvTrains;

    public final NullView trainNullView;

    public final TextView tvSortArrive;

    public final TextView tvSortDepart;

    public final TextView tvSortTime;

    /**
     * Typed as plain View, so any view class carrying v_train_null_view satisfies this lookup,
     * whereas the typed fields above need a view of the matching class.
     */
    public final View vTrainNullView;

    /**
     * Stores its arguments without checks, so the non-null guarantee for each field comes only
     * from bind.
     */
    public UViewTrainQueryListBinding(RelativeLayout rootLayout, ImageView ivSortArrive, ImageView ivSortDepart,
            ImageView ivSortTime, LinearLayout llBottomContainer, LinearLayout llLoading, LinearLayout llSortArrive,
            LinearLayout llSortDepart, LinearLayout llSortTime, LinearLayout llTrainEmptyView,
            RelativeLayout rootView, RecyclerView rvTrains, NullView trainNullView, TextView tvSortArrive,
            TextView tvSortDepart, TextView tvSortTime, View vTrainNullView) {
        this.rootLayout = rootLayout;
        this.ivSortArrive = ivSortArrive;
        this.ivSortDepart = ivSortDepart;
        this.ivSortTime = ivSortTime;
        this.llBottomContainer = llBottomContainer;
        this.llLoading = llLoading;
        this.llSortArrive = llSortArrive;
        this.llSortDepart = llSortDepart;
        this.llSortTime = llSortTime;
        this.llTrainEmptyView = llTrainEmptyView;
        this.rootView = rootView;
        this.rvTrains = rvTrains;
        this.trainNullView = trainNullView;
        this.tvSortArrive = tvSortArrive;
        this.tvSortDepart = tvSortDepart;
        this.tvSortTime = tvSortTime;
        this.vTrainNullView = vTrainNullView;
    }

    @NonNull
    public static UViewTrainQueryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewTrainQueryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, and parent, if given, only shapes the root's layout params.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.u_view_train_query_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UViewTrainQueryListBinding bind(View rootView) {
        // Looks up each required child view; the first missing id is reported below.
        int id;
        // Lookups run in the order below, and the first absent id decides the message. For
        // example, if both ll_loading and rv_trains are absent, the block stops at ll_loading, so
        // only that name is reported.
        missingId: {
            id = R.id.iv_sort_arrive;
            // findChildViewById searches the root's descendants and returns the result as the
            // declared type. A view of the wrong class with this id therefore throws a
            // ClassCastException instead of reaching the missing-id path.
            ImageView ivSortArrive = ViewBindings.findChildViewById(rootView, id);
            if (ivSortArrive == null) {
                break missingId;
            }

            id = R.id.iv_sort_depart;
            ImageView ivSortDepart = ViewBindings.findChildViewById(rootView, id);
            if (ivSortDepart == null) {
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

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_sort_arrive;
            LinearLayout llSortArrive = ViewBindings.findChildViewById(rootView, id);
            if (llSortArrive == null) {
                break missingId;
            }

            id = R.id.ll_sort_depart;
            LinearLayout llSortDepart = ViewBindings.findChildViewById(rootView, id);
            if (llSortDepart == null) {
                break missingId;
            }

            id = R.id.ll_sort_time;
            LinearLayout llSortTime = ViewBindings.findChildViewById(rootView, id);
            if (llSortTime == null) {
                break missingId;
            }

            id = R.id.ll_train_empty_view;
            LinearLayout llTrainEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llTrainEmptyView == null) {
                break missingId;
            }

            // This cast runs after nine lookups have succeeded. A root that is not a
            // RelativeLayout fails here with a ClassCastException rather than a missing-id
            // message, and the result becomes the rootView field.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.rv_trains;
            RecyclerView rvTrains = ViewBindings.findChildViewById(rootView, id);
            if (rvTrains == null) {
                break missingId;
            }

            id = R.id.train_null_view;
            NullView trainNullView = ViewBindings.findChildViewById(rootView, id);
            if (trainNullView == null) {
                break missingId;
            }

            id = R.id.tv_sort_arrive;
            TextView tvSortArrive = ViewBindings.findChildViewById(rootView, id);
            if (tvSortArrive == null) {
                break missingId;
            }

            id = R.id.tv_sort_depart;
            TextView tvSortDepart = ViewBindings.findChildViewById(rootView, id);
            if (tvSortDepart == null) {
                break missingId;
            }

            id = R.id.tv_sort_time;
            TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTime == null) {
                break missingId;
            }

            id = R.id.v_train_null_view;
            View vTrainNullView = ViewBindings.findChildViewById(rootView, id);
            if (vTrainNullView == null) {
                break missingId;
            }

            // rootView is cast again for rootLayout, so rootLayout and rootView refer to the same
            // RelativeLayout.
            return new UViewTrainQueryListBinding((RelativeLayout) rootView, ivSortArrive, ivSortDepart, ivSortTime,
                    llBottomContainer, llLoading, llSortArrive, llSortDepart, llSortTime, llTrainEmptyView,
                    rootView_, rvTrains, trainNullView, tvSortArrive, tvSortDepart, tvSortTime, vTrainNullView);
        }
        // Reached only through a break, when id still holds the id whose lookup returned null.
        // getResourceName turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
