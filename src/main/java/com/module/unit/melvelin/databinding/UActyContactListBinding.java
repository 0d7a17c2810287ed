/*
 * Binds the u_acty_contact_list layout: the RelativeLayout root plus ten required children found
 * by id. One of these, ll_dialog, is kept only as a nested CoreViewLoadingBinding. Both inflate
 * overloads feed the layout root to bind, which resolves children in a fixed order and constructs
 * the binding only after all are found. The first absent id ends binding with a
 * NullPointerException that names it.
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

public final class UActyContactListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MyEditView etName;

    @NonNull
    public final ImageView ivNameDelete;

    @NonNull
    public final LinearLayout llConfirm;

    @NonNull
    public final LinearLayout llContactView;

    /**
     * Holds the nested binding built from the ll_dialog view rather than the view itself.
     */
    @NonNull
    public final CoreViewLoadingBinding dialogBinding;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContact;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Does no checking; bind supplies each argument after its null check.
     */
    public UActyContactListBinding(@NonNull RelativeLayout rootView, @NonNull MyEditView etName,
            @NonNull ImageView ivNameDelete, @NonNull LinearLayout llConfirm,
            @NonNull LinearLayout llContactView, @NonNull CoreViewLoadingBinding dialogBinding,
            @NonNull LinearLayout llSearchContainer, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContact, @NonNull TitleBar topBarContainer,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivNameDelete = ivNameDelete;
        this.llConfirm = llConfirm;
        this.llContactView = llContactView;
        this.dialogBinding = dialogBinding;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.topBarContainer = topBarContainer;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attaching off, inflate returns the layout root for bind. A true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.u_acty_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.et_name;
            // The typed assignment casts the lookup result, so a view under et_name that is not a
            // MyEditView throws ClassCastException.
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

            id = R.id.ll_contact_view;
            LinearLayout llContactView = ViewBindings.findChildViewById(rootView, id);
            if (llContactView == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Typed as plain View because only the nested binding built from it is kept.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives a missing
            // ll_dialog. Its result, not llDialog, reaches the constructor.
            CoreViewLoadingBinding dialogBinding = CoreViewLoadingBinding.bind(llDialog);

            // Lookups resume after the nested bind and still report absence through the same
            // break.
            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_contact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
            if (rvContact == null) {
                break missingId;
            }

            // Typed as TitleBar here, so a top_bar_container of another class fails the cast in
            // this lookup.
            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Every lookup, including the nested one, has succeeded. The root cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new UActyContactListBinding((RelativeLayout) rootView, etName, ivNameDelete,
                    llConfirm, llContactView, dialogBinding, llSearchContainer, refreshLayout,
                    rvContact, topBarContainer, tvConfirm);
        }
        // Example: if ll_dialog is absent, id holds R.id.ll_dialog, so the message names ll_dialog
        // even though the field is dialogBinding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
