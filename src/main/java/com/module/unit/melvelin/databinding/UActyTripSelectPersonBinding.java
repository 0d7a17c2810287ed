/*
 * Binds the u_acty_trip_select_person layout. inflate builds the tree and passes its root to bind,
 * which finds six required views in a fixed order and wraps the ll_dialog view in a
 * CoreViewLoadingBinding. The constructor receives the views only when all are found. Otherwise
 * bind throws, naming the first ID whose lookup returned null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UActyTripSelectPersonBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final MyEditView etName;
    /**
     * A nested binding built by bind from the view under ll_dialog, so the children of that view
     * are reached through this object.
     */
    public final CoreViewLoadingBinding llDialog;
    public final LinearLayout llSearchContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvSelectPerson;
    public final TitleBar topBarContainer;

    public UActyTripSelectPersonBinding(
            LinearLayout rootLayout,
            MyEditView etName,
            CoreViewLoadingBinding llDialog,
            LinearLayout llSearchContainer,
            SwipeRefreshLayout refreshLayout,
            RecyclerView rvSelectPerson,
            TitleBar topBarContainer
    ) {
        this.rootLayout = rootLayout;
        this.etName = etName;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvSelectPerson = rvSelectPerson;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static UActyTripSelectPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyTripSelectPersonBinding inflate(
            LayoutInflater inflater, 
            ViewGroup parent, 
            boolean attachToParent
    ) {
        // parent is used only so the inflater can build fitting LayoutParams. The root is attached
        // afterwards only when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.u_acty_trip_select_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyTripSelectPersonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et_name;
            // The generic lookup result is cast to MyEditView on assignment, so an unrelated view
            // class under et_name throws ClassCastException instead of yielding null.
            MyEditView etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Kept as plain View because it is only passed on to the nested bind, never stored.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Created right after its view is found, before the search container, refresh layout,
            // list and title bar are looked up.
            CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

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

            id = R.id.rv_select_person;
            RecyclerView rvSelectPerson = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectPerson == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root cast runs last, so a
            // root that is not a LinearLayout throws ClassCastException here.
            return new UActyTripSelectPersonBinding((LinearLayout) rootView, etName, binding_llDialog,
                    llSearchContainer, refreshLayout, rvSelectPerson, topBarContainer);
        }
        // Example: if only rv_select_person is absent, the four lookups before it pass, id is left
        // at R.id.rv_select_person, and the message ends in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
