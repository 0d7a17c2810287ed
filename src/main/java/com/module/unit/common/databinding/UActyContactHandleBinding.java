/*
 * Binds the u_acty_contact_handle layout under a RelativeLayout root. Its fields are a name
 * EditText, a nested dialog section exposed as CoreDialogMyBinding, a SwipeRefreshLayout, a
 * RecyclerView for contacts and a title bar. inflate creates the layout and hands it to bind,
 * which resolves each view by id and wraps the ll_dialog view in its own binding. If a view cannot
 * be found, bind throws with the resource name of the first one missing.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UActyContactHandleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * Exposed as a binding rather than a view, so the dialog's children are reached through
     * llDialog's fields and the dialog root through llDialog.getRoot().
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContact;

    @NonNull
    public final TitleBar topBarContainer;

    private UActyContactHandleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
            @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContact, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyContactHandleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the layout params derived from the parent.
        // If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.u_acty_contact_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactHandleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // ll_dialog is looked up as a plain View because it goes straight to
            // CoreDialogMyBinding.bind, which resolves the views inside it. Anything that bind
            // throws propagates from here and bypasses this method's missing-id path.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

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

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The RelativeLayout cast must match the layout's top element.
            return new UActyContactHandleBinding((RelativeLayout) rootView, etName,
                    binding_llDialog, refreshLayout, rvContact, topBarContainer);
        }
        // id still holds the id of the lookup that broke out of the block; for example, it is
        // rv_contact when the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
