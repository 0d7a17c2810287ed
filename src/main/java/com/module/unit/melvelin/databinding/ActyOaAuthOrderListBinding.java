/*
 * Binds the acty_oa_auth_order_list layout to its LinearLayout root and four typed children: a
 * swipe-refresh container, a RecyclerView, a tab layout and a title bar. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child in order and throws with
 * the first missing id, so a returned instance holds no null view.
 */
package com.module.unit.melvelin.databinding;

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
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class ActyOaAuthOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named after its id, refreshLayout, which is camel case unlike the other ids in this layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAuthOrder;

    @NonNull
    public final MyTabLayout tlTabs;

    @NonNull
    public final TitleBar topBarContainer;

    private ActyOaAuthOrderListBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwipeRefreshLayout refreshLayout,
                                       @NonNull RecyclerView rvAuthOrder, @NonNull MyTabLayout tlTabs,
                                       @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvAuthOrder = rvAuthOrder;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyOaAuthOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyOaAuthOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The parent only shapes the root's layout params, and
        // addView attaches it afterwards. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.acty_oa_auth_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyOaAuthOrderListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            // A view with this id but of another class fails the typed assignment with
            // ClassCastException rather than the missing-view path.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_auth_order;
            RecyclerView rvAuthOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvAuthOrder == null) {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActyOaAuthOrderListBinding((LinearLayout) rootView, refreshLayout, rvAuthOrder,
                    tlTabs, topBarContainer);
        }
        // Example: if rv_auth_order is the only view absent, the refreshLayout check passes, id
        // holds R.id.rv_auth_order at the break, and the message ends with that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
