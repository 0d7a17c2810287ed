/*
 * Gives typed access to the acty_message_flight view tree. inflate() inflates the layout with the
 * parent used only for layout params, attaches it separately when asked, and passes the root to
 * bind(). bind() finds four child views by id in a fixed order and fails on the first absent one.
 * Otherwise it hands them, with the root cast to LinearLayout, to the constructor, which stores
 * them as the live views of that tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * Holds the views of acty_message_flight under a LinearLayout root. Every field is non-null once
 * bind() returns.
 */
public final class ActyMessageFlightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMessageList;

    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvNotice;

    /**
     * Stores the views as given without checks. bind() passes them in this parameter order, so any
     * other caller must keep the same order.
     */
    public ActyMessageFlightBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMessageList,
            @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvMessageList = rvMessageList;
        this.topBarContainer = topBarContainer;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params generated from its XML layout
     * attributes.
     */
    @NonNull
    public static ActyMessageFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyMessageFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view this layout's root for bind(); with true, inflate would
        // return the parent instead.
        View root = inflater.inflate(R.layout.acty_message_flight, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with the four ids below. A found view of the wrong class
     * throws ClassCastException where the generic lookup result is assigned to its typed local.
     */
    @NonNull
    public static ActyMessageFlightBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it naming the absent view. If
        // rv_message_list is missing, id is R.id.rv_message_list, and top_bar_container and
        // tv_notice are never searched.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActyMessageFlightBinding((LinearLayout) rootView, refreshLayout,
                    rvMessageList, topBarContainer, tvNotice);
        }
        // Reached only by a break. The message carries the absent id's package:type/entry name,
        // ending with id/rv_message_list in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
