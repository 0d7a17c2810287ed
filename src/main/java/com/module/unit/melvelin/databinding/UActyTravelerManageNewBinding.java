/*
 * Wraps the u_acty_traveler_manage_new layout. inflate builds the tree, bind finds nine required
 * views under its root in a fixed order, and the constructor stores them together with the
 * RelativeLayout root. The ll_dialog view is not stored directly: bind wraps it in a
 * CoreViewLoadingBinding, so the children of that view are reached through the nested binding. If
 * any lookup returns null, bind throws before constructing and names the first absent ID.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyEditView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UActyTravelerManageNewBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final MyEditView etName;
    public final ImageView ivNameDelete;
    /**
     * Holds a binding object rather than a view, built by bind from the view found under
     * ll_dialog.
     */
    public final CoreViewLoadingBinding llDialog;
    public final LinearLayout llSearchContainer;
    public final LinearLayout llTravelerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvTraveler;
    public final MyTabLayout tlTabs;
    public final TitleBar topBarContainer;

    public UActyTravelerManageNewBinding(
            RelativeLayout rootLayout,
            MyEditView etName,
            ImageView ivNameDelete,
            CoreViewLoadingBinding llDialog,
            LinearLayout llSearchContainer,
            LinearLayout llTravelerView,
            SwipeRefreshLayout refreshLayout,
            RecyclerView rvTraveler,
            MyTabLayout tlTabs,
            TitleBar topBarContainer
    ) {
        this.rootLayout = rootLayout;
        this.etName = etName;
        this.ivNameDelete = ivNameDelete;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.llTravelerView = llTravelerView;
        this.refreshLayout = refreshLayout;
        this.rvTraveler = rvTraveler;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static UActyTravelerManageNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyTravelerManageNewBinding inflate(
            LayoutInflater inflater, 
            ViewGroup parent, 
            boolean attachToParent
    ) {
        // Same inflate-then-attach scheme as the other bindings: parent only supplies LayoutParams
        // during inflation, and with attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.u_acty_traveler_manage_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyTravelerManageNewBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.et_name;
            // The generic result is cast to MyEditView on assignment, so a view of an unrelated
            // class under et_name throws ClassCastException rather than returning null.
            MyEditView etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_name_delete;
            ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivNameDelete == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Looked up as plain View because it is handed to CoreViewLoadingBinding.bind rather
            // than stored. The null check comes first, so the nested bind never receives null.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything the nested bind throws surfaces
            // before ll_search_container and the later IDs are checked.
            CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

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

            id = R.id.rv_traveler;
            RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
            if (rvTraveler == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The RelativeLayout cast comes last, so
            // a root of the wrong class gives ClassCastException, not a missing-ID message.
            return new UActyTravelerManageNewBinding((RelativeLayout) rootView, etName,
                    ivNameDelete, binding_llDialog, llSearchContainer, llTravelerView, refreshLayout,
                    rvTraveler, tlTabs, topBarContainer);
        }
        // Example: with rv_traveler absent, the first six lookups pass, id is left at
        // R.id.rv_traveler, and the thrown message ends in that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
