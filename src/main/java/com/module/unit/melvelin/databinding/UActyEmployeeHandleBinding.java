/*
 * Binds the u_acty_employee_handle layout, holding its RelativeLayout root and ten required
 * children looked up by id. The ll_dialog child is stored only as a nested CoreViewLoadingBinding.
 * inflate produces the layout root, and bind resolves the children in the written order, building
 * the binding once all are present. An absent child stops bind with a NullPointerException naming
 * the first missing id, and the binding's fields never change afterward.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UActyEmployeeHandleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MyEditView etName;

    @NonNull
    public final ImageView ivNameDelete;

    @NonNull
    public final LinearLayout llConfirm;

    /**
     * Nested binding made from the ll_dialog view; the view itself has no field here.
     */
    @NonNull
    public final CoreViewLoadingBinding dialogBinding;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final LinearLayout llTravelerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvEmployee;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Assigns fields only; bind is the path that ensures none is null.
     */
    public UActyEmployeeHandleBinding(@NonNull RelativeLayout rootView, @NonNull MyEditView etName,
            @NonNull ImageView ivNameDelete, @NonNull LinearLayout llConfirm,
            @NonNull CoreViewLoadingBinding dialogBinding, @NonNull LinearLayout llSearchContainer,
            @NonNull LinearLayout llTravelerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView rvEmployee, @NonNull TitleBar topBarContainer,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivNameDelete = ivNameDelete;
        this.llConfirm = llConfirm;
        this.dialogBinding = dialogBinding;
        this.llSearchContainer = llSearchContainer;
        this.llTravelerView = llTravelerView;
        this.refreshLayout = refreshLayout;
        this.rvEmployee = rvEmployee;
        this.topBarContainer = topBarContainer;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyEmployeeHandleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyEmployeeHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attaching is off. If attachToParent is true and the
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.u_acty_employee_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyEmployeeHandleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Ordering matters only for the message: with several views absent, the earliest lookup
        // below decides which id is reported.
        missingId: {
            id = R.id.et_name;
            MyEditView etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_name_delete;
            ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivNameDelete == null) {
                break missingId;
            }

            id = R.id.ll_confirm;
            LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
            if (llConfirm == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Kept as a plain View because only the binding wrapped around it is stored.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Runs only after the null check succeeded, so the nested bind always gets an existing
            // view.
            CoreViewLoadingBinding dialogBinding = CoreViewLoadingBinding.bind(llDialog);

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            // ll_traveler_view is looked up after the nested bind, so its absence is reported only
            // when ll_dialog was found.
            id = R.id.ll_traveler_view;
            LinearLayout llTravelerView = ViewBindings.findChildViewById(rootView, id);
            if (llTravelerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_employee;
            RecyclerView rvEmployee = ViewBindings.findChildViewById(rootView, id);
            if (rvEmployee == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            // The typed local casts the result, so a top_bar_container that is not a TitleBar
            // throws ClassCastException rather than breaking out.
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // All ten lookups passed, so only the cast of the root to RelativeLayout can still
            // fail.
            return new UActyEmployeeHandleBinding((RelativeLayout) rootView, etName, ivNameDelete,
                    llConfirm, dialogBinding, llSearchContainer, llTravelerView, refreshLayout,
                    rvEmployee, topBarContainer, tvConfirm);
        }
        // Example: if rv_employee alone is absent, id is R.id.rv_employee when the break happens
        // and the message names package:id/rv_employee.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
