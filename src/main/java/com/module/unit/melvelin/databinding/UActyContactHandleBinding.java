/*
 * Binds the contact handling screen's layout, u_acty_contact_handle, to typed fields along the
 * same inflate-then-bind path. bind looks up five required children and throws a
 * NullPointerException naming the first one missing. The ll_dialog child is not kept as a raw
 * view. It is wrapped in CoreViewLoadingBinding, so its own children are reached through that
 * nested binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

/**
 * 联系人处理页面
 */

public final class UActyContactHandleBinding implements ViewBinding {
     private final RelativeLayout rootView;

     public final EditText etName;

     /**
      * Holds the nested binding built over the ll_dialog view, not the view itself.
      */
     public final CoreViewLoadingBinding llDialog;

     public final SwipeRefreshLayout refreshLayout;

     public final RecyclerView rvContact;

     public final TitleBar topBarContainer;

    private UActyContactHandleBinding(RelativeLayout rootView, EditText etName,
            CoreViewLoadingBinding llDialog, SwipeRefreshLayout refreshLayout,
            RecyclerView rvContact, TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyContactHandleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyContactHandleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.u_acty_contact_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActyContactHandleBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block, and the throw after it reports whichever ID
        // id held at that moment.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Looked up as plain View because only the nested binding's bind needs it, not this
            // class.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even if a later
            // lookup fails and the whole result is then discarded.
            CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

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

            // The RelativeLayout cast fails with ClassCastException if the layout's root is
            // another class.
            return new UActyContactHandleBinding((RelativeLayout) rootView, etName,
                    binding_llDialog, refreshLayout, rvContact, topBarContainer);
        }
        // id still holds the ID whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
