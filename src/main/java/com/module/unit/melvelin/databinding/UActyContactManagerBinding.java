/*
 * Binds the contact manager screen's layout, u_acty_contact_manager, to typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves six required children, wraps
 * ll_dialog in the nested CoreViewLoadingBinding, and hands everything to the private constructor.
 * Any missing child stops bind with a NullPointerException naming that view's resource. Compared
 * with the handle screen's binding, the only extra required child is ll_search_container.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

/**
 * 联系人管理页面
 */

public final class UActyContactManagerBinding implements ViewBinding {
     private final RelativeLayout rootView;

     public final EditText etName;

     /**
      * Nested binding over the ll_dialog view. Its children are reached through this object rather
      * than through fields here.
      */
     public final CoreViewLoadingBinding llDialog;

     /**
      * Required like every other child, so the layout must contain ll_search_container for bind to
      * succeed.
      */
     public final LinearLayout llSearchContainer;

     public final SwipeRefreshLayout refreshLayout;

     public final RecyclerView rvContact;

     public final TitleBar topBarContainer;

    private UActyContactManagerBinding(RelativeLayout rootView, EditText etName,
            CoreViewLoadingBinding llDialog, LinearLayout llSearchContainer,
            SwipeRefreshLayout refreshLayout, RecyclerView rvContact, TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyContactManagerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static UActyContactManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the new root, not parent. parent must be
        // non-null if attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.u_acty_contact_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyContactManagerBinding bind(View rootView) {
        int id;
        // Lookups run in the order below and stop at the first null. For example, if
        // ll_search_container and rv_contact were both absent, only ll_search_container would be
        // reported.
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
            // Built right after its view is found and before the later lookups. A later failure
            // discards it along with everything else.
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

            // Only reached when all six lookups returned views. The cast requires the layout's
            // root to be a RelativeLayout.
            return new UActyContactManagerBinding((RelativeLayout) rootView, etName,
                    binding_llDialog, llSearchContainer, refreshLayout, rvContact, topBarContainer);
        }
        // Converts the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
