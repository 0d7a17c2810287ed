/*
 * Binds the u_adapter_train_item layout to twenty-four typed fields plus its LinearLayout root.
 * inflate creates the tree from that layout, adds it to a parent when asked, and passes the root
 * to bind. bind resolves each id in a fixed sequence and returns a complete instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException that names the first absent
 * id. Each FlexboxLayout, LinearLayout, MyTextView or TextView field needs a view of that class or
 * a subclass under its id, and a mismatch fails with ClassCastException during bind.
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
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class UAdapterTrainItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only FlexboxLayout field here; the view under fl_train_code must be one.
     */
    @NonNull
    public final FlexboxLayout flTrainCode;

    @NonNull
    public final LinearLayout llItemDesc;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llSeatContainer;

    @NonNull
    public final LinearLayout llTicketSeatDesc;

    /**
     * Declared and looked up as LinearLayout, so the view under rl_middle_container must be a
     * LinearLayout whatever its id prefix.
     */
    @NonNull
    public final LinearLayout rlMiddleContainer;

    @NonNull
    public final TextView tvArriveStation;

    @NonNull
    public final TextView tvArriveTag;

    /**
     * One of four MyTextView fields, along with tvCurrency, tvDepartTime and tvPrice; changing
     * that view's class in the layout means changing the type both here and in bind.
     */
    @NonNull
    public final MyTextView tvArriveTime;

    @NonNull
    public final MyTextView tvCurrency;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDepartStation;

    @NonNull
    public final TextView tvDepartTag;

    @NonNull
    public final MyTextView tvDepartTime;

    @NonNull
    public final TextView tvItemDesc;

    @NonNull
    public final MyTextView tvPrice;

    @NonNull
    public final TextView tvPriceDiscount;

    @NonNull
    public final TextView tvSeatFirst;

    @NonNull
    public final TextView tvSeatFour;

    @NonNull
    public final TextView tvSeatThree;

    @NonNull
    public final TextView tvSeatTwo;

    @NonNull
    public final TextView tvSpendTime;

    @NonNull
    public final TextView tvTicketSeatDesc;

    @NonNull
    public final TextView tvTrainCode;

    /**
     * Twenty-five positional parameters, most of them TextView; the call in bind must list them in
     * exactly this order, because swapping two arguments of the same type compiles and silently
     * binds the wrong views.
     */
    private UAdapterTrainItemBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flTrainCode,
            @NonNull LinearLayout llItemDesc, @NonNull LinearLayout llPrice, @NonNull LinearLayout llSeatContainer,
            @NonNull LinearLayout llTicketSeatDesc, @NonNull LinearLayout rlMiddleContainer,
            @NonNull TextView tvArriveStation, @NonNull TextView tvArriveTag, @NonNull MyTextView tvArriveTime,
            @NonNull MyTextView tvCurrency, @NonNull TextView tvDay, @NonNull TextView tvDepartStation,
            @NonNull TextView tvDepartTag, @NonNull MyTextView tvDepartTime, @NonNull TextView tvItemDesc,
            @NonNull MyTextView tvPrice, @NonNull TextView tvPriceDiscount, @NonNull TextView tvSeatFirst,
            @NonNull TextView tvSeatFour, @NonNull TextView tvSeatThree, @NonNull TextView tvSeatTwo,
            @NonNull TextView tvSpendTime, @NonNull TextView tvTicketSeatDesc, @NonNull TextView tvTrainCode) {
        this.rootView = rootView;
        this.flTrainCode = flTrainCode;
        this.llItemDesc = llItemDesc;
        this.llPrice = llPrice;
        this.llSeatContainer = llSeatContainer;
        this.llTicketSeatDesc = llTicketSeatDesc;
        this.rlMiddleContainer = rlMiddleContainer;
        this.tvArriveStation = tvArriveStation;
        this.tvArriveTag = tvArriveTag;
        this.tvArriveTime = tvArriveTime;
        this.tvCurrency = tvCurrency;
        this.tvDay = tvDay;
        this.tvDepartStation = tvDepartStation;
        this.tvDepartTag = tvDepartTag;
        this.tvDepartTime = tvDepartTime;
        this.tvItemDesc = tvItemDesc;
        this.tvPrice = tvPrice;
        this.tvPriceDiscount = tvPriceDiscount;
        this.tvSeatFirst = tvSeatFirst;
        this.tvSeatFour = tvSeatFour;
        this.tvSeatThree = tvSeatThree;
        this.tvSeatTwo = tvSeatTwo;
        this.tvSpendTime = tvSpendTime;
        this.tvTicketSeatDesc = tvTicketSeatDesc;
        this.tvTrainCode = tvTrainCode;
    }

    /**
     * Returns the same object bind received, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UAdapterTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterTrainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams for the root; the false flag keeps LayoutInflater from
        // attaching, and the explicit addView below attaches when asked.
        View root = inflater.inflate(R.layout.u_adapter_train_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UAdapterTrainItemBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the code after the labeled block can report
        // which one was missing.
        int id;
        missingId: {
            id = R.id.fl_train_code;
            // findChildViewById looks through the root's descendants, not the root itself; if an
            // id is duplicated, the first match in child order is returned.
            FlexboxLayout flTrainCode = ViewBindings.findChildViewById(rootView, id);
            if (flTrainCode == null) {
                break missingId;
            }

            id = R.id.ll_item_desc;
            LinearLayout llItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (llItemDesc == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_seat_container;
            LinearLayout llSeatContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSeatContainer == null) {
                break missingId;
            }

            id = R.id.ll_ticket_seat_desc;
            LinearLayout llTicketSeatDesc = ViewBindings.findChildViewById(rootView, id);
            if (llTicketSeatDesc == null) {
                break missingId;
            }

            // A null here means the layout has no view with this id; a view with this id but of
            // another class is not null and fails the assignment cast instead.
            id = R.id.rl_middle_container;
            LinearLayout rlMiddleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlMiddleContainer == null) {
                break missingId;
            }

            id = R.id.tv_arrive_station;
            TextView tvArriveStation = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveStation == null) {
                break missingId;
            }

            id = R.id.tv_arrive_tag;
            TextView tvArriveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTag == null) {
                break missingId;
            }

            id = R.id.tv_arrive_time;
            // Cast to MyTextView on assignment, so a plain TextView under tv_arrive_time throws
            // ClassCastException here.
            MyTextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArriveTime == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            MyTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_depart_station;
            TextView tvDepartStation = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartStation == null) {
                break missingId;
            }

            id = R.id.tv_depart_tag;
            TextView tvDepartTag = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTag == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            MyTextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_item_desc;
            TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_price;
            MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_discount;
            TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDiscount == null) {
                break missingId;
            }

            // The seat lookups run in the order first, four, three, two, which follows field order
            // rather than numeric order, so a missing seat view is reported in that sequence.
            id = R.id.tv_seat_first;
            TextView tvSeatFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatFirst == null) {
                break missingId;
            }

            id = R.id.tv_seat_four;
            TextView tvSeatFour = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatFour == null) {
                break missingId;
            }

            id = R.id.tv_seat_three;
            TextView tvSeatThree = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatThree == null) {
                break missingId;
            }

            id = R.id.tv_seat_two;
            TextView tvSeatTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatTwo == null) {
                break missingId;
            }

            id = R.id.tv_spend_time;
            TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendTime == null) {
                break missingId;
            }

            id = R.id.tv_ticket_seat_desc;
            TextView tvTicketSeatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketSeatDesc == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-four ids resolved.
            id = R.id.tv_train_code;
            TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainCode == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only at this point, so a root of another class
            // fails after all lookups have succeeded.
            return new UAdapterTrainItemBinding((LinearLayout) rootView, flTrainCode, llItemDesc, llPrice,
                    llSeatContainer, llTicketSeatDesc, rlMiddleContainer, tvArriveStation, tvArriveTag, tvArriveTime,
                    tvCurrency, tvDay, tvDepartStation, tvDepartTag, tvDepartTime, tvItemDesc, tvPrice, tvPriceDiscount,
                    tvSeatFirst, tvSeatFour, tvSeatThree, tvSeatTwo, tvSpendTime, tvTicketSeatDesc, tvTrainCode);
        }
        // Example: if tv_spend_time is missing, id equals R.id.tv_spend_time here and the message
        // ends with its resource name, while tv_ticket_seat_desc and tv_train_code are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
