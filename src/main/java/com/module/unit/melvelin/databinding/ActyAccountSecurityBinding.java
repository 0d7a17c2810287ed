/*
 * Binds acty_account_security, a LinearLayout root with a menu RecyclerView and an XmlTitleBar.
 * The inflate methods produce the root, and bind checks rv_menu and then top_bar_container. It
 * throws a NullPointerException with the resource name of the first missing view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class ActyAccountSecurityBinding implements ViewBinding {
    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final RecyclerView rvMenu;

    public final XmlTitleBar topBarContainer;
    public ActyAccountSecurityBinding(LinearLayout rootView, RecyclerView rvMenu, XmlTitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
        this.topBarContainer = topBarContainer;
    }

    public static ActyAccountSecurityBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, (ViewGroup) null, false);
    }

    public static ActyAccountSecurityBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given;
        // attaching happens separately on the next line.
        View view = inflater.inflate(R.layout.acty_account_security, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActyAccountSecurityBinding bind(View view) {
        // If rv_menu is missing, the top bar is never looked up, so only the first missing ID is
        // ever reported.
        int id = R.id.rv_menu;
        RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvMenu != null) {
            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = (XmlTitleBar) ViewBindings.findChildViewById(view, id);
            // The root must be a LinearLayout for this cast to succeed.
            if (topBarContainer != null)
                return new ActyAccountSecurityBinding((LinearLayout) view, rvMenu, topBarContainer);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
