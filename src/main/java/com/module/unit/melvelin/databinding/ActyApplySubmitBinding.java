/*
 * Binds acty_apply_submit, whose RelativeLayout root holds a bottom next-step bar, eight
 * CellSmallInput rows, a CellSmallText, an UploadAttachFileSelectView, a LinearLayout container
 * and a RecyclerView. The two inflate overloads inflate the layout and pass its root to bind. bind
 * is the only way to build the binding, because the constructor is private. bind resolves the
 * thirteen children in order inside a labeled block: any missing child breaks out to code that
 * throws a NullPointerException naming it, and reaching the end of the block returns the binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bottom.BottomNextStepNewView;
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

public final class ActyApplySubmitBinding implements ViewBinding {
    /**
     * Unlike the child fields, this field is not final, so it can be reassigned after
     * construction; getRoot returns whatever it currently holds.
     */
    public RelativeLayout rootView;

    /**
     * Each child field is set once from bind's lookups and is non-null in any binding that bind
     * returns.
     */
    @NonNull
    public final BottomNextStepNewView bottomPriceNextStep;

    @NonNull
    public final CellSmallInput cellSmallApplyTime;

    @NonNull
    public final CellSmallInput cellSmallArriveCity;

    @NonNull
    public final CellSmallInput cellSmallCustomItem;

    @NonNull
    public final CellSmallInput cellSmallDepartCity;

    @NonNull
    public final CellSmallInput cellSmallReasons;

    @NonNull
    public final CellSmallInput cellSmallRemarks;

    @NonNull
    public final CellSmallInput cellSmallSegment;

    @NonNull
    public final CellSmallInput cellSmallTotalBudget;

    @NonNull
    public final CellSmallText cellSmallVettingInfo;

    @NonNull
    public final UploadAttachFileSelectView customAttachFileSelect;

    @NonNull
    public final LinearLayout llExtendFieldContainer;

    @NonNull
    public final RecyclerView rvPassenger;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActyApplySubmitBinding(@NonNull RelativeLayout rootView,
        @NonNull BottomNextStepNewView bottomPriceNextStep,
        @NonNull CellSmallInput cellSmallApplyTime, @NonNull CellSmallInput cellSmallArriveCity,
        @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallInput cellSmallDepartCity,
        @NonNull CellSmallInput cellSmallReasons, @NonNull CellSmallInput cellSmallRemarks,
        @NonNull CellSmallInput cellSmallSegment, @NonNull CellSmallInput cellSmallTotalBudget,
        @NonNull CellSmallText cellSmallVettingInfo,
        @NonNull UploadAttachFileSelectView customAttachFileSelect,
        @NonNull LinearLayout llExtendFieldContainer, @NonNull RecyclerView rvPassenger) {
        this.rootView = rootView;
        this.bottomPriceNextStep = bottomPriceNextStep;
        this.cellSmallApplyTime = cellSmallApplyTime;
        this.cellSmallArriveCity = cellSmallArriveCity;
        this.cellSmallCustomItem = cellSmallCustomItem;
        this.cellSmallDepartCity = cellSmallDepartCity;
        this.cellSmallReasons = cellSmallReasons;
        this.cellSmallRemarks = cellSmallRemarks;
        this.cellSmallSegment = cellSmallSegment;
        this.cellSmallTotalBudget = cellSmallTotalBudget;
        this.cellSmallVettingInfo = cellSmallVettingInfo;
        this.customAttachFileSelect = customAttachFileSelect;
        this.llExtendFieldContainer = llExtendFieldContainer;
        this.rvPassenger = rvPassenger;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; passing true would return
        // the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.acty_apply_submit, parent, false);
        // This branch calls parent directly, so attachToParent set to true requires a non-null
        // parent even though the parameter is marked @Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyApplySubmitBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this explicit check is what
        // rejects a null root; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        int id;
        // break missingId leaves the block with id still holding the view just looked up. The
        // return at the end of the block is the only path that skips the throw below.
        missingId: {
            id = R.id.bottom_price_next_step;
            // findChildViewById is generic here, so the assignment types the result without an
            // explicit cast; a view of another type with this ID fails at the assignment with
            // ClassCastException.
            BottomNextStepNewView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceNextStep == null) {
                break missingId;
            }

            id = R.id.cell_small_apply_time;
            CellSmallInput cellSmallApplyTime = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallApplyTime == null) {
                break missingId;
            }

            id = R.id.cell_small_arrive_city;
            CellSmallInput cellSmallArriveCity = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallArriveCity == null) {
                break missingId;
            }

            id = R.id.cell_small_custom_item;
            CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallCustomItem == null) {
                break missingId;
            }

            id = R.id.cell_small_depart_city;
            CellSmallInput cellSmallDepartCity = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallDepartCity == null) {
                break missingId;
            }

            id = R.id.cell_small_reasons;
            CellSmallInput cellSmallReasons = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallReasons == null) {
                break missingId;
            }

            id = R.id.cell_small_remarks;
            CellSmallInput cellSmallRemarks = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallRemarks == null) {
                break missingId;
            }

            id = R.id.cell_small_segment;
            CellSmallInput cellSmallSegment = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallSegment == null) {
                break missingId;
            }

            id = R.id.cell_small_total_budget;
            CellSmallInput cellSmallTotalBudget = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallTotalBudget == null) {
                break missingId;
            }

            id = R.id.cell_small_vetting_info;
            CellSmallText cellSmallVettingInfo = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallVettingInfo == null) {
                break missingId;
            }

            id = R.id.custom_attach_file_select;
            UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
            if (customAttachFileSelect == null) {
                break missingId;
            }

            id = R.id.ll_extend_field_container;
            LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (llExtendFieldContainer == null) {
                break missingId;
            }

            // This is the last lookup: if rv_passenger is missing, the message names it even
            // though every other view was found.
            id = R.id.rv_passenger;
            RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
            if (rvPassenger == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind rejects any other root type with
            // ClassCastException.
            return new ActyApplySubmitBinding((RelativeLayout) rootView, bottomPriceNextStep,
                    cellSmallApplyTime, cellSmallArriveCity, cellSmallCustomItem,
                    cellSmallDepartCity, cellSmallReasons, cellSmallRemarks, cellSmallSegment,
                    cellSmallTotalBudget, cellSmallVettingInfo, customAttachFileSelect,
                    llExtendFieldContainer, rvPassenger);
        }
        // This local reuses the label's name; Java keeps labels and variables in separate
        // namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
