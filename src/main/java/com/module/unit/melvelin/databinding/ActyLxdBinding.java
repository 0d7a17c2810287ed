/*
 * Provides typed access to the acty_lxd view tree. inflate() builds the tree and adds it to a
 * parent if asked, then hands the root to bind(). bind() looks up four child ids in order and
 * stops at the first one it cannot find. Otherwise it passes the views and the RelativeLayout-cast
 * root to the constructor, which only stores them, so the fields refer to the views of that same
 * tree.
 */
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
 * Holds the views of acty_lxd under a RelativeLayout root. Every field is non-null once bind()
 * returns.
 */
public final class ActyLxdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvGuide;

    public ActyLxdBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
            @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvGuide) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
        this.topBarContainer = topBarContainer;
        this.tvGuide = tvGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attach, so the root carries no
     * parent-generated layout params.
     */
    @NonNull
    public static ActyLxdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyLxdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the result is always this layout's root, which bind()
        // expects.
        View root = inflater.inflate(R.layout.acty_lxd, parent, false);
        // Calling with true and a null parent throws NullPointerException here, since addView is
        // invoked on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in field order. A view found under the right id but of another class
     * throws ClassCastException where the generic result is assigned to its typed local.
     */
    @NonNull
    public static ActyLxdBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id tracks the lookup in progress, so after a break it names the missing view. With
        // refreshLayout and rv_record present but top_bar_container absent, id ends as
        // R.id.top_bar_container, and tv_guide is never searched.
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

            // The root cast happens only after every child is found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ActyLxdBinding((RelativeLayout) rootView, refreshLayout, rvRecord,
                    topBarContainer, tvGuide);
        }
        // Reached only by a break. getResourceName turns id into its package:type/entry name, so
        // the message ends with id/top_bar_container in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
