/*
 * Binds the u_acty_trip_bind_person layout. inflate builds the tree and passes its root to bind,
 * which finds four required views in order and wraps the ll_dialog view in a
 * CoreViewLoadingBinding. The object is built only if every lookup succeeds; a null lookup ends
 * binding with an exception naming that ID.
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
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UActyTripBindPersonBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * A nested binding, not a view, built from the view found under ll_dialog.
     */
    public final CoreViewLoadingBinding llDialog;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvPersonBind;
    public final TitleBar topBarContainer;

    public UActyTripBindPersonBinding(
            LinearLayout rootLayout,
            CoreViewLoadingBinding llDialog,
            SwipeRefreshLayout refreshLayout,
            RecyclerView rvPersonBind,
            TitleBar topBarContainer
    ) {
        this.rootLayout = rootLayout;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvPersonBind = rvPersonBind;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static UActyTripBindPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyTripBindPersonBinding inflate(
            LayoutInflater inflater, 
            ViewGroup parent, 
            boolean attachToParent
    ) {
        // parent only provides LayoutParams here. Attaching happens in the next step, and with
        // attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.u_acty_trip_bind_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyTripBindPersonBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out of this block to the exception below; a full set of views
        // returns from inside it.
        missingId: {
            id = R.id.ll_dialog;
            // First lookup. If this view is absent, the message names ll_dialog and no later check
            // runs.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, ahead of the remaining
            // three lookups.
            CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_person_bind;
            RecyclerView rvPersonBind = ViewBindings.findChildViewById(rootView, id);
            if (rvPersonBind == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; the cast runs only after every lookup has passed,
            // so a wrong root class throws ClassCastException here.
            return new UActyTripBindPersonBinding((LinearLayout) rootView, binding_llDialog,
                    refreshLayout, rvPersonBind, topBarContainer);
        }
        // Resolves the ID left by the failed lookup to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
