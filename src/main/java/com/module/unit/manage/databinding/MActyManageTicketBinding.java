/*
 * Binds the ticket list layout, a LinearLayout root holding a swipe-to-refresh container, a
 * RecyclerView and a TitleBar, to typed fields. Both inflate overloads pass the inflated root to
 * bind, which looks up the three children in a fixed order and either builds the instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

public final class MActyManageTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView rvTicket;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    private MActyManageTicketBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
                                     @NonNull RecyclerView rvTicket, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvTicket = rvTicket;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only informs the root's layout params here; attaching happens in the addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.m_acty_manage_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageTicketBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the exception; a layout that has
        // rv_ticket but no refreshLayout reports refreshLayout, because that lookup comes first.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_ticket;
            RecyclerView rvTicket = ViewBindings.findChildViewById(rootView, id);
            if (rvTicket == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; another root type throws ClassCastException
            // even though all three children were found.
            return new MActyManageTicketBinding((LinearLayout) rootView, refreshLayout, rvTicket, topBarContainer);
        }
        // id still holds the value of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
