/*
 * Binds the vetting bus item layout to typed fields, giving callers sixteen child views plus the
 * root. Callers get an instance either from an inflate method, which inflates the layout and then
 * calls bind, or by passing an existing root to bind. bind finds each child by id in a fixed order
 * and throws on the first id it cannot find. Once built, the binding only holds final references.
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

/**
 * Created only through bind, because the constructor is private, so all fields come from one root
 * view.
 */
public final class UAdapterVettingBusItemBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout must have a LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llBookDate;

    @NonNull
    public final LinearLayout llBusContainer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llOperationContainer;

    @NonNull
    public final LinearLayout llTotalPrice;

    @NonNull
    public final TextView tvBookDate;

    @NonNull
    public final TextView tvBookerName;

    @NonNull
    public final TextView tvBusName;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDateInfo;

    @NonNull
    public final TextView tvPassengerName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvVettingPass;

    @NonNull
    public final TextView tvVettingReject;

    private UAdapterVettingBusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llBookDate, @NonNull LinearLayout llBusContainer,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperationContainer,
            @NonNull LinearLayout llTotalPrice, @NonNull TextView tvBookDate,
            @NonNull TextView tvBookerName, @NonNull TextView tvBusName, @NonNull TextView tvCurrency,
            @NonNull TextView tvDateInfo, @NonNull TextView tvPassengerName,
            @NonNull TextView tvState, @NonNull TextView tvTotalPrice,
            @NonNull TextView tvVettingPass, @NonNull TextView tvVettingReject) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llBookDate = llBookDate;
        this.llBusContainer = llBusContainer;
        this.llContainer = llContainer;
        this.llOperationContainer = llOperationContainer;
        this.llTotalPrice = llTotalPrice;
        this.tvBookDate = tvBookDate;
        this.tvBookerName = tvBookerName;
        this.tvBusName = tvBusName;
        this.tvCurrency = tvCurrency;
        this.tvDateInfo = tvDateInfo;
        this.tvPassengerName = tvPassengerName;
        this.tvState = tvState;
        this.tvTotalPrice = tvTotalPrice;
        this.tvVettingPass = tvVettingPass;
        this.tvVettingReject = tvVettingReject;
    }

    /**
     * Returns the root that was handed to bind, the view to place in a container or list holder.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static UAdapterVettingBusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterVettingBusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout params fit the parent
        // while the returned view stays the item root; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.u_adapter_vetting_bus_item, parent, false);
        // Passing true with a null parent makes the addView call throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks any required id, bind throws and no binding is returned.
        return bind(root);
    }

    @NonNull
    public static UAdapterVettingBusItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break carries the failing id out of the block. The
        // only exit on success is the return inside the block.
        missingId: {
            // Checked first, so if iv_logo is missing, id is R.id.iv_logo at the break and none of
            // the other fifteen ids are looked up.
            id = R.id.iv_logo;
            // A null result means no descendant of rootView has this id. A view of another class
            // under the id fails on this assignment with a ClassCastException.
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_book_date;
            LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
            if (llBookDate == null) {
                break missingId;
            }

            id = R.id.ll_bus_container;
            LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBusContainer == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_operation_container;
            LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOperationContainer == null) {
                break missingId;
            }

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (llTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_book_date;
            TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBookDate == null) {
                break missingId;
            }

            id = R.id.tv_booker_name;
            TextView tvBookerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookerName == null) {
                break missingId;
            }

            id = R.id.tv_bus_name;
            TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
            if (tvBusName == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_date_info;
            TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDateInfo == null) {
                break missingId;
            }

            id = R.id.tv_passenger_name;
            TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_vetting_pass;
            TextView tvVettingPass = ViewBindings.findChildViewById(rootView, id);
            if (tvVettingPass == null) {
                break missingId;
            }

            id = R.id.tv_vetting_reject;
            TextView tvVettingReject = ViewBindings.findChildViewById(rootView, id);
            if (tvVettingReject == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws a ClassCastException even though
            // every child lookup succeeded.
            return new UAdapterVettingBusItemBinding((LinearLayout) rootView, ivLogo, llBookDate,
                    llBusContainer, llContainer, llOperationContainer, llTotalPrice, tvBookDate,
                    tvBookerName, tvBusName, tvCurrency, tvDateInfo, tvPassengerName, tvState,
                    tvTotalPrice, tvVettingPass, tvVettingReject);
        }
        // Looks up the name of the id that failed, so the message shows a readable resource name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view; if tv_state and tv_total_price are both absent,
        // only tv_state is named, because it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
