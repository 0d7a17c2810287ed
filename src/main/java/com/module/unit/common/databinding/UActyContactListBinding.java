/*
 * Binds the u_acty_contact_list layout under a LinearLayout root. Its fields are a name EditText,
 * a search container, a nested dialog section wrapped as CoreDialogMyBinding, a
 * SwipeRefreshLayout, a contacts RecyclerView and a title bar. inflate produces the view tree and
 * delegates to bind. bind looks the views up in field order and either returns a fully populated
 * binding or throws, naming the first id that is absent.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UActyContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * Holds the nested binding built in bind; the views inside the dialog section are reached
     * through it rather than through this class.
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContact;

    @NonNull
    public final TitleBar topBarContainer;

    private UActyContactListBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContact,
            @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is returned detached and without layout params from a
     * parent.
     */
    @NonNull
    public static UActyContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.u_acty_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup in this labeled block first stores its id, and the first null jumps past
        // the return to the error code. At most one missing view is reported per call.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // The nested binding is built only after the ll_dialog view has been found.
            // CoreDialogMyBinding.bind does its own lookups inside that view, and anything it
            // throws propagates from here.
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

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

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other top element fails this cast even when
            // every child was found.
            return new UActyContactListBinding((LinearLayout) rootView, etName, binding_llDialog,
                    llSearchContainer, refreshLayout, rvContact, topBarContainer);
        }
        // getResourceName gives the full package:id/name form; for example, a missing search
        // container reports a name ending in id/ll_search_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
