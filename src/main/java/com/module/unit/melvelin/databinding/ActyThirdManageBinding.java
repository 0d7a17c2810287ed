/*
 * Holds direct references to the three required child views of R.layout.acty_third_manage, rooted
 * in a LinearLayout. The inflate methods build the tree and pass it to bind. bind resolves each id
 * in order and constructs the binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * 三方账号绑定
 */
public final class ActyThirdManageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvBindList;

    @NonNull
    public final XmlTitleBar topBarContainer;

    public ActyThirdManageBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
                                   @NonNull RecyclerView rvBindList, @NonNull XmlTitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvBindList = rvBindList;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout params on the layout's root element are
     * dropped.
     */
    @NonNull
    public static ActyThirdManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent because addView is called on it; inflation
     * itself never attaches, so bind receives the layout root.
     */
    @NonNull
    public static ActyThirdManageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acty_third_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup breaks out of the labeled block, so later ids are not checked.
     */
    @NonNull
    public static ActyThirdManageBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still names the failing id after a break.
        int id;
        missingId: {
            // This id is written in camelCase, unlike the other ids, so the resource name in any
            // error message keeps that spelling.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_bind_list;
            RecyclerView rvBindList = ViewBindings.findChildViewById(rootView, id);
            if (rvBindList == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            return new ActyThirdManageBinding((LinearLayout) rootView, refreshLayout, rvBindList,
                    topBarContainer);
        }
        // For example, if rv_bind_list is absent, the first lookup passes and the message ends
        // with a name of the form package:id/rv_bind_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
