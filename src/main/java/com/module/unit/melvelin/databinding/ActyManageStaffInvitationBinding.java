/*
 * Gives typed access to the acty_manage_staff_invitation view tree. inflate() builds it, attaches
 * it if asked, and calls bind(), which finds three child views in a fixed order and fails on the
 * first absent one. The constructor only stores what bind() found, so the fields refer to the live
 * views of that tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * Holds the three child views of acty_manage_staff_invitation and its LinearLayout root. None is
 * null after bind() returns.
 */
public final class ActyManageStaffInvitationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final TitleBar topBarContainer;

    public ActyManageStaffInvitationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivQrCode, @NonNull RecyclerView rvMenu,
            @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
        this.rvMenu = rvMenu;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches here, so it returns this layout's root, which bind() can cast.
        View root = inflater.inflate(R.layout.acty_manage_staff_invitation, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root containing iv_qr_code, rv_menu and top_bar_container. The last
     * must be a TitleBar, or the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public static ActyManageStaffInvitationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // Each break comes right after the id it tested was stored, so id names the absent view.
        // If only rv_menu is missing, id is R.id.rv_menu, and top_bar_container is never looked
        // up.
        missingId: {
            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The root cast comes last: a root that is not a LinearLayout fails here with
            // ClassCastException, even after all three lookups succeeded.
            return new ActyManageStaffInvitationBinding((LinearLayout) rootView, ivQrCode, rvMenu,
                    topBarContainer);
        }
        // Resolves the id to its package:type/entry name, which in the case above ends with
        // id/rv_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
