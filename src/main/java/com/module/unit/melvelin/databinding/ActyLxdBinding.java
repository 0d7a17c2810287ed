package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Holds the views of acty_lxd under a RelativeLayout root. Every field is non-null once a()
 * returns.
 */
public final class ActyLxdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout a;

    @NonNull
    public final SwipeRefreshLayout b;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final XmlTitleBar d;

    @NonNull
    public final TextView e;

    public ActyLxdBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
            @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvGuide) {
        this.a = rootView;
        this.b = refreshLayout;
        this.c = rvRecord;
        this.d = topBarContainer;
        this.e = tvGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return a;
    }

    /**
     * No parent is used, so the returned root is unattached and has no layout params from a
     * container.
     */
    @NonNull
    public static ActyLxdBinding c(@NonNull LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActyLxdBinding d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of inflate so the result is always this layout's root, which a()
        // expects.
        View root = inflater.inflate(R.layout.acty_lxd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * rootView must be this layout's RelativeLayout root. Any other root type fails the final cast
     * with ClassCastException.
     */
    @NonNull
    public static ActyLxdBinding a(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // Ids are checked in this order, and id keeps the one being checked, so only the first
        // absent view is reported.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            return new ActyLxdBinding((RelativeLayout) rootView, refreshLayout, rvRecord,
                    topBarContainer, tvGuide);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
