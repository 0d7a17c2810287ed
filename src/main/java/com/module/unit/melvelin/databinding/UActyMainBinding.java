/*
 * Gives typed access to the views of the u_acty_main layout: a RelativeLayout root holding a
 * FrameLayout, a RadioGroup, five RadioButtons and five FTabItemView items. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each required child by id before it calls
 * the constructor, so a binding is built only when all twelve lookups succeed. A missing view
 * stops bind with a NullPointerException naming that view's id, and getRoot exposes the root view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.tabItem.FTabItemView;
import com.module.unit.melvelin.R;

/**
 * 主页
 */
public final class UActyMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind stores the same object again in
     * rootLayout.
     */
    public final RelativeLayout rootView;

    public final FTabItemView ftbBottomHome;

    public final FTabItemView ftbBottomManage;

    public final FTabItemView ftbBottomMine;

    public final FTabItemView ftbBottomMsg;

    public final FTabItemView ftbBottomTrip;

    public final FrameLayout mainFl;

    public final RadioButton mainRbBottomHome;

    public final RadioButton mainRbBottomManage;

    public final RadioButton mainRbBottomMine;

    public final RadioButton mainRbBottomMsg;

    public final RadioButton mainRbBottomTrip;

    public final RadioGroup rgMainBottomMenu;

    /**
     * Same reference as rootView, since bind casts the one root view for both fields; it is not a
     * separate child.
     */
    public final RelativeLayout rootLayout;

    /**
     * Stores the references as given, with no null checks. The arguments are positional, and five
     * share the FTabItemView type and five the RadioButton type, so swapping two still compiles
     * but binds the wrong view; bind is the caller that guarantees none are null.
     */
    public UActyMainBinding(RelativeLayout rootView, FTabItemView ftbBottomHome,
            FTabItemView ftbBottomManage, FTabItemView ftbBottomMine, FTabItemView ftbBottomMsg,
            FTabItemView ftbBottomTrip, FrameLayout mainFl, RadioButton mainRbBottomHome,
            RadioButton mainRbBottomManage, RadioButton mainRbBottomMine, RadioButton mainRbBottomMsg,
            RadioButton mainRbBottomTrip, RadioGroup rgMainBottomMenu, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.ftbBottomHome = ftbBottomHome;
        this.ftbBottomManage = ftbBottomManage;
        this.ftbBottomMine = ftbBottomMine;
        this.ftbBottomMsg = ftbBottomMsg;
        this.ftbBottomTrip = ftbBottomTrip;
        this.mainFl = mainFl;
        this.mainRbBottomHome = mainRbBottomHome;
        this.mainRbBottomManage = mainRbBottomManage;
        this.mainRbBottomMine = mainRbBottomMine;
        this.mainRbBottomMsg = mainRbBottomMsg;
        this.mainRbBottomTrip = mainRbBottomTrip;
        this.rgMainBottomMenu = rgMainBottomMenu;
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static UActyMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself, which bind
        // needs; a given parent still supplies layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.u_acty_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of a u_acty_main layout and a RelativeLayout, or the casts below
     * throw ClassCastException.
     */
    public static UActyMainBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves this block, id holds the
        // first view found missing and later lookups never run.
        missingId: {
            id = R.id.ftb_bottom_home;
            FTabItemView ftbBottomHome = ViewBindings.findChildViewById(rootView, id);
            if (ftbBottomHome == null) {
                break missingId;
            }

            id = R.id.ftb_bottom_manage;
            FTabItemView ftbBottomManage = ViewBindings.findChildViewById(rootView, id);
            if (ftbBottomManage == null) {
                break missingId;
            }

            id = R.id.ftb_bottom_mine;
            FTabItemView ftbBottomMine = ViewBindings.findChildViewById(rootView, id);
            if (ftbBottomMine == null) {
                break missingId;
            }

            id = R.id.ftb_bottom_msg;
            FTabItemView ftbBottomMsg = ViewBindings.findChildViewById(rootView, id);
            if (ftbBottomMsg == null) {
                break missingId;
            }

            id = R.id.ftb_bottom_trip;
            FTabItemView ftbBottomTrip = ViewBindings.findChildViewById(rootView, id);
            if (ftbBottomTrip == null) {
                break missingId;
            }

            id = R.id.main_fl;
            FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
            if (mainFl == null) {
                break missingId;
            }

            id = R.id.main_rb_bottom_home;
            RadioButton mainRbBottomHome = ViewBindings.findChildViewById(rootView, id);
            if (mainRbBottomHome == null) {
                break missingId;
            }

            id = R.id.main_rb_bottom_manage;
            RadioButton mainRbBottomManage = ViewBindings.findChildViewById(rootView, id);
            if (mainRbBottomManage == null) {
                break missingId;
            }

            id = R.id.main_rb_bottom_mine;
            RadioButton mainRbBottomMine = ViewBindings.findChildViewById(rootView, id);
            if (mainRbBottomMine == null) {
                break missingId;
            }

            id = R.id.main_rb_bottom_msg;
            RadioButton mainRbBottomMsg = ViewBindings.findChildViewById(rootView, id);
            if (mainRbBottomMsg == null) {
                break missingId;
            }

            id = R.id.main_rb_bottom_trip;
            RadioButton mainRbBottomTrip = ViewBindings.findChildViewById(rootView, id);
            if (mainRbBottomTrip == null) {
                break missingId;
            }

            id = R.id.rg_main_bottomMenu;
            RadioGroup rgMainBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (rgMainBottomMenu == null) {
                break missingId;
            }

            // Taken from the root itself rather than looked up, so it can never lead to the
            // missing-id path.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new UActyMainBinding((RelativeLayout) rootView, ftbBottomHome, ftbBottomManage,
                    ftbBottomMine, ftbBottomMsg, ftbBottomTrip, mainFl, mainRbBottomHome,
                    mainRbBottomManage, mainRbBottomMine, mainRbBottomMsg, mainRbBottomTrip,
                    rgMainBottomMenu, rootLayout);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:id/name
        // form, so a missing main_fl gives a message ending in id/main_fl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
