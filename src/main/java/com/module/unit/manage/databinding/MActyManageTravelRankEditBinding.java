/*
 * Binds the travel rank editing layout, a LinearLayout root, to two inner LinearLayout containers,
 * a title bar and two text views. Callers get an instance from inflate, which inflates the layout
 * and passes the root on to bind, or by calling bind on a root they inflated themselves. bind
 * looks up the five children in a fixed order and throws a NullPointerException naming the first
 * missing id, so a successfully returned binding always holds every view. The fields are final, so
 * the instance keeps referring to the same views for as long as it lives.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

/**
 * 出行编辑
 */
public final class MActyManageTravelRankEditBinding implements ViewBinding {
    /**
     * Exposed through getRoot; its type is enforced by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llRankContainer;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvRankRemarks;

    @NonNull
    public final TextView tvTitleHint;

    /**
     * Private so that instances come only from bind, which has already rejected null children.
     */
    private MActyManageTravelRankEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
                                             @NonNull LinearLayout llRankContainer,
                                             @NonNull TitleBar topBarContainer, @NonNull TextView tvRankRemarks,
                                             @NonNull TextView tvTitleHint) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.llRankContainer = llRankContainer;
        this.topBarContainer = topBarContainer;
        this.tvRankRemarks = tvRankRemarks;
        this.tvTitleHint = tvTitleHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageTravelRankEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageTravelRankEditBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false lets the root's layout params come
        // from that parent without attaching it yet.
        View root = inflater.inflate(R.layout.m_acty_manage_travel_rank_edit, parent, false);
        // Attaching is done here by hand, so a true flag with a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageTravelRankEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every break exits to the code below the block with id set to the failing lookup; if
        // ll_rank_container and tv_title_hint were both absent, only ll_rank_container would be
        // reported, since it is checked first.
        missingId: {
            id = R.id.ll_container;
            // Returns null, not an exception, when no view below the root has this id, which is
            // why each result is checked.
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_rank_container;
            LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRankContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_rank_remarks;
            TextView tvRankRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRankRemarks == null) {
                break missingId;
            }

            id = R.id.tv_title_hint;
            TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHint == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // lookups passed.
            return new MActyManageTravelRankEditBinding((LinearLayout) rootView, llContainer, llRankContainer,
                    topBarContainer, tvRankRemarks, tvTitleHint);
        }
        // getResourceName gives the readable resource name for the numeric id used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
