/*
 * Binds the adapter_bus_passenger_refund_item layout to typed fields: a LinearLayout root with a
 * check box, a DashedLine, two images, three inner LinearLayouts, eight text views and a plain
 * divider view. inflate creates the tree from R.layout.adapter_bus_passenger_refund_item and
 * optionally adds it to a parent; bind then finds the 16 children by id in declaration order. A
 * missing child stops bind with a NullPointerException naming it, and a child of the wrong class
 * fails with ClassCastException in the same method, so a successfully built binding always holds
 * all 16 views with their declared types.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.view.DashedLine;
import com.module.unit.melvelin.R;

/**
 * Immutable once built; holding it keeps references to the whole row so the same views can be
 * refilled on each reuse.
 */
public final class AdapterBusPassengerRefundItemBinding implements ViewBinding {
    /**
     * The view returned by getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup for cb_select is assigned to a CheckBox, so an element of another class with that
     * id fails in bind with ClassCastException.
     */
    @NonNull
    public final CheckBox cbSelect;

    /**
     * DashedLine is a widget class from com.custom.widget.view; the lookup requires the element
     * with id dashed_line to be that class or a subclass.
     */
    @NonNull
    public final DashedLine dashedLine;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivZhushi;

    /**
     * The field name and the id ll_expend_coantaienr must match the layout spelling exactly;
     * renaming the id in the layout without updating bind makes bind throw for it.
     */
    @NonNull
    public final LinearLayout llExpendCoantaienr;

    @NonNull
    public final LinearLayout llPassengerContainer;

    @NonNull
    public final LinearLayout llSelectContainer;

    @NonNull
    public final TextView tvCredentialName;

    @NonNull
    public final TextView tvCredentialNo;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRefundPrice;

    @NonNull
    public final TextView tvServicePrice;

    @NonNull
    public final View vLine;

    /**
     * Only bind calls this, and only after checking every argument, which keeps all fields
     * non-null.
     */
    private AdapterBusPassengerRefundItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbSelect, @NonNull DashedLine dashedLine, @NonNull ImageView ivArrow,
            @NonNull ImageView ivZhushi, @NonNull LinearLayout llExpendCoantaienr,
            @NonNull LinearLayout llPassengerContainer, @NonNull LinearLayout llSelectContainer,
            @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo,
            @NonNull TextView tvDescription, @NonNull TextView tvEmail, @NonNull TextView tvName,
            @NonNull TextView tvPhone, @NonNull TextView tvRefundPrice,
            @NonNull TextView tvServicePrice, @NonNull View vLine) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.dashedLine = dashedLine;
        this.ivArrow = ivArrow;
        this.ivZhushi = ivZhushi;
        this.llExpendCoantaienr = llExpendCoantaienr;
        this.llPassengerContainer = llPassengerContainer;
        this.llSelectContainer = llSelectContainer;
        this.tvCredentialName = tvCredentialName;
        this.tvCredentialNo = tvCredentialNo;
        this.tvDescription = tvDescription;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRefundPrice = tvRefundPrice;
        this.tvServicePrice = tvServicePrice;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBusPassengerRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the direct addView call
     * throws NullPointerException. Passing false to the inflater keeps the returned view the row
     * root.
     */
    @NonNull
    public static AdapterBusPassengerRefundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_bus_passenger_refund_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBusPassengerRefundItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId:
        {
            // First lookup: a layout missing cb_select is reported for it even if other ids are
            // missing too, because the block is left before any later search.
            id = R.id.cb_select;
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.dashed_line;
            DashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
            if (dashedLine == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_zhushi;
            ImageView ivZhushi = ViewBindings.findChildViewById(rootView, id);
            if (ivZhushi == null) {
                break missingId;
            }

            // Looked up with the same spelling as the field; the id name in the error message
            // would show this exact spelling if it is absent.
            id = R.id.ll_expend_coantaienr;
            LinearLayout llExpendCoantaienr = ViewBindings.findChildViewById(rootView, id);
            if (llExpendCoantaienr == null) {
                break missingId;
            }

            id = R.id.ll_passenger_container;
            LinearLayout llPassengerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPassengerContainer == null) {
                break missingId;
            }

            id = R.id.ll_select_container;
            LinearLayout llSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSelectContainer == null) {
                break missingId;
            }

            id = R.id.tv_credential_name;
            TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialName == null) {
                break missingId;
            }

            id = R.id.tv_credential_no;
            TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialNo == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_refund_price;
            TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPrice == null) {
                break missingId;
            }

            id = R.id.tv_service_price;
            TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePrice == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all 16 lookups succeeded; the LinearLayout cast here is the last
            // check and throws ClassCastException for any other root class.
            return new AdapterBusPassengerRefundItemBinding((LinearLayout) rootView, cbSelect,
                    dashedLine, ivArrow, ivZhushi, llExpendCoantaienr, llPassengerContainer,
                    llSelectContainer, tvCredentialName, tvCredentialNo, tvDescription, tvEmail,
                    tvName, tvPhone, tvRefundPrice, tvServicePrice, vLine);
        }
        // Entered only from a break with id still set to the failed lookup; for example a missing
        // tv_service_price yields a message whose resource name ends in id/tv_service_price.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
