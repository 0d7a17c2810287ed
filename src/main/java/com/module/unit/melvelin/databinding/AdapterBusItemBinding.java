/*
 * Binds the adapter_bus_item layout to typed fields: a LinearLayout root with nine text views and
 * two plain views. The inflate overloads create the view tree from R.layout.adapter_bus_item,
 * attach it to a parent when requested, and pass the root to bind. bind resolves each child by id
 * in declaration order and only builds the binding when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. A caller can inflate once per list row and
 * keep the binding to refill the same views.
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

import com.module.unit.melvelin.R;

/**
 * Instances exist only through bind, so the eleven child fields are never null.
 */
public final class AdapterBusItemBinding implements ViewBinding {
    /**
     * getRoot returns this view; its LinearLayout type is enforced by the cast at the end of bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArriveAddress;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDepartAddress;

    @NonNull
    public final TextView tvDepartTime;

    @NonNull
    public final TextView tvNearDepart;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpendTime;

    @NonNull
    public final TextView tvTicketAvailable;

    @NonNull
    public final TextView tvTicketCount;

    /**
     * vLine and vTag are typed as plain View, so the layout may use any view class for them; only
     * the id has to be present.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View vTag;

    /**
     * Private so that every instance comes from bind with all views already checked.
     */
    private AdapterBusItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvArriveAddress, @NonNull TextView tvCurrency,
            @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTime,
            @NonNull TextView tvNearDepart, @NonNull TextView tvPrice,
            @NonNull TextView tvSpendTime, @NonNull TextView tvTicketAvailable,
            @NonNull TextView tvTicketCount, @NonNull View vLine, @NonNull View vTag) {
        this.rootView = rootView;
        this.tvArriveAddress = tvArriveAddress;
        this.tvCurrency = tvCurrency;
        this.tvDepartAddress = tvDepartAddress;
        this.tvDepartTime = tvDepartTime;
        this.tvNearDepart = tvNearDepart;
        this.tvPrice = tvPrice;
        this.tvSpendTime = tvSpendTime;
        this.tvTicketAvailable = tvTicketAvailable;
        this.tvTicketCount = tvTicketCount;
        this.vLine = vLine;
        this.vTag = vTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null; inflating with false and adding by
     * hand keeps the returned view the row root rather than the parent.
     */
    @NonNull
    public static AdapterBusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_bus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBusItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId:
        {
            // The order of these lookups decides which id is reported when several are missing: a
            // layout lacking both tv_currency and tv_price reports tv_currency.
            id = R.id.tv_arrive_address;
            TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveAddress == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_depart_address;
            TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartAddress == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_near_depart;
            TextView tvNearDepart = ViewBindings.findChildViewById(rootView, id);
            if (tvNearDepart == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_spend_time;
            TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendTime == null) {
                break missingId;
            }

            id = R.id.tv_ticket_available;
            TextView tvTicketAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketAvailable == null) {
                break missingId;
            }

            id = R.id.tv_ticket_count;
            TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketCount == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_tag;
            View vTag = ViewBindings.findChildViewById(rootView, id);
            if (vTag == null) {
                break missingId;
            }

            // Only reached when all eleven lookups returned a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AdapterBusItemBinding((LinearLayout) rootView, tvArriveAddress, tvCurrency,
                    tvDepartAddress, tvDepartTime, tvNearDepart, tvPrice, tvSpendTime,
                    tvTicketAvailable, tvTicketCount, vLine, vTag);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view by its resource name, ending in id/ followed by the id name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
